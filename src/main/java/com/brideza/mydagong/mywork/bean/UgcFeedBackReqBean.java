/*
 * Holds a Gson-mapped result made of a record count and a list of records, each record an
 * IFeeBackInfoRecArrBean with ids, a status code and several text fields. The keys RecordCount and
 * RecordList differ from the Java names, so the annotations define the payload shape. The count is
 * a separate value, and nothing here ties it to the list size.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UgcFeedBackReqBean {


    /**
     * The total is taken from RecordCount as sent and is not derived from the list, so a count of
     * 10 with a 3-element list is possible and is kept as is.
     */
    @SerializedName("RecordCount")
    private int       ISumFeeBackInfoNum;
    /**
     * Null when RecordList is missing from the JSON, so callers must check before iterating.
     */
    @SerializedName("RecordList")
    private List<IFeeBackInfoRecArrBean>          IFeeBackInfoRecArr;

    public int getISumFeeBackInfoNum() {
        return ISumFeeBackInfoNum;
    }

    public void setISumFeeBackInfoNum(int ISumFeeBackInfoNum) {
        this.ISumFeeBackInfoNum = ISumFeeBackInfoNum;
    }

    public List<IFeeBackInfoRecArrBean> getIFeeBackInfoRecArr() {
        return IFeeBackInfoRecArr;
    }

    public void setIFeeBackInfoRecArr(List<IFeeBackInfoRecArrBean> IFeeBackInfoRecArr) {
        this.IFeeBackInfoRecArr = IFeeBackInfoRecArr;
    }

    /**
     * One record; each field name matches its JSON key exactly, and the getters keep the same
     * prefixes, for example getSCompName.
     */
    public static class IFeeBackInfoRecArrBean {
        @SerializedName("IFeeBackInfoID")
        private int IFeeBackInfoID;
        @SerializedName("IRecruitTmpID")
        private int IRecruitTmpID;
        /**
         * An int status code with no constants defined here; an absent key gives 0.
         */
        @SerializedName("IReviewStatus")
        private int IReviewStatus;
        /**
         * Stored as a plain string, like the remaining text fields; SUploadTime is not parsed into
         * a date.
         */
        @SerializedName("SCommitPicPath")
        private String SCommitPicPath;
        @SerializedName("SCompName")
        private String SCompName;
        @SerializedName("SDnTypeName")
        private String SDnTypeName;
        @SerializedName("SMemberUpCont")
        private String SMemberUpCont;
        @SerializedName("SReviewInfo")
        private String SReviewInfo;
        @SerializedName("SUploadTime")
        private String SUploadTime;

        public int getIFeeBackInfoID() {
            return IFeeBackInfoID;
        }

        public void setIFeeBackInfoID(int IFeeBackInfoID) {
            this.IFeeBackInfoID = IFeeBackInfoID;
        }

        public int getIRecruitTmpID() {
            return IRecruitTmpID;
        }

        public void setIRecruitTmpID(int IRecruitTmpID) {
            this.IRecruitTmpID = IRecruitTmpID;
        }

        public int getIReviewStatus() {
            return IReviewStatus;
        }

        public void setIReviewStatus(int IReviewStatus) {
            this.IReviewStatus = IReviewStatus;
        }

        public String getSCommitPicPath() {
            return SCommitPicPath;
        }

        public void setSCommitPicPath(String SCommitPicPath) {
            this.SCommitPicPath = SCommitPicPath;
        }

        public String getSCompName() {
            return SCompName;
        }

        public void setSCompName(String SCompName) {
            this.SCompName = SCompName;
        }

        public String getSDnTypeName() {
            return SDnTypeName;
        }

        public void setSDnTypeName(String SDnTypeName) {
            this.SDnTypeName = SDnTypeName;
        }

        public String getSMemberUpCont() {
            return SMemberUpCont;
        }

        public void setSMemberUpCont(String SMemberUpCont) {
            this.SMemberUpCont = SMemberUpCont;
        }

        public String getSReviewInfo() {
            return SReviewInfo;
        }

        public void setSReviewInfo(String SReviewInfo) {
            this.SReviewInfo = SReviewInfo;
        }

        public String getSUploadTime() {
            return SUploadTime;
        }

        public void setSUploadTime(String SUploadTime) {
            this.SUploadTime = SUploadTime;
        }
    }
}
