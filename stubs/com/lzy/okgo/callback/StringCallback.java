// Stand-in for OkGo 3 (com.lzy.okgo.callback.StringCallback): receives the reply body as text on the main thread.
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Response;

public abstract class StringCallback {

    public abstract void onSuccess(Response<String> response);

    /** Concrete: every caller calls super.onError first. */
    public void onError(Response<String> response) {
        Log.w("OkGo", "request failed", response.getException());
    }
}
