/*
 * Keeps values in one private preferences file. put stores each value's toString(), so a number
 * put as 5 comes back as the String "5". get reads the raw map and returns the default only when
 * the key is absent.
 */
package com.vallaren.qianyuan.jiancai.utils.oftenUtils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences helper; every value is stored, and comes back, as a String.
 */
public class SPUtils {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object object) {
        // putString with null removes the key, so a later get returns the default.
        sp(context).edit().putString(key, object == null ? null : object.toString()).apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        Object value = sp(context).getAll().get(key);
        return value == null ? defaultObject : value;
    }

    public static void clear(Context context) {
        sp(context).edit().clear().apply();
    }
}
