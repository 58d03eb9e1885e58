package com.vallaren.qianyuan.jiancai.utils.oftenUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * org.json readers that return the default instead of throwing. A number or a nested object comes
 * back as its JSON text.
 */
public class JSONUtils {

    public static String getString(String jsonData, String key, String defaultValue) {
        try {
            // Text that is not a JSON object yields the default instead of an exception.
            return getString(new JSONObject(jsonData), key, defaultValue);
        } catch (JSONException e) {
            return defaultValue;
        }
    }

    public static String getString(JSONObject jsonObject, String key, String defaultValue) {
        // isNull is true for a missing key and for JSON null, so an explicit null never comes back
        // as the text "null".
        if (jsonObject == null || jsonObject.isNull(key)) {
            return defaultValue;
        }
        return jsonObject.optString(key, defaultValue);
    }

    public static JSONArray getJSONArray(String jsonData, String key, JSONArray defaultValue) {
        try {
            // A key that is missing or not an array also gives the default.
            JSONArray array = new JSONObject(jsonData).optJSONArray(key);
            return array == null ? defaultValue : array;
        } catch (JSONException e) {
            return defaultValue;
        }
    }
}
