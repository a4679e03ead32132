/*
 * Gson target for one labour cost row: gender, unit pay, subsidy unit pay and valuation unit, each
 * a plain int that stays 0 when its key is missing.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class LabourCostListBean {
    /**
     * Gender : 1
     * SubsidyUnitPay : 0
     * UnitPay : 200
     * ValuateUnit : 1
     */

    @SerializedName("Gender")
    private int Gender;
    @SerializedName("SubsidyUnitPay")
    private int SubsidyUnitPay;
    /**
     * UnitPay and SubsidyUnitPay are separate values and nothing here adds them: a row with
     * UnitPay 200 and SubsidyUnitPay 0 returns 200 from getUnitPay and 0 from getSubsidyUnitPay.
     */
    @SerializedName("UnitPay")
    private int UnitPay;
    @SerializedName("ValuateUnit")
    private int ValuateUnit;

    public int getGender() {
        return Gender;
    }

    public void setGender(int Gender) {
        this.Gender = Gender;
    }

    public int getSubsidyUnitPay() {
        return SubsidyUnitPay;
    }

    public void setSubsidyUnitPay(int SubsidyUnitPay) {
        this.SubsidyUnitPay = SubsidyUnitPay;
    }

    public int getUnitPay() {
        return UnitPay;
    }

    public void setUnitPay(int UnitPay) {
        this.UnitPay = UnitPay;
    }

    public int getValuateUnit() {
        return ValuateUnit;
    }

    public void setValuateUnit(int ValuateUnit) {
        this.ValuateUnit = ValuateUnit;
    }
}
