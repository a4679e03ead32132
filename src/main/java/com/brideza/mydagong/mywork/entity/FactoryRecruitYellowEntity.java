/*
 * Maps four display strings from the keys SpEntName, PrcRemark, HireCond and Tips into fields with
 * descriptive names. Any key missing from the JSON leaves its field null, so callers must handle
 * null strings.
 */
package com.brideza.mydagong.mywork.entity;

import com.google.gson.annotations.SerializedName;

/**
 * SpEntName, PrcRemark, HireCond, Tips
 */

public class FactoryRecruitYellowEntity {

    @SerializedName(value = "SpEntName")
    private String factoryName;

    /**
     * FactoryRecruitEntity reads the same PrcRemark key into a field of that name; here it is
     * renamed to priceDesc.
     */
    @SerializedName(value = "PrcRemark")
    private String priceDesc;

    @SerializedName(value = "HireCond")
    private String requireDesc;

    @SerializedName(value = "Tips")
    private String tipDesc;

    public String getFactoryName() {
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public String getPriceDesc() {
        return priceDesc;
    }

    public void setPriceDesc(String priceDesc) {
        this.priceDesc = priceDesc;
    }

    public String getRequireDesc() {
        return requireDesc;
    }

    public void setRequireDesc(String requireDesc) {
        this.requireDesc = requireDesc;
    }

    public String getTipDesc() {
        return tipDesc;
    }

    public void setTipDesc(String tipDesc) {
        this.tipDesc = tipDesc;
    }
}
