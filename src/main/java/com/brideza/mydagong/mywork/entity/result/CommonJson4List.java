package com.brideza.mydagong.mywork.entity.result;

import com.brideza.mydagong.mywork.entity.DataEntity;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * A list answer: the common fields of DataEntity plus the page of items under ReturnData.
 */
public class CommonJson4List<T> extends DataEntity {
    private List<T> ReturnData;

    public List<T> getReturnData() {
        return ReturnData;
    }

    public void setReturnData(List<T> returnData) {
        ReturnData = returnData;
    }

    /** Parses json with items of the given class; null when json is null or not this shape. */
    public static <T> CommonJson4List<T> fromJson(String json, Class<T> clazz) {
        if (json == null) {
            return null;
        }
        try {
            return new Gson().fromJson(json, TypeToken.getParameterized(CommonJson4List.class, clazz).getType());
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
