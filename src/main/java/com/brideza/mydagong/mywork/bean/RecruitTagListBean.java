/*
 * One recruitment tag as Gson reads it: an int TagID and a TagName string, listed by
 * RecruitNewResBean's RecruitTagList.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class RecruitTagListBean {
    /**
     * TagID : 0
     * TagName :
     */

    @SerializedName("TagID")
    private int TagID;
    @SerializedName("TagName")
    private String TagName;

    public int getTagID() {
        return TagID;
    }

    public void setTagID(int TagID) {
        this.TagID = TagID;
    }

    public String getTagName() {
        return TagName;
    }

    public void setTagName(String TagName) {
        this.TagName = TagName;
    }
}
