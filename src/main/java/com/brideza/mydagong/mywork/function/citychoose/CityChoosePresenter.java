/*
 * Abstract presenter for the city screen, bound to CityChooseView, which adds a single loadCities
 * request.
 */
package com.brideza.mydagong.mywork.function.citychoose;

import com.brideza.mydagong.mywork.base.LoginPresenter;

public abstract class CityChoosePresenter extends LoginPresenter<CityChooseView> {

    abstract void loadCities();
}
