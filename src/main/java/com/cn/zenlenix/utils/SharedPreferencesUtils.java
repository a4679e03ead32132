/*
 * Static wrappers over one private preference file named config, cached in the static sp on first
 * use from whichever Context is passed in. Every method creates it if it is still null, so any
 * method can be called first. Most writes use commit, which blocks until the data is written;
 * saveFloat and saveCollection use apply, which returns before the disk write. Collections are
 * stored as Base64 text of their Java-serialized form and read back the same way.
 */
package com.cn.zenlenix.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;

/**
 * <b>SharedPreferences 工具类</b>
 **/

public class SharedPreferencesUtils {
    public static final String SP_NAME = "config";
    /**
     * Public and shared by all callers; once it is set, later Context arguments are ignored.
     */
    public static SharedPreferences sp;

    public static void saveString(Context context, String key, String values) {
        // context.MODE_PRIVATE reaches the static Context constant through the instance, and
        // limits the file to this app.
        if (sp == null) sp = context.getSharedPreferences(SP_NAME, context.MODE_PRIVATE);
        sp.edit().putString(key, values).commit();
    }

    public static String getString(Context context, String key, String default_value) {
        if (sp == null) sp = context.getSharedPreferences(SP_NAME, context.MODE_PRIVATE);
        return sp.getString(key, default_value);
    }

    public static void saveBoolean(Context context, String key, boolean values) {
        if (sp == null) sp = context.getSharedPreferences(SP_NAME, context.MODE_PRIVATE);
        sp.edit().putBoolean(key, values).commit();
    }

    public static Boolean getBoolean(Context context, String key, boolean default_value) {
        if (sp == null) sp = context.getSharedPreferences(SP_NAME, context.MODE_PRIVATE);
        return sp.getBoolean(key, default_value);
    }

    public static void saveFloat(Context context, String key, float values) {
        if (sp == null) sp = context.getSharedPreferences(SP_NAME, context.MODE_PRIVATE);
        sp.edit().putFloat(key, values).apply();
    }

    public static Float getFloat(Context context, String key, float default_value) {
        if (sp == null) sp = context.getSharedPreferences(SP_NAME, context.MODE_PRIVATE);
        return sp.getFloat(key, default_value);
    }

    public static void saveInt(Context context, String key, Integer values) {
        if (sp == null) sp = context.getSharedPreferences(SP_NAME, context.MODE_PRIVATE);
        sp.edit().putInt(key, values).commit();
    }

    public static int getInt(Context context, String key, Integer default_value) {
        if (sp == null) sp = context.getSharedPreferences(SP_NAME, context.MODE_PRIVATE);
        return sp.getInt(key, default_value);
    }

    public static void saveLong(Context context, String key, Long values) {
        if (sp == null) sp = context.getSharedPreferences(SP_NAME, context.MODE_PRIVATE);
        sp.edit().putLong(key, values).commit();
    }

    public static Long getLong(Context context, String key, Long default_value) {
        if (sp == null) sp = context.getSharedPreferences(SP_NAME, context.MODE_PRIVATE);
        return sp.getLong(key, default_value);
    }

    public static void remove(Context context, String key) {
        if (sp == null) sp = context.getSharedPreferences(SP_NAME, context.MODE_PRIVATE);
        sp.edit().remove(key).commit();
    }

    public static void clearn(Context context) {
        if (sp == null) sp = context.getSharedPreferences(SP_NAME, context.MODE_PRIVATE);
        // Clears every key in the config file, not only the keys written through this class.
        sp.edit().clear().commit();
    }

    /**
     * 保存集合(对象)
     */
    public static void saveCollection(Context context, String key, Collection mCollection) throws IOException {
        // The collection and every element must be Serializable, or writeObject throws
        // NotSerializableException before anything is stored.
        if (sp == null) sp = context.getSharedPreferences(SP_NAME, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(bos);
        oos.writeObject(mCollection);
        // Base64.DEFAULT puts line breaks into long output; getSPCollection decodes with the same
        // flag, which accepts them.
        editor.putString(key, new String(Base64.encode(bos.toByteArray(), Base64.DEFAULT)));
        editor.apply();
        oos.close();
    }

    /**
     * 获取集合
     */
    public static Collection getSPCollection(Context context, String key) throws IOException, ClassNotFoundException {
        if (sp == null) sp = context.getSharedPreferences(SP_NAME, context.MODE_PRIVATE);
        String spStr = sp.getString(key, "");
        Collection collection = null;
        // A key that is unset, empty or only whitespace returns null, not an empty collection.
        if (!TextUtils.isEmpty(spStr) && !TextUtils.isEmpty(spStr.trim())) {
            byte[] base64Bytes = Base64.decode(spStr.getBytes(), Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
            ObjectInputStream ois = new ObjectInputStream(bais);
            // The element classes must be loadable; otherwise readObject throws
            // ClassNotFoundException, which goes to the caller.
            collection = (Collection) ois.readObject();
            ois.close();
        }
        return collection;
    }
}
