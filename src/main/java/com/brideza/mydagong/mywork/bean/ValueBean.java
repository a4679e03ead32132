package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One key/value line of a job detail group (remuneration, contract, meals …).
 */
public class ValueBean {
    @SerializedName("Key")
    private String key;
    @SerializedName("Value")
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
