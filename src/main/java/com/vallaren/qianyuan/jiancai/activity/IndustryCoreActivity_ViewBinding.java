/*
 * Stores six text views of IndustryCoreActivity's layout on the activity: title, industry message,
 * contacts, mobile, email and location. There are no click bindings, so unbind only nulls these
 * fields and the target.
 */
package com.vallaren.qianyuan.jiancai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallaren.qianyuan.jiancai.R;

public class IndustryCoreActivity_ViewBinding<T extends IndustryCoreActivity> implements Unbinder {
  protected T target;

  @UiThread
  public IndustryCoreActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup throws if its id is absent or the view is not a TextView, so the layout must
    // supply all six.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIndustryMsg = Utils.findRequiredViewAsType(source, R.id.tv_industry_msg, "field 'tvIndustryMsg'", TextView.class);
    target.tvContacts = Utils.findRequiredViewAsType(source, R.id.tv_contacts, "field 'tvContacts'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvIndustryMsg = null;
    target.tvContacts = null;
    target.tvMobile = null;
    target.tvEmail = null;
    target.tvLocation = null;

    this.target = null;
  }
}
