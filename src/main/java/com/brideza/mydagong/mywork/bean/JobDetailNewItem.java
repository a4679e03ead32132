package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One group of the job detail JSON array: its key/value lines.
 */
public class JobDetailNewItem {
    @SerializedName("Value")
    private List<ValueBean> value;

    public List<ValueBean> getValue() {
        return value;
    }

    public void setValue(List<ValueBean> value) {
        this.value = value;
    }
}
