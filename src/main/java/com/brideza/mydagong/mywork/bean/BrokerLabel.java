/*
 * Gson target for one label, an integer TagConfID and a TagName string; unlike
 * BrokerInfoResBean.BrokerLabelsBean, the ID is held as an int here.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class BrokerLabel {

    @SerializedName("TagConfID")
    private int tagConfID;
    @SerializedName("TagName")
    private String tagName;

    public int getTagConfID() {
        return tagConfID;
    }

    public void setTagConfID(int tagConfID) {
        this.tagConfID = tagConfID;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
