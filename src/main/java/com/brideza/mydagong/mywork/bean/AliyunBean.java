/*
 * Gson target for two strings, AliSTS and Endpoint, each read into its own field and returned
 * unchanged by the getters; either one is null when its key is absent.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class AliyunBean {


   @SerializedName("AliSTS")
   private String aliSts;
    @SerializedName("Endpoint")
   private String endpoint;

    public String getAliSts() {
        return aliSts;
    }

    public void setAliSts(String aliSts) {
        this.aliSts = aliSts;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }
}
