package com.vallaren.qianyuan.jiancai.utils.oftenUtils;

import android.app.Application;

/**
 * The application; its instance is the Context used all over the app.
 */
public class MyApp extends Application {

    private static MyApp instance;

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only here, so getInstance returns null until the application has been created.
        instance = this;
    }
}
