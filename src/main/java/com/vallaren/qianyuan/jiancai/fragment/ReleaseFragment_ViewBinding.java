/*
 * ButterKnife binder for ReleaseFragment: the constructor assigns the category grid and the
 * carousel from the inflated view, and unbind nulls both fields and forgets the fragment.
 */
package com.vallaren.qianyuan.jiancai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.vallaren.qianyuan.jiancai.R;

public class ReleaseFragment_ViewBinding<T extends ReleaseFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ReleaseFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or has the wrong view type; the quoted
        // text names the field in that error.
        target.rvRelease = Utils.findRequiredViewAsType(source, R.id.rv_release, "field 'rvRelease'", RecyclerView.class);
        target.roAdImg = Utils.findRequiredViewAsType(source, R.id.ro_ad_img, "field 'roAdImg'", RollPagerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind works once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rvRelease = null;
        target.roAdImg = null;

        this.target = null;
    }
}
