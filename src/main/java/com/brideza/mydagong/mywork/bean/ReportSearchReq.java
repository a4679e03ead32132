/*
 * Request body with a search Content string and an int HasResult value, both keyed by
 * @SerializedName.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class ReportSearchReq {

    @SerializedName("Content")
    private String content;
    /**
     * A primitive int, so it is sent as 0 when never set.
     */
    @SerializedName("HasResult")
    private int hasResult;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getHasResult() {
        return hasResult;
    }

    public void setHasResult(int hasResult) {
        this.hasResult = hasResult;
    }
}
