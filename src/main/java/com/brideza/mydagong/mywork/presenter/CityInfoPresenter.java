/*
 * Presenter contract for loading provinces, the cities of a given province id, and banks.
 */
package com.brideza.mydagong.mywork.presenter;

import frame.havery.com.ui.other.BasePresenter;

public interface CityInfoPresenter extends BasePresenter {
    void getProvinceList();
    void getCityList(String provinceId);
    void getBankList();
}
