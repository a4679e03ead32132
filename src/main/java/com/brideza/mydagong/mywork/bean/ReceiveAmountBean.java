/*
 * Reply giving a subsidy amount and its status code, both ints read by Gson from Amount and
 * SubsidyStatus.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class ReceiveAmountBean {
    @SerializedName("Amount")
    private int amount; //补贴金额
    @SerializedName("SubsidyStatus")
    private int subsidyStatus; //补贴状态

    /**
     * Returns the raw status code, which is 0 if the key is missing.
     */
    public int getSubsidyStatus() {
        return subsidyStatus;
    }

    public void setSubsidyStatus(int subsidyStatus) {
        this.subsidyStatus = subsidyStatus;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }


}
