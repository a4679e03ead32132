/*
 * Callback interface through which the presenter reports city-list load results to the screen.
 */
package com.brideza.mydagong.mywork.function.citychoose;

import com.brideza.mydagong.mywork.entity.CityEntity;
import com.brideza.mydagong.mywork.entity.WoDaCityEntity;

import java.util.List;

import app.mvp.PresenterView;

public interface CityChooseView extends PresenterView {
    /**
     * On failure, msg is user-facing, code is the server's code or 500, and every list is null.
     */
    void onCityListGet(boolean success, String msg, int code, List<WoDaCityEntity> cities, List<CityEntity> hotCityList, String[] location);

}
