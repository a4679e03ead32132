package com.brideza.mydagong.mywork.entity.result;

import com.google.gson.annotations.SerializedName;

/**
 * An answer whose Data is one object.
 */
public class ResultDataEntity<T> extends ResultEntity {
    @SerializedName("Data")
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
