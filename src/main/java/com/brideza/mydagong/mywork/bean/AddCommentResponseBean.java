/*
 * Gson target for a reply carrying one integer under the key Abnormal, which reads as 0 when the
 * key is missing.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class AddCommentResponseBean {
    @SerializedName("Abnormal")
    private int Abnormal;

    public int getAbnormal() {
        return Abnormal;
    }

    public void setAbnormal(int abnormal) {
        Abnormal = abnormal;
    }
}
