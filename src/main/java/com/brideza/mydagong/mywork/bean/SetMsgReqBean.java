/*
 * Request body carrying a list of integer message ids under UserMsgIDList; the getter returns the
 * stored list itself rather than a copy.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SetMsgReqBean {

    @SerializedName("UserMsgIDList")
    private List<Integer> userMsgIdList;

    public List<Integer> getUserMsgIdList() {
        return userMsgIdList;
    }

    public void setUserMsgIdList(List<Integer> userMsgIdList) {
        this.userMsgIdList = userMsgIdList;
    }
}
