/*
 * Request body for one bank account; the package-private fields have no getters or setters, so
 * outside this package the four values come only from the constructor, and Gson writes each under
 * its annotated key.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class CheckBankReqBean {
    @SerializedName("AccountNum")
    String accountNum;
    @SerializedName("BankName")
    String bankName;
    @SerializedName("Defaut")
    boolean isDefault;
    @SerializedName("ExpireDate")
    String expireDate;

    public CheckBankReqBean(String accountNum, String bankName, boolean isDefault, String expireDate) {
        this.accountNum = accountNum;
        this.bankName = bankName;
        this.isDefault = isDefault;
        this.expireDate = expireDate;
    }
}
