/*
 * Request body carrying a phone number under JSON key "SPhone" and an integer type under "EType",
 * alongside whatever fields Gson writes from ReqBean.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class CertCodeReqBean extends ReqBean {

    @SerializedName("SPhone")
    private String sPhone;

    @SerializedName("EType")
    private int eType;

    public String getsPhone() {
        return sPhone;
    }

    public void setsPhone(String sPhone) {
        this.sPhone = sPhone;
    }

    public int geteType() {
        return eType;
    }

    public void seteType(int eType) {
        this.eType = eType;
    }
}
