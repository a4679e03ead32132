/*
 * Carries a mix of enterprise and user fields on top of the inherited DataEntity fields. Gson's
 * @SerializedName ties each Java field to a fixed JSON key, so the Java names can change freely
 * while the keys stay the same.
 */
package com.brideza.mydagong.mywork.entity.result;

import com.google.gson.annotations.SerializedName;
import com.brideza.mydagong.mywork.entity.DataEntity;

import java.io.Serializable;

public class SundriesResult extends DataEntity implements Serializable{

    @SerializedName("EID")
    private String eid;
    @SerializedName("EnterpriseID")
    private String enterpriseID;
    /**
     * The key "IDCardPhoto" fills cardPhoto, and "RUserPhoto" below fills userPhoto; editing these
     * strings changes which JSON keys are read and written.
     */
    @SerializedName("IDCardPhoto")
    private String cardPhoto;
    @SerializedName("RUserPhoto")
    private String userPhoto;
    /**
     * An int, so it stays 0 when the key is absent or the value was never set.
     */
    @SerializedName("CaseStatue")
    private int caseStatue;
    @SerializedName("EnterpriseName")
    private String enterpriseName;

    public String getEnterpriseID() {
        return enterpriseID;
    }

    public void setEnterpriseID(String enterpriseID) {
        this.enterpriseID = enterpriseID;
    }

    public String getCardPhoto() {
        return cardPhoto;
    }

    public void setCardPhoto(String cardPhoto) {
        this.cardPhoto = cardPhoto;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public int getCaseStatue() {
        return caseStatue;
    }

    public void setCaseStatue(int caseStatue) {
        this.caseStatue = caseStatue;
    }

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }
}
