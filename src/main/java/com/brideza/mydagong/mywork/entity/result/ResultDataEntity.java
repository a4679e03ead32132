package com.brideza.mydagong.mywork.entity.result;

/**
 * An answer whose Data is one object.
 */
public class ResultDataEntity<T> extends ResultEntity {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
