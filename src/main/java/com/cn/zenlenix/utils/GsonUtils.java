/*
 * Builds one shared Gson instance in a static block and exposes static helpers that convert
 * between JSON text, beans, lists and maps, plus a reader for asset files. The instance does no
 * HTML escaping, writes nulls, and routes Integer, Double, Long and their primitives through
 * adapters that turn an empty string or the text "null" into 0. String values go through an
 * adapter that writes null or "null" as an empty string. Several helpers log errors and return
 * null or a partial result, but jsonBeanToString, jsonToListMaps and jsonToMaps let Gson
 * exceptions reach the caller.
 */
package com.cn.zenlenix.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.socks.library.KLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <b>JsonUtils is a utility class of gson</b>
 **/
public class GsonUtils {
    private static final String TAG = GsonUtils.class.getSimpleName();
    private static Gson gson = null;

    static {
        if (gson == null) {
            // With serializeNulls, null fields are written as JSON null instead of being dropped;
            // disableHtmlEscaping keeps characters such as < and = as they are in the output.
            gson = new GsonBuilder()
                    .disableHtmlEscaping()
                    .serializeNulls()
                    .registerTypeAdapter(Integer.class, new IntegerDefault0Adapter())
                    .registerTypeAdapter(int.class, new IntegerDefault0Adapter())
                    .registerTypeAdapter(Double.class, new DoubleDefault0Adapter())
                    .registerTypeAdapter(double.class, new DoubleDefault0Adapter())
                    .registerTypeAdapter(Long.class, new LongDefault0Adapter())
                    .registerTypeAdapter(long.class, new LongDefault0Adapter())
                    .registerTypeAdapter(String.class, new StringAdapter())
                    .create();

        }
    }

    /**
     * 空字符串或"null"解析为0
     */
    static class IntegerDefault0Adapter implements JsonSerializer<Integer>, JsonDeserializer<Integer> {
        @Override
        public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            try {
                // Example: "" or "null" gives 0, while "12" or 12 gives 12 through getAsInt, and
                // "abc" fails to parse and comes out as a JsonSyntaxException. If getAsString
                // itself throws, the exception is ignored and getAsInt decides.
                if (json.getAsString().equals("") || json.getAsString().equals("null")) {//定义为int类型,如果后台返回""或者null,则返回0
                    return 0;
                }
            } catch (Exception ignore) {
            }
            try {
                return json.getAsInt();
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }

