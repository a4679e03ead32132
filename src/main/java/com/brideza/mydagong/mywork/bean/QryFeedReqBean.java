/*
 * Asks for one page of the current user's feedback: RecordIndex comes from the caller, RecordSize
 * is fixed at 20, and UserID is read from PrefsUtils at construction.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;
import com.brideza.mydagong.mywork.utils.PrefsUtils;

public class QryFeedReqBean {

    @SerializedName("RecordIndex")
    private int index;
    @SerializedName("RecordSize")
    private int size;
    @SerializedName("UserID")
    private long uid;

    public QryFeedReqBean(int index) {
        this.index=index;
        this.size=20;
        this.uid= PrefsUtils.getUserId();
    }
}
