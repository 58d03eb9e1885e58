// Stand-in for OkGo 3 (com.lzy.okgo): entry point; real HTTP through OkHttp 3, replies handed to the main thread.
package com.lzy.okgo;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

public class OkGo {

    private static OkHttpClient client;
    private static Handler mainHandler;

    // Not generic: every reply is a String; the type argument of the app's OkGo.<String>get(url) is ignored.
    public static GetRequest<String> get(String url) {
        return new GetRequest<>(url);
    }

    public static PostRequest<String> post(String url) {
        return new PostRequest<>(url);
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build();
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return client;
    }

    /** Runs the call on OkHttp's threads; exactly one of onSuccess/onError follows on the main thread. */
    public static void enqueue(Request request, final StringCallback callback) {
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, null, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try (ResponseBody body = response.body()) {
                    String text = body == null ? "" : body.string();
                    int code = response.code();
                    // As in OkGo 3: 404 and server errors are failures, every other status is a reply.
                    deliver(callback, text, code == 404 || code >= 500 ? new IOException("HTTP " + code) : null);
                } catch (IOException e) {
                    deliver(callback, null, e);
                }
            }
        });
    }

    private static void deliver(final StringCallback callback, final String body, final Throwable error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) callback.onSuccess(new Response<>(body, null));
                else callback.onError(new Response<String>(null, error));
            }
        });
    }
}
