/*
 * Gson target for a single-hub response: an envelope of Code, Desc and Data, where Data carries
 * one hub's address, city, identifiers, type, hours, description, picture path and coordinates.
 * The coordinate type is borrowed from HubAreaResBean's nested LonglatBean, so any change to that
 * class also changes how this response parses. Neither class here implements Serializable, unlike
 * the area beans.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class HubResBean {
    /**
     * Code : 0
     * Desc :
     * Data : {"Address":"地址","CityID":"城市","CityName":"城名","HubID":"HubID","HubName":"驿站名","Longlat":{"Latitude":"纬度","Longitude":"经度"}}
     */

    @SerializedName("Code")
    private int Code;
    /**
     * Envelope-level Desc; the Data object carries its own Desc key, which is mapped separately to
     * DataBean.desc.
     */
    @SerializedName("Desc")
    private String Desc;
    /**
     * Null when the response has no Data key or Data is JSON null, so callers of getData() must
     * check it before they read hub fields.
     */
    @SerializedName("Data")
    private DataBean Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getDesc() {
        return Desc;
    }

    public void setDesc(String Desc) {
        this.Desc = Desc;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Reads the same keys as one hub entry in HubAreaResBean except AreaCode and AreaName; Gson
     * skips JSON keys that have no matching field.
     */
    public static class DataBean {
        /**
         * Address : 地址
         * CityID : 城市
         * CityName : 城名
         * HubID : HubID
         * HubName : 驿站名
         * Longlat : {"Latitude":"纬度","Longitude":"经度"}
         * workTime:08:00-18:00
         * desc:描述
         * picPath:等图片.jpeg;.jpeg;
         */

        @SerializedName("Address")
        private String Address;
        @SerializedName("CityID")
        private int CityID;
        @SerializedName("CityName")
        private String CityName;
        @SerializedName("HubID")
        private int HubID;
        @SerializedName("HubName")
        private String HubName;
        /**
         * The nested {"Latitude","Longitude"} object, read into the same bean as HubAreaResBean's
         * hub entry.
         */
        @SerializedName("Longlat")
        private HubAreaResBean.HubAreaListBean.HubListBean.LonglatBean Longlat;
        @SerializedName("HubType")
        private int hubType;
        @SerializedName("WorkTime")
        private String workTime;
        @SerializedName("Desc")
        private String desc;
        @SerializedName("PicPath")
        private String PicPath;

        public String getWorkTime() {
            return workTime;
        }

        public void setWorkTime(String workTime) {
            this.workTime = workTime;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getHubType() {
            return hubType;
        }

        public void setHubType(int hubType) {
            this.hubType = hubType;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getCityName() {
            return CityName;
        }

        public void setCityName(String CityName) {
            this.CityName = CityName;
        }

        public int getHubID() {
            return HubID;
        }

        public void setHubID(int HubID) {
            this.HubID = HubID;
        }

        public String getHubName() {
            return HubName;
        }

        public void setHubName(String HubName) {
            this.HubName = HubName;
        }

        public HubAreaResBean.HubAreaListBean.HubListBean.LonglatBean getLonglat() {
            return Longlat;
        }

        public void setLonglat(HubAreaResBean.HubAreaListBean.HubListBean.LonglatBean Longlat) {
            this.Longlat = Longlat;
        }

        public String getPicPath() {
            return PicPath;
        }

        public void setPicPath(String picPath) {
            this.PicPath = picPath;
        }

        public int getCityID() {
            return CityID;
        }

        public void setCityID(int CityID) {
            this.CityID = CityID;
        }
    }
}
