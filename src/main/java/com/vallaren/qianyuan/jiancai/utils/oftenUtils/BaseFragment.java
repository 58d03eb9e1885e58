/*
 * Fragments built on this class get their view through one fixed sequence: inflate the layout,
 * bind it with ButterKnife, run the three hooks, then return the view. Bound fields can be used
 * from initView until onDestroyView. Subclasses supply only the layout id and override the hooks
 * they need.
 */
package com.vallaren.qianyuan.jiancai.utils.oftenUtils;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base fragment: inflates getLayoutResID(), binds the views, then runs initView, initData and
 * initListener. The binding is released in onDestroyView.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set once for each created view and used only in onDestroyView, so it belongs to the current
     * view.
     */
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(getLayoutResID(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // The view is passed in because getView() still returns null until onCreateView has
        // returned.
        initView(view);
        initData();
        initListener();
        return view;
    }

    public abstract int getLayoutResID();

    public void initView(View view) {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound fields, so no field keeps the destroyed view alive.
        unbinder.unbind();
    }
}
