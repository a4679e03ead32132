/*
 * Builds a request body whose six values are fixed by the constructor and written out by Gson
 * under the annotated keys; with no getters or setters, Gson reads the fields reflectively.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class ErrorUgcReqBean {
    /**
     * The Java name recruitId is sent under the key IRecruitTmpID.
     */
    @SerializedName("IRecruitTmpID")
    private int recruitId;
    @SerializedName("SOriContent")
    String sOriContent;
    @SerializedName("SSetContent")
    String sSetContent;
    @SerializedName("SUgcDpType")
    String sUgcDpType;
    @SerializedName("SUgcUpType")
    String sUgcUpType ;
    @SerializedName("SUgcPicPath")
    String sUgcPicPath;

    public ErrorUgcReqBean(int recruitId, String sOriContent, String sSetContent, String sUgcDpType, String sUgcUpType, String sUgcPicPath) {
        this.recruitId = recruitId;
        this.sOriContent = sOriContent;
        this.sSetContent = sSetContent;
        this.sUgcDpType = sUgcDpType;
        this.sUgcUpType = sUgcUpType;
        this.sUgcPicPath = sUgcPicPath;
    }
}
