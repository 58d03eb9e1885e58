/*
 * Shows a short toast at once for the given context and message.
 */
package com.vallaren.qianyuan.jiancai.utils.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toast helper.
 */
public class ToastUtils {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
