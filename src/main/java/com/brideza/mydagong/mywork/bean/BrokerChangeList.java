/*
 * Gson target for a list under the key BrokerChangeList, where each entry pairs a nested broker
 * record, holding an integer BrokerID and a NickName, with CreateTime and ModifyTime strings. The
 * nested static classes mirror the JSON nesting, so Gson builds the outer list, each entry and its
 * BrokerInfo object in one pass.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BrokerChangeList {


    @SerializedName("BrokerChangeList")
    private List<BrokerChangeListBean> brokerChangeList;

    public List<BrokerChangeListBean> getBrokerChangeList() {
        return brokerChangeList;
    }

    public void setBrokerChangeList(List<BrokerChangeListBean> brokerChangeList) {
        this.brokerChangeList = brokerChangeList;
    }

    /**
     * One list entry; being static lets Gson create it without an outer BrokerChangeList instance.
     */
    public static class BrokerChangeListBean {

        @SerializedName("BrokerInfo")
        private BrokerInfoBean brokerInfo;
        /**
         * Times are kept as the raw strings from the JSON; no parsing happens here.
         */
        @SerializedName("CreateTime")
        private String createTime;
        @SerializedName("ModifyTime")
        private String modifyTime;

        public BrokerInfoBean getBrokerInfo() {
            return brokerInfo;
        }

        public void setBrokerInfo(BrokerInfoBean brokerInfo) {
            this.brokerInfo = brokerInfo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        /**
         * Nested record under BrokerInfo; when an entry has no such object, getBrokerInfo returns
         * null, so code reaching getNickName goes through a value that may be null.
         */
        public static class BrokerInfoBean {

            @SerializedName("BrokerID")
            private int brokerID;
            @SerializedName("NickName")
            private String nickName;

            public int getBrokerID() {
                return brokerID;
            }

            public void setBrokerID(int brokerID) {
                this.brokerID = brokerID;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }
        }
    }
}
