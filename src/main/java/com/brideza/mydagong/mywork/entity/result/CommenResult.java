package com.brideza.mydagong.mywork.entity.result;

import com.brideza.mydagong.mywork.entity.DataEntity;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

/**
 * A one-object answer: the common fields of DataEntity plus the object under ReturnData.
 */
public class CommenResult<T> extends DataEntity {
    private T ReturnData;

    public T getReturnData() {
        return ReturnData;
    }

    public void setReturnData(T returnData) {
        ReturnData = returnData;
    }

    /** Parses json with ReturnData of the given class; null when json is null or not this shape. */
    public static <T> CommenResult<T> fromJson(String json, Class<T> clazz) {
        if (json == null) {
            return null;
        }
        try {
            return new Gson().fromJson(json, TypeToken.getParameterized(CommenResult.class, clazz).getType());
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
