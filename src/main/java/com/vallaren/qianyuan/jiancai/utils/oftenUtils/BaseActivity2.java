package com.vallaren.qianyuan.jiancai.utils.oftenUtils;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Base screen: sets the layout, binds the views, then runs initView, initData and initListener in
 * that order. Tracked by ActivityUtils while it lives.
 */
public abstract class BaseActivity2 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, so ActivityUtils holds each activity only
        // while it lives.
        ActivityUtils.getActivityManager().addActivity(this);
        setContentView(getResourceId());
        // Binding must follow setContentView, because ButterKnife looks the views up in the
        // content layout. Before this, the bound fields are null.
        ButterKnife.bind(this);
        // The hooks run after binding, so they can use bound views. initData runs before any
        // listener is attached.
        initView();
        initData();
        initListener();
    }

    protected abstract int getResourceId();

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    /**
     * Target of the header's android:onClick="onBack".
     */
    public void onBack(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityUtils.getActivityManager().removeActivity(this);
    }
}
