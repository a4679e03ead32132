/*
 * Generic wrapper for a server reply, mapping the JSON keys Code, Desc and Data; Lombok generates
 * the accessors, and isSuccess treats code 0 as success.
 */
package com.cn.zenlenix.base;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

/**
 * <b>http 返回实体</b>
 **/
@Data
public class HttpEntry<T> implements Serializable {
    @SerializedName("Code")
    private int code;

    @SerializedName("Desc")
    private String message = "";

    @SerializedName("Data")
    private T data;


    public boolean isSuccess() {
        return getCode() == 0;
    }


}
