package com.vallaren.qianyuan.jiancai.utils.oftenUtils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences helper; a value comes back with the type it was stored with.
 */
public class SPUtils {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object == null ? null : object.toString());
        }
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        Object value = sp(context).getAll().get(key);
        return value == null ? defaultObject : value;
    }

    public static void clear(Context context) {
        sp(context).edit().clear().apply();
    }
}
