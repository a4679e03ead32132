/*
 * Praise request naming the user and the post, which Gson sends as UserID and AskID.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class QuestionPraiseReqBean {
    @SerializedName("UserID")
    private String userID;
    /**
     * askID is a long here, so a post id held as a string must be parsed before building this.
     */
    @SerializedName("AskID")
    private long askID;

    public QuestionPraiseReqBean(String userID, long askID) {
        this.userID = userID;
        this.askID = askID;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public long getAskID() {
        return askID;
    }

    public void setAskID(long askID) {
        this.askID = askID;
    }
}
