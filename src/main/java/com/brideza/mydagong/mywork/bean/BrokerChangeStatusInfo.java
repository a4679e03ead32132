package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Whether the broker may be changed now: Result 0 allows it.
 */
public class BrokerChangeStatusInfo {
    @SerializedName("Result")
    private int result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
