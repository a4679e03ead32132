/*
 * Response holder for three lookup lists of Common entries, for cities, provinces and banks, next
 * to the inherited DataEntity fields. Each list is set on its own and kept as passed, so any of
 * them may be null while the others are filled.
 */
package com.brideza.mydagong.mywork.entity.result;

import com.brideza.mydagong.mywork.entity.Common;
import com.brideza.mydagong.mywork.entity.DataEntity;

import java.io.Serializable;
import java.util.List;

public class OtherResult extends DataEntity implements Serializable{

    private List<Common> CityInfo;
    private List<Common> ProvinceInfo;
    private List<Common> BankInfo;

    public List<Common> getCityInfo() {
        return CityInfo;
    }

    public void setCityInfo(List<Common> cityInfo) {
        CityInfo = cityInfo;
    }

    public List<Common> getProvinceInfo() {
        return ProvinceInfo;
    }

    public void setProvinceInfo(List<Common> provinceInfo) {
        ProvinceInfo = provinceInfo;
    }

    public List<Common> getBankInfo() {
        return BankInfo;
    }

    public void setBankInfo(List<Common> bankInfo) {
        BankInfo = bankInfo;
    }

}
