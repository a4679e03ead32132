/*
 * Holds one Url string read from a response.
 */
package com.brideza.mydagong.mywork.bean;

public class ServiceUrlResBean {

    String Url;

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }
}
