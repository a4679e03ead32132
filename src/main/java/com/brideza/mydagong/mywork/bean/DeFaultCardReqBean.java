/*
 * Body naming one bank account by ID under key "BankAccountID"; the ID stays 0 until
 * setBankAccountId is called after the default constructor.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class DeFaultCardReqBean {
    @SerializedName("BankAccountID")
    private int bankAccountId;

    public int getBankAccountId() {
        return bankAccountId;
    }

    public void setBankAccountId(int bankAccountId) {
        this.bankAccountId = bankAccountId;
    }
}
