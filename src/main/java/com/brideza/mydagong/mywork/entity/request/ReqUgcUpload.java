/*
 * Request holder for uploading a piece of user content: the original and edited text, display and
 * upload type strings, a picture path, and the ID of the company it concerns. All strings stay
 * null until set.
 */
package com.brideza.mydagong.mywork.entity.request;

public class ReqUgcUpload {
    private String SOriContent;
    private String SSetContent;
    private String SUgcDpType;
    private String SUgcPicPath;
    private String SUgcUpType;
    /**
     * Unlike the string fields, this is a primitive long, so an upload built without setStdEntID
     * sends 0 as the company ID.
     */
    private long StdEntID;

    public String getSOriContent() {
        return SOriContent;
    }

    public void setSOriContent(String SOriContent) {
        this.SOriContent = SOriContent;
    }

    public String getSSetContent() {
        return SSetContent;
    }

    public void setSSetContent(String SSetContent) {
        this.SSetContent = SSetContent;
    }

    public String getSUgcDpType() {
        return SUgcDpType;
    }

    public void setSUgcDpType(String SUgcDpType) {
        this.SUgcDpType = SUgcDpType;
    }

    public String getSUgcPicPath() {
        return SUgcPicPath;
    }

    public void setSUgcPicPath(String SUgcPicPath) {
        this.SUgcPicPath = SUgcPicPath;
    }

    public String getSUgcUpType() {
        return SUgcUpType;
    }

    public void setSUgcUpType(String SUgcUpType) {
        this.SUgcUpType = SUgcUpType;
    }

    public long getStdEntID() {
        return StdEntID;
    }

    public void setStdEntID(long stdEntID) {
        StdEntID = stdEntID;
    }
}
