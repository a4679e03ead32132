/*
 * Response for a recruitment search. It holds a record count and a list of listings, each with an
 * id, a name, a salary range and subsidy entries. The fields carry no SerializedName, so the JSON
 * keys must equal the field names.
 */
package com.brideza.mydagong.mywork.bean;

import java.util.List;

public class RecruitListSearchResBean {

    private int RecordCount;
    /**
     * Null when the key is absent, so callers should check before iterating.
     */
    private List<RecordListBean> RecordList;

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int RecordCount) {
        this.RecordCount = RecordCount;
    }

    public List<RecordListBean> getRecordList() {
        return RecordList;
    }

    public void setRecordList(List<RecordListBean> RecordList) {
        this.RecordList = RecordList;
    }

    /**
     * One listing in the search results.
     */
    public static class RecordListBean {

        private int RecruitTmpID;
        private String RecruitName;
        /**
         * Nothing here enforces MinSalary <= MaxSalary; both stay 0 if missing.
         */
        private int MinSalary;
        private int MaxSalary;
        /**
         * May be null when the listing has no SubsidyList key.
         */
        private List<SubsidyListBean> SubsidyList;

        public int getRecruitTmpID() {
            return RecruitTmpID;
        }

        public void setRecruitTmpID(int RecruitTmpID) {
            this.RecruitTmpID = RecruitTmpID;
        }

        public String getRecruitName() {
            return RecruitName;
        }

        public void setRecruitName(String RecruitName) {
            this.RecruitName = RecruitName;
        }

        public int getMinSalary() {
            return MinSalary;
        }

        public void setMinSalary(int MinSalary) {
            this.MinSalary = MinSalary;
        }

        public int getMaxSalary() {
            return MaxSalary;
        }

        public void setMaxSalary(int MaxSalary) {
            this.MaxSalary = MaxSalary;
        }

        public List<SubsidyListBean> getSubsidyList() {
            return SubsidyList;
        }

        public void setSubsidyList(List<SubsidyListBean> SubsidyList) {
            this.SubsidyList = SubsidyList;
        }
    }
}
