/*
 * Holds a single Url string, set and read through plain accessors.
 */
package com.brideza.mydagong.mywork.entity;

public class ServiceH5 {

    private String Url;

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }
}
