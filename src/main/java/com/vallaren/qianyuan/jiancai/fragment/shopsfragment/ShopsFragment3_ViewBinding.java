/*
 * Binds a ShopsFragment3's contact, mobile, email and phone TextViews and the phone row. Only
 * tvMobile gets a debouncing listener, which forwards to onViewClicked. That view is kept in
 * tvMobileView so unbind can remove the listener before clearing the fields and the target.
 */
package com.vallaren.qianyuan.jiancai.fragment.shopsfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallaren.qianyuan.jiancai.R;

public class ShopsFragment3_ViewBinding<T extends ShopsFragment3> implements Unbinder {
  protected T target;

  private View tvMobileView;

  @UiThread
  public ShopsFragment3_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvContacts = Utils.findRequiredViewAsType(source, R.id.tv_contacts, "field 'tvContacts'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile' and method 'onViewClicked'");
    // tvMobile is both stored on the fragment and listened to; tvPhone and llPhone below get no
    // listener, so taps on them are not handled by this binding.
    target.tvMobile = Utils.castView(view, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    tvMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContacts = null;
    target.tvMobile = null;
    target.tvEmail = null;
    target.tvPhone = null;
    target.llPhone = null;

    // Detaching the listener drops its captured fragment reference.
    tvMobileView.setOnClickListener(null);
    tvMobileView = null;

    this.target = null;
  }
}
