/*
 * Assigns ReleaseMsgManageActivity's sure and title labels, its releaseMsgList RecyclerView and
 * the noData label from the inflated layout, with no click wiring.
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

public class ReleaseMsgManageActivity_ViewBinding<T extends ReleaseMsgManageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ReleaseMsgManageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The list is required like the labels, so a layout without release_msg_list makes
    // construction fail.
    target.releaseMsgList = Utils.findRequiredViewAsType(source, R.id.release_msg_list, "field 'releaseMsgList'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind: target is null only after an earlier call, and without the
    // check the first field write would throw a NullPointerException instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSure = null;
    target.tvTitle = null;
    target.releaseMsgList = null;
    target.noData = null;

    this.target = null;
  }
}