        @Override
        public JsonElement serialize(Integer src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src);
        }
    }

    /**
     * Follows the same rules as IntegerDefault0Adapter for doubles: "" or "null" gives 0.0, "1.5"
     * gives 1.5, and text that cannot be parsed becomes a JsonSyntaxException.
     */
    static class DoubleDefault0Adapter implements JsonSerializer<Double>, JsonDeserializer<Double> {
        @Override
        public Double deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            try {
                if (json.getAsString().equals("") || json.getAsString().equals("null")) {//定义为double类型,如果后台返回""或者null,则返回0
                    return 0d;
                }
            } catch (Exception ignore) {
            }
            try {
                return json.getAsDouble();
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }

        @Override
        public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src);
        }
    }

    public static class StringAdapter implements JsonSerializer<String>, JsonDeserializer<String> {

        @Override
        public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Needs a JSON primitive; a number or boolean comes back as its text, so 12 becomes
            // "12".
            return json.getAsJsonPrimitive().getAsString();

        }

        @Override
        public JsonElement serialize(String src, Type typeOfSrc, JsonSerializationContext context) {
            // Turns a null or the literal text "null" into an empty string instead of passing it
            // through.
            if (src == null || src.equals("null")) {
                return new JsonPrimitive("");
            } else {
                return new JsonPrimitive(src.toString());
            }
        }
    }

    /**
     * The Long version of IntegerDefault0Adapter: "" or "null" gives 0L, and other values go
     * through getAsLong.
     */
    static class LongDefault0Adapter implements JsonSerializer<Long>, JsonDeserializer<Long> {
        @Override
        public Long deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            try {
                if (json.getAsString().equals("") || json.getAsString().equals("null")) {//定义为long类型,如果后台返回""或者null,则返回0
                    return 0L;
                }
            } catch (Exception ignore) {
            }
            try {
                return json.getAsLong();
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }

        @Override
        public JsonElement serialize(Long src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src);
        }
    }

    private GsonUtils() {
    }

    /**
     * Convert json to JavaBean
     *
     * @param json The source
     * @param cls  The target class
     * @return
     */
    public static <T> T jsonTobean(String json, Class<T> cls) {
        // Returns null when parsing fails, after logging the error with the target class name, so
        // callers must check for null. A null json string also gives null.
        T t = null;
        try {
            if (gson != null) t = gson.fromJson(json, cls);
        } catch (Exception e) {
            KLog.e(TAG, cls.getSimpleName(), e.getMessage());
        }

        return t;
    }

    /**
     * 将JavaBean转换成Gson字符串
     *
     * @param clazz The source object
     * @return
     */
    public static String jsonBeanToString(final Object clazz) {
        String gsonStr = null;
        // Has no try block, so serialization errors reach the caller, unlike in objectToJsonStr.
        if (gson != null) gsonStr = gson.toJson(clazz);

        return gsonStr;
    }

    /**
     * Convert json to JavaBean
     *
     * @param json  The source
     * @param clazz The target class
     * @param <T>
     * @return
     */
    public static <T> T jsonStrToBean(final String json, final Class<T> clazz) {
        // Behaves the same as jsonTobean: returns null on any parse failure, after logging.
        T t = null;
        try {
            if (gson != null) t = gson.fromJson(json, clazz);
        } catch (Exception e) {
            KLog.e(TAG, clazz.getSimpleName(), e.getMessage());
        }
        return t;
    }

    /**
     * json to list 方法二
     *
     * @param json  The source
     * @param clazz The target class
     * @param <T>
     * @return
     */
    public static <T> List<T> jsonToList(final String json, final Class<T> clazz) {
        // Never returns null: input that is not an array, or a parse error, gives back the list
        // built so far. For example, an array whose third element fails gives a two-element list.
        List<T> beanList = new ArrayList<>();
        try {
            // 1.使用GSON提供的解析方式
            if (gson != null) {
                // Converts each element on its own so that clazz applies to every item.
                JsonArray jarray = new JsonParser().parse(json).getAsJsonArray();
                for (JsonElement obj : jarray) {
                    T bean = gson.fromJson(obj, clazz);
                    beanList.add(bean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            KLog.e(TAG, e.getMessage() + " : " + clazz.getSimpleName());

        }
        return beanList;
    }

    /**
     * json to list map 方法三
     *
     * @param json
     * @param <T>
     * @return
     */
    public static <T> List<Map<String, T>> jsonToListMaps(final String json) {
        List<Map<String, T>> list = null;
        if (gson != null) {
            // T is only a type variable here, so Gson does not see the caller's type and builds
            // values as it would for Object.
            list = gson.fromJson(json, new TypeToken<List<Map<String, T>>>() {
            }.getType());
        }
        return list;
    }

    /**
     * json to map 方法四
     *
     * @param json
     * @param <T>
     * @return
     */
    public static <T> Map<String, T> jsonToMaps(final String json) {
        Map<String, T> map = null;
        if (gson != null) {
            // As in jsonToListMaps, values are not converted to the caller's T, and exceptions
            // from malformed JSON reach the caller.
            map = gson.fromJson(json, new TypeToken<Map<String, T>>() {
            }.getType());
        }
        return map;
    }

    /**
     * bean to json str
     *
     * @param obj
     * @return
     */
    public static String objectToJsonStr(final Object obj) {
        String jsonStr = null;
        try {
            if (gson != null) {
                jsonStr = gson.toJson(obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
            KLog.e(TAG, e.getMessage());
        }

        return jsonStr;
    }

    /**
     * read json file to str
     *
     * @param context
     * @param filePath
     * @return
     */
    public static String getJsonStrFormFile(final Context context, final String filePath) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            // Try-with-resources closes the asset stream even when a read fails.
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(filePath)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    // readLine drops line breaks, so a file with many lines comes back as a single
                    // line. On IOException, the text read so far, possibly empty, is returned.
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            KLog.e(TAG, e.getMessage());
        }
        return stringBuilder.toString();
    }

}
