/*
 * Feedback request body filled once through the constructor; Gson sends app version, content, OS
 * version, user id and voice URL under their annotated keys.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class OpFeedBackReqBean {
    @SerializedName("AppVersion")
    private String appVer;
    @SerializedName("Content")
    private String content;
    @SerializedName("OSVersion")
    private String OSVer;
    @SerializedName("UserID")
    private int UserID;
    /**
     * The Java name vUrl is written as VoiceUrl in JSON.
     */
    @SerializedName("VoiceUrl")
    private String vUrl;

    public OpFeedBackReqBean(String appVer
            , String content, String osVersion, int userId
            , String vUrl) {
        this.appVer = appVer;

        this.content = content;
        this.OSVer = osVersion;
        this.UserID = userId;

        this.vUrl = vUrl;
    }
}
