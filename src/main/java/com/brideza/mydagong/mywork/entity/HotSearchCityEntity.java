package com.brideza.mydagong.mywork.entity;

import lombok.Data;

/**
 * A city offered on the search page (HotSearchEntity.CityList).
 */
@Data
public class HotSearchCityEntity {
    private String CityName;
}
