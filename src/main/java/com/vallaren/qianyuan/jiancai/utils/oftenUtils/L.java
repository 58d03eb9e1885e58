package com.vallaren.qianyuan.jiancai.utils.oftenUtils;

import android.util.Log;

/**
 * Log helper.
 */
public class L {

    private static final String TAG = "jiancai";

    public static void e(String msg) {
        // One-argument calls all log under the shared tag.
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        // Log refuses a null message.
        Log.e(tag, String.valueOf(msg));
    }
}
