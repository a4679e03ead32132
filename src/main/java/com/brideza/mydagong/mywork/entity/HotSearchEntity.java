/*
 * Groups three result lists: factories in EntList, cities in CityList and intermediaries in
 * SpList. Each setter stores the given list reference, and each getter returns that same list, so
 * a caller's changes show here; a list that was never set reads as null.
 */
package com.brideza.mydagong.mywork.entity;

import java.util.List;

public class HotSearchEntity {
    private List<HotSearchFactoryEntity> EntList;
    private List<HotSearchCityEntity> CityList;
    private List<HotSearchIntermediaryEntity> SpList;

    public List<HotSearchFactoryEntity> getEntList() {
        return EntList;
    }

    public void setEntList(List<HotSearchFactoryEntity> entList) {
        EntList = entList;
    }

    public List<HotSearchCityEntity> getCityList() {
        return CityList;
    }

    public void setCityList(List<HotSearchCityEntity> cityList) {
        CityList = cityList;
    }

    public List<HotSearchIntermediaryEntity> getSpList() {
        return SpList;
    }

    public void setSpList(List<HotSearchIntermediaryEntity> spList) {
        SpList = spList;
    }
}
