/*
 * Response holding one check result; the wrapper Boolean stays null when the "CheckResult" key is
 * absent, where a primitive would read false.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class CheckIDRResBean {
    @SerializedName("CheckResult")
    private Boolean CheckResult;

    public Boolean getCheckResult() {
        return CheckResult;
    }

    public void setCheckResult(Boolean checkResult) {
        CheckResult = checkResult;
    }
}
