/*
 * Receives lists of Common entries for cities, provinces and banks, each through its own setter,
 * so the screen can fill each list as its data arrives.
 */
package com.brideza.mydagong.mywork.view;

import com.brideza.mydagong.mywork.entity.Common;

import frame.havery.com.ui.other.BaseView;

import java.util.List;

/**
 * Description : 基本信息
 */

public interface CitiInfoView extends BaseView{
    void setCityList(List<Common> cityList);
    void setProvinceList(List<Common> provinceList);
    void setBankList(List<Common> bankList);
}
