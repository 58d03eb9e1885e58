/*
 * Stores nine views of EngineeringTeamDetailsActivity's layout on the activity. Eight are text
 * views, for the message theme, explanation, mobile, date, title and three work fields, and one is
 * an image RecyclerView. No click handlers are bound, so unbind only nulls the fields and the
 * target.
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

public class EngineeringTeamDetailsActivity_ViewBinding<T extends EngineeringTeamDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EngineeringTeamDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvMsgTheme = Utils.findRequiredViewAsType(source, R.id.tv_msg_theme, "field 'tvMsgTheme'", TextView.class);
    target.tvMsgExplain = Utils.findRequiredViewAsType(source, R.id.tv_msg_explain, "field 'tvMsgExplain'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
    // Only the RecyclerView itself is bound; this class sets no adapter or layout manager on it.
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvWorkDemand = Utils.findRequiredViewAsType(source, R.id.tv_work_demand, "field 'tvWorkDemand'", TextView.class);
    target.tvWorkAddress = Utils.findRequiredViewAsType(source, R.id.tv_work_address, "field 'tvWorkAddress'", TextView.class);
    target.tvWorkIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_work_introduce, "field 'tvWorkIntroduce'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMsgTheme = null;
    target.tvMsgExplain = null;
    target.tvMobile = null;
    target.tvDateTime = null;
    target.rvImg = null;
    target.tvTitle = null;
    target.tvWorkDemand = null;
    target.tvWorkAddress = null;
    target.tvWorkIntroduce = null;

    // Clearing target last is what makes a repeated unbind detectable by the check above.
    this.target = null;
  }
}
