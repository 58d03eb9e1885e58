/*
 * Wires KefuActivity's title and number labels to its fields and its call button to onViewClicked,
 * and unbind undoes all of it. Every lookup is required, so construction fails if an id is missing
 * from the layout or has the wrong view type.
 */
package com.vallaren.qianyuan.jiancai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallaren.qianyuan.jiancai.R;

public class KefuActivity_ViewBinding<T extends KefuActivity> implements Unbinder {
  protected T target;

  private View btnCallPhoneView;

  @UiThread
  public KefuActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_call_phone, "method 'onViewClicked'");
    btnCallPhoneView = view;
    // Butter Knife's debouncing listener ignores further taps until the main thread runs a
    // re-enable step it posts after each accepted tap, so a fast double tap opens the dialer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws when unbind runs a second time, because the first call sets target to null at its
    // end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvMobile = null;

    btnCallPhoneView.setOnClickListener(null);
    btnCallPhoneView = null;

    this.target = null;
  }
}
