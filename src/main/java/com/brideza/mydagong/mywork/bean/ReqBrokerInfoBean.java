/*
 * Request body with a single int sent under NeedLabelCount, which stays 0 unless set.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class ReqBrokerInfoBean {

    @SerializedName("NeedLabelCount")
    private int needLabelCount;

    public int getNeedLabelCount() {
        return needLabelCount;
    }

    public void setNeedLabelCount(int needLabelCount) {
        this.needLabelCount = needLabelCount;
    }
}
