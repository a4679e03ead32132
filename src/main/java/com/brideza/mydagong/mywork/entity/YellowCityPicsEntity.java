/*
 * Pairs a City string with its list of FactoryRecruitYellowEntity items, and YellowPicsEntity
 * holds a list of these under Ans; the list is stored and returned as the same reference.
 */
package com.brideza.mydagong.mywork.entity;

import java.util.List;

public class YellowCityPicsEntity {

    private String City;
    private List<FactoryRecruitYellowEntity> Data;

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public List<FactoryRecruitYellowEntity> getData() {
        return Data;
    }

    public void setData(List<FactoryRecruitYellowEntity> Data) {
        this.Data = Data;
    }
}
