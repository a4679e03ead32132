/*
 * Sends one int under the key RecruitTmpID; the Java name recruitId differs, so the annotation
 * alone sets the key.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 取消关注Task请求
 */
public class UnFollowRecruitReqBean {

    @SerializedName("RecruitTmpID")
    private int recruitId;

    public int getRecruitId() {
        return recruitId;
    }

    public void setRecruitId(int recruitId) {
        this.recruitId = recruitId;
    }
}
