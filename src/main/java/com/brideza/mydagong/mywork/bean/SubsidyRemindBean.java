/*
 * Wraps the JSON array SubsidyList as a list of SubsidyList entries; the list stays null when the
 * key is absent, and the getter returns the stored list itself.
 */
package com.brideza.mydagong.mywork.bean;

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
