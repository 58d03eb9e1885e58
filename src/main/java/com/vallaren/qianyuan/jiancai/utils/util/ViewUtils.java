package com.vallaren.qianyuan.jiancai.utils.util;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * The one loading dialog of the app. A new dialog replaces one still showing, and cancelling is
 * safe when none is open.
 */
public class ViewUtils {

    private static Dialog loadingDialog;

    public static void createLoadingDialog(Context context) {
        // Closes any dialog still open first, so the static field never loses track of one that is
        // showing.
        cancelLoadingDialog();
        // Indeterminate and cancelable, so the back key also closes it.
        loadingDialog = ProgressDialog.show(context, null, "加载中...", true, true);
    }

    public static void cancelLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Cleared even when already hidden, so the dialog's context is not held on to.
            loadingDialog = null;
        }
    }
}
