package com.brideza.mydagong.mywork.other;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * Gson in one place: parsing answers into entities.
 */
public class JsonUtil {
    private static final Gson GSON = new Gson();

    /** The object json describes, or null when json is null or not of that shape. */
    public static <T> T fromJson(String json, Class<T> clazz) {
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
