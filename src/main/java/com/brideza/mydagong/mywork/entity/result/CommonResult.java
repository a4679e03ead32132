/*
 * Wraps a payload of any type T, stored under the JSON key "ReturnData", next to the fields
 * inherited from DataEntity. fromJson and toJson hand Gson a type built by type(), so Gson knows
 * the concrete class of T.
 */
package com.brideza.mydagong.mywork.entity.result;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.brideza.mydagong.mywork.entity.DataEntity;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class CommonResult<T> extends DataEntity implements Serializable {

    private static final long serialVersionUID = -3440061414071692254L;
    @SerializedName("ReturnData")
    private T returnData;

    public T getReturnData() {
        return returnData;
    }

    public void setReturnData(T returnData) {
        this.returnData = returnData;
    }


    public static CommonResult fromJson(String json, Class resultClass) {
        return new Gson().fromJson(json, type(CommonResult.class, resultClass));
    }

    public String toJson(Class<T> resultClass) {
        return new Gson().toJson(this, type(CommonResult.class, resultClass));
    }

    /**
     * Builds CommonResult<resultClass> by hand because erasure hides T at runtime; without it Gson
     * would read ReturnData as a generic map. The owner type is null since CommonResult is
     * top-level.
     */
    static ParameterizedType type(final Class raw, final Type... args) {
        return new ParameterizedType() {
            public Type getRawType() {
                return raw;
            }

            public Type[] getActualTypeArguments() {
                return args;
            }

            public Type getOwnerType() {
                return null;
            }
        };
    }

}
