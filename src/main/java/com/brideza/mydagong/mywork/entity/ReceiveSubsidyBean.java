/*
 * Request body built in one constructor call from a countdown id, bank account id, account number
 * and open info, and serialized under the keys given by SerializedName.
 */
package com.brideza.mydagong.mywork.entity;

import com.google.gson.annotations.SerializedName;

public class ReceiveSubsidyBean {
    @SerializedName("CountdownID")
    private int countDownId;
    @SerializedName("BankAccountID")
    private int BankAccountID;
    @SerializedName("AccountNum")
    private String AccountNum;
    @SerializedName("OpenInfo")
    private String openInfo;

    /**
     * Only countDownId has a getter and setter, so the other three values are set here and reach
     * outside code only through serialization.
     */
    public ReceiveSubsidyBean(int countDownId, int bankAccountID, String accountNum, String openInfo) {
        this.countDownId = countDownId;
        BankAccountID = bankAccountID;
        AccountNum = accountNum;
        this.openInfo = openInfo;
    }

    public int getCountDownId() {
        return countDownId;
    }

    public void setCountDownId(int countDownId) {
        this.countDownId = countDownId;
    }
}
