/*
 * Wraps the list found under the JSON key SubsidyList. The list stays null when that key is
 * absent, so callers check it before iterating.
 */
package com.brideza.mydagong.mywork.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubsidyRemindBean {


    @SerializedName("SubsidyList")
    List<SubsidyList> subsidyList;

    public List<SubsidyList> getSubsidyList() {
        return subsidyList;
    }

    public void setSubsidyList(List<SubsidyList> subsidyList) {
        this.subsidyList = subsidyList;
    }
}
