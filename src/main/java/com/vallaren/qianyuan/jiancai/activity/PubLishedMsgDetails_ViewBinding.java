/*
 * Binds the detail screen's views into PubLishedMsgDetails: its scroll container, text labels,
 * image RecyclerView and noData label. Taps on the collect checkbox and on the call button go to
 * onViewClicked(View). The checkbox is both a field and a click target, so it is found once and
 * then type-checked. The call button is only a click target and has no field. unbind reverses both
 * parts and leaves the binding unusable.
 */
package com.vallaren.qianyuan.jiancai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallaren.qianyuan.jiancai.R;

public class PubLishedMsgDetails_ViewBinding<T extends PubLishedMsgDetails> implements Unbinder {
  protected T target;

  private View tvCollectionView;

  private View btnCallPhoneView;

  @UiThread
  public PubLishedMsgDetails_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMsgTheme = Utils.findRequiredViewAsType(source, R.id.tv_msg_theme, "field 'tvMsgTheme'", TextView.class);
    target.tvMsgExplain = Utils.findRequiredViewAsType(source, R.id.tv_msg_explain, "field 'tvMsgExplain'", TextView.class);
    // One lookup serves both the tvCollect field and the click listener, and the message names
    // both uses so a missing id reports them together.
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollect' and method 'onViewClicked'");
    // castView fails if the view under tv_collection is not a CheckBox; the field is called
    // tvCollect, while the id and the holder use tv_collection.
    target.tvCollect = Utils.castView(view, R.id.tv_collection, "field 'tvCollect'", CheckBox.class);
    tvCollectionView = view;
    // CompoundButton toggles its checked state in performClick before the listener runs, so
    // onViewClicked sees the new state of tvCollect.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
    target.tvWorkAddress = Utils.findRequiredViewAsType(source, R.id.tv_work_address, "field 'tvWorkAddress'", TextView.class);
    target.tvWorkDemand = Utils.findRequiredViewAsType(source, R.id.tv_work_demand, "field 'tvWorkDemand'", TextView.class);
    target.tvWorkIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_work_introduce, "field 'tvWorkIntroduce'", TextView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    // The call button gets only a holder, so the activity sees it just as the View argument of
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_call_phone, "method 'onViewClicked'");
    btnCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scroll = null;
    target.tvTitle = null;
    target.tvMsgTheme = null;
    target.tvMsgExplain = null;
    target.tvCollect = null;
    target.tvDateTime = null;
    target.tvWorkAddress = null;
    target.tvWorkDemand = null;
    target.tvWorkIntroduce = null;
    target.rvImg = null;
    target.noData = null;

    // Each listener captures target, so detaching them keeps the activity from staying reachable
    // through these views.
    tvCollectionView.setOnClickListener(null);
    tvCollectionView = null;
    btnCallPhoneView.setOnClickListener(null);
    btnCallPhoneView = null;

    this.target = null;
  }
}
