package com.brideza.mydagong.mywork.view;

import frame.havery.com.ui.other.BaseView;

/**
 * The withdrawal tab's form (WithdrawFragment): the presenter fills it from the saved details and
 * reads it back to submit.
 */
public interface WithdrawFormView extends BaseView {
    void showFrontCard(String front);

    void showBackCard(String back);

    void refreshCardImage(int type);

    void setName(String name);

    void setCardNumber(String card);

    void setBankInfo(String name, String id);

    void setAreaInfo(String provinceName, String provinceId, String cityName, String cityId);

    void setDataReady(boolean ready);

    String getBankId();

    String getCardNumber();

    String getCityId();

    String getProvinceId();

    String getName();

    String getBankName();

    String getCityName();

    String getProvinceName();

    String getFrontImagePath();

    String getBackImagePath();

    void showUnsavedDialog();

    /** The server took the details; message is its answer. */
    void onMessage(String message);
}
