/*
 * Request body built in one step through the constructor; Gson writes its three values under the
 * keys BID, BankAccountID and RID.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class OldSubsidyReqBean {
    @SerializedName("BID")
    private String BID; //工单Id
    @SerializedName("BankAccountID")
    private int bankID; //银行卡的Id
    @SerializedName("RID")
    private String RID; //职位Id


    public OldSubsidyReqBean(String BID, int bankID, String RID) {
        this.BID = BID;
        this.bankID = bankID;
        this.RID = RID;
    }
}
