/*
 * Adds a list under the JSON key Data to the code and message; a missing key leaves the list null,
 * not empty.
 */
package com.brideza.mydagong.mywork.entity.result;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An answer whose Data is a list.
 */
public class ResultListDataEntity<T> extends ResultEntity {
    @SerializedName("Data")
    private List<T> data;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
