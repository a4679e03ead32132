/*
 * Response holding a total record count and a list of records. Each record has a name, check data,
 * an abnormal remark, a creation time string and two int codes. No @SerializedName is used, so
 * with Gson's default naming each JSON key binds to the field of the identical capitalised name.
 */
package com.brideza.mydagong.mywork.entity;

import java.util.List;

public class BlackRespBean {

    /**
     * Kept separate from Records, and the class never compares it to the list's size.
     */
    private int TotalRecord;
    private List<RecordsBean> Records;

    public int getTotalRecord() {
        return TotalRecord;
    }

    public void setTotalRecord(int TotalRecord) {
        this.TotalRecord = TotalRecord;
    }

    public List<RecordsBean> getRecords() {
        return Records;
    }

    public void setRecords(List<RecordsBean> Records) {
        this.Records = Records;
    }

    /**
     * Static, so instances can be created on their own without an enclosing BlackRespBean.
     */
    public static class RecordsBean {

        private String Name;
        private String CheckData;
        private String AbnormalRemark;
        private String CreatedTm;
        /**
         * CheckType and Valid are stored as received, and nothing here limits their range.
         */
        private int CheckType;
        private int Valid;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getCheckData() {
            return CheckData;
        }

        public void setCheckData(String CheckData) {
            this.CheckData = CheckData;
        }

        public String getAbnormalRemark() {
            return AbnormalRemark;
        }

        public void setAbnormalRemark(String AbnormalRemark) {
            this.AbnormalRemark = AbnormalRemark;
        }

        public String getCreatedTm() {
            return CreatedTm;
        }

        public void setCreatedTm(String CreatedTm) {
            this.CreatedTm = CreatedTm;
        }

        public int getCheckType() {
            return CheckType;
        }

        public void setCheckType(int CheckType) {
            this.CheckType = CheckType;
        }

        public int getValid() {
            return Valid;
        }

        public void setValid(int Valid) {
            this.Valid = Valid;
        }
    }
}
