/*
 * Shows short toasts. staticShowToast uses the application instance, so it needs MyApp.onCreate to
 * have run first.
 */
package com.vallaren.qianyuan.jiancai.utils.oftenUtils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast helper.
 */
public class T {

    public static void showShort(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void staticShowToast(String text) {
        showShort(MyApp.getInstance(), text);
    }
}
