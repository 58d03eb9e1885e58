// Stand-in for OkGo 3 (com.lzy.okgo.request.PostRequest): a POST with the params as a urlencoded form.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.Map;

import okhttp3.FormBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request build() {
        FormBody.Builder b = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entries()) b.add(e.getKey(), e.getValue());
        return new okhttp3.Request.Builder().url(url).post(b.build()).build();
    }
}
