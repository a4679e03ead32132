/*
 * One comment entry read from JSON, holding content, author name and creation time as plain
 * strings with no parsing.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class CommentItemBean {

    @SerializedName("Content")
    private String Content;
    /**
     * The JSON key is "UserName", but the field and its accessors use the name User.
     */
    @SerializedName("UserName")
    private String User;
    @SerializedName("CreateTime")
    private String CreateTime;

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        this.Content = content;
    }

    public String getUser() {
        return User;
    }

    public void setUser(String user) {
        this.User = user;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        this.CreateTime = createTime;
    }
}
