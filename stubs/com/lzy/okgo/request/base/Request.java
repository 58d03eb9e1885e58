// Stand-in for OkGo 3 (com.lzy.okgo.request.base.Request): the shared params/execute part of GET and POST.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;

/** T is the reply type (only String here); R is the concrete request, returned by params for chaining. */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request<T, R>> {

    protected final String url;
    protected final HttpParams params = new HttpParams();

    protected Request(String url) {
        this.url = url;
    }

    /** A null value is dropped; a repeated key replaces the earlier value. */
    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(HttpParams more) {
        params.putAll(more);
        return (R) this;
    }

    protected abstract okhttp3.Request build();

    public void execute(StringCallback callback) {
        OkGo.enqueue(build(), callback);
    }
}
