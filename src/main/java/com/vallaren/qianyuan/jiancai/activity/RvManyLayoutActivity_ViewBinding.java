/*
 * Stores the rv_many_layout RecyclerView and the title label of RvManyLayoutActivity in its fields
 * and clears them in unbind; nothing here is clickable.
 */
package com.vallaren.qianyuan.jiancai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallaren.qianyuan.jiancai.R;

public class RvManyLayoutActivity_ViewBinding<T extends RvManyLayoutActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RvManyLayoutActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Construction fails if the layout lacks rv_many_layout or if that view is not a RecyclerView.
    target.rvManyLayout = Utils.findRequiredViewAsType(source, R.id.rv_many_layout, "field 'rvManyLayout'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvManyLayout = null;
    target.tvTitle = null;

    // Setting target to null last marks the binding spent, so the check above rejects any later
    // unbind.
    this.target = null;
  }
}
