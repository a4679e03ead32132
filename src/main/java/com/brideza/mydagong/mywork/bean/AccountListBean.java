/*
 * Gson target for a response holding a list of AccountDetailResBean under the key Details and a
 * boolean under IsEnd; the list stays null when the Details key is absent.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccountListBean {
    @SerializedName("Details")
   private List<AccountDetailResBean> details;
    @SerializedName("IsEnd")
   private boolean isEnd;

    public List<AccountDetailResBean> getDetails() {
        return details;
    }

    public void setDetails(List<AccountDetailResBean> details) {
        this.details = details;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }
}
