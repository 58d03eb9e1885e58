/*
 * Binds five TextViews of a ShopsFragment2 (location, address detail, industry, range and industry
 * message) with no click handling, and nulls them on unbind. Every lookup is required, so a layout
 * missing any of the five IDs, or holding another widget type there, fails at bind time rather
 * than when the fragment fills in the text.
 */
package com.vallaren.qianyuan.jiancai.fragment.shopsfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallaren.qianyuan.jiancai.R;

public class ShopsFragment2_ViewBinding<T extends ShopsFragment2> implements Unbinder {
  protected T target;

  @UiThread
  public ShopsFragment2_ViewBinding(T target, View source) {
    this.target = target;

    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.tvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tvRange'", TextView.class);
    target.tvIndustryMsg = Utils.findRequiredViewAsType(source, R.id.tv_industry_msg, "field 'tvIndustryMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is cleared only at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLocation = null;
    target.tvAddressDetail = null;
    target.tvIndustry = null;
    target.tvRange = null;
    target.tvIndustryMsg = null;

    this.target = null;
  }
}
