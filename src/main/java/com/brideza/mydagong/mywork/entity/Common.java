package com.brideza.mydagong.mywork.entity;

import java.io.Serializable;

/**
 * One row of the province, city or bank lists (OtherResult); the key names are the server's.
 */
public class Common implements Serializable {
    private String ID;
    private String ProvinceName;
    private String CityName;
    private String BankName;
    /** The row's text as the list shows it. */
    private String Text;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public void setProvinceName(String provinceName) {
        ProvinceName = provinceName;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }
}
