/*
 * Request body built in one step by its constructor from a user ID, an ask ID and the content
 * text, then serialized by Gson with the keys given on its fields.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class AddCommentReqBean {

    public AddCommentReqBean(String UserID,long AskID,String Content){
        this.userID=UserID;
        this.askID=AskID;
        this.content=Content;

    }

    /**
     * No SerializedName here, so Gson writes this field under its Java name, userID.
     */
    private String userID;
    @SerializedName("AskID")
    private long askID;
    @SerializedName("Content")
    private String content;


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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
