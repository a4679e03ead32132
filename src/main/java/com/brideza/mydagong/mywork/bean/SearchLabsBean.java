/*
 * Holds a lab id and its content as a pair of strings, built through its only constructor; it
 * implements Serializable so instances can pass through Java object serialization.
 */
package com.brideza.mydagong.mywork.bean;

import java.io.Serializable;

public class SearchLabsBean implements Serializable{
    private String labId;
    private String labContent;
    public String getLabId() {
        return labId;
    }
    public String getLabContent() {
        return labContent;
    }

    public void setLabId(String labId) {
        this.labId = labId;
    }

    public void setLabContent(String labContent) {
        this.labContent = labContent;
    }

    /**
     * The sole constructor, so no no-arg form exists; both values are stored as given, null
     * included.
     */
    public SearchLabsBean(String labId, String labContent) {
        this.labId = labId;
        this.labContent = labContent;
    }
}
