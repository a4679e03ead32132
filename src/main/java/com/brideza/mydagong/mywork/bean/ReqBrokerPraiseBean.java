/*
 * Request body carrying a list of integer tag ids under TagInfo; the list is stored and returned
 * as the same reference.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReqBrokerPraiseBean {

    @SerializedName("TagInfo")
    private List<Integer> tagInfo;

    public List<Integer> getTagInfo() {
        return tagInfo;
    }

    public void setTagInfo(List<Integer> tagInfo) {
        this.tagInfo = tagInfo;
    }
}
