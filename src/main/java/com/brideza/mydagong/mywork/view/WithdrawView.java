/*
 * Fills a withdrawal form: a bank code with its name, a city code with province, district and city
 * names, the card number, the card front and back, and the name.
 */
package com.brideza.mydagong.mywork.view;

import frame.havery.com.ui.other.BaseView;

/**
 * Description : 提现
 */

public interface  WithdrawView extends BaseView {
    void setBankName(String bankCode, String bankName);
    void setProviceAndCityName(String cityCode, String provinceName, String districtName, String cityName);
    void setCardNum(String cardNum);
    void setCardFrontAndBack(String cardFront, String cardBack);
    void setName(String withdrawName);
}
