/*
 * Holds one history record that Gson parses under its default naming, so each JSON key must equal
 * a field name such as IReviewStatus or SUploadTime exactly. The ids are longs and the review
 * status is an int. All other values, including the upload time and the picture path, are unparsed
 * strings.
 */
package com.brideza.mydagong.mywork.entity;

public class UgcHistoryItemEntity{
    private long IFeeBackInfoID;
    private int IReviewStatus;
    private String SCommitPicPath;
    private String SCompName;
    private String SDnTypeName;
    private String SMemberUpCont;
    private String SReviewInfo;
    private String SUploadTime;
    /**
     * StdEntID is a long, so ids up to 9223372036854775807 fit, and a missing key leaves 0.
     */
    private long StdEntID;


    public long getIFeeBackInfoID() {
        return IFeeBackInfoID;
    }

    public void setIFeeBackInfoID(long IFeeBackInfoID) {
        this.IFeeBackInfoID = IFeeBackInfoID;
    }

    public int getIReviewStatus() {
        return IReviewStatus;
    }

    /**
     * Stores any int, since this class defines no list of allowed review status codes.
     */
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

    public long getStdEntID() {
        return StdEntID;
    }

    /**
     * The parameter name differs in case from the field, so the assignment needs no this prefix.
     */
    public void setStdEntID(long stdEntID) {
        StdEntID = stdEntID;
    }
}
