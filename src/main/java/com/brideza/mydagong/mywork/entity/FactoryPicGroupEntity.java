/*
 * Groups a list of FactoryPicEntity under an int Category; the TYPE_ constants name the codes 1 to
 * 4.
 */
package com.brideza.mydagong.mywork.entity;

import java.util.List;

public class FactoryPicGroupEntity {

    /**
     * Nothing here ties these constants to Category: setCategory stores any int, including values
     * outside 1 to 4.
     */
    public static final int TYPE_SALARY = 1;
    public static final int TYPE_APPEARANCE = 2;
    public static final int TYPE_ACCOMMODATION = 3;
    public static final int TYPE_CAFETERIA = 4;

    private int Category;
    private List<FactoryPicEntity> PicInfoList;

    public int getCategory() {
        return Category;
    }

    public void setCategory(int category) {
        Category = category;
    }

    public List<FactoryPicEntity> getPicInfoList() {
        return PicInfoList;
    }

    public void setPicInfoList(List<FactoryPicEntity> picInfoList) {
        PicInfoList = picInfoList;
    }
}
