/*
 * Wires the My tab's layout to a MyFragment. The constructor finds each view by ID in source and
 * stores the typed ones into the fragment's fields. It gives twelve views a debouncing click
 * listener that forwards every click to the single onViewClicked, which must tell them apart by
 * the clicked view. The listened views are also kept here so unbind can detach them. After unbind
 * the fragment's bound fields are null, and a second call throws.
 */
package com.vallaren.qianyuan.jiancai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallaren.qianyuan.jiancai.R;

public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  /**
   * The bound fragment; it is null after unbind, which is what makes a repeat unbind throw.
   */
  protected T target;

  /**
   * Each of these twelve fields keeps a listened view only so unbind can remove its listener;
   * nothing else here reads them.
   */
  private View ivUserHeadView;

  private View llShopsApplyView;

  private View llShopsManageView;

  private View llShareView;

  private View vipGradeView;

  private View llMyCollectionView;

  private View llReleaseMsgManageView;

  private View rlUserMsgView;

  private View llKefuView;

  private View llAccountManageView;

  private View btnExitView;

  private View llAuthenticationView;

  @UiThread
  public MyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead' and method 'onViewClicked'");
    // castView checks the found view against the field's widget type, so swapping the widget in
    // the layout fails at bind time rather than on first use.
    target.ivUserHead = Utils.castView(view, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    ivUserHeadView = view;
    // Debouncing drops a click that arrives before the previous one is reset, so a quick double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shops_apply, "field 'llShopsApply' and method 'onViewClicked'");
    target.llShopsApply = Utils.castView(view, R.id.ll_shops_apply, "field 'llShopsApply'", LinearLayout.class);
    llShopsApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shops_manage, "field 'llShopsManage' and method 'onViewClicked'");
    target.llShopsManage = Utils.castView(view, R.id.ll_shops_manage, "field 'llShopsManage'", LinearLayout.class);
    llShopsManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These are bound as fields only and get no listener here, so taps on them are not handled by
    // this binding.
    target.llEngineeringManage = Utils.findRequiredViewAsType(source, R.id.ll_engineering_manage, "field 'llEngineeringManage'", LinearLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_grade, "field 'vipGrade' and method 'onViewClicked'");
    target.vipGrade = Utils.castView(view, R.id.vip_grade, "field 'vipGrade'", TextView.class);
    vipGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.ivGoSettings = Utils.findRequiredViewAsType(source, R.id.iv_go_settings, "field 'ivGoSettings'", ImageView.class);
    // Taken as a plain View with no cast, so any widget type with this ID is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // From here on the views get listeners but no fragment field; the fragment can tell them apart
    // only by the clicked view's ID.
    view = Utils.findRequiredView(source, R.id.ll_my_collection, "method 'onViewClicked'");
    llMyCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_release_msg_manage, "method 'onViewClicked'");
    llReleaseMsgManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_msg, "method 'onViewClicked'");
    rlUserMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kefu, "method 'onViewClicked'");
    llKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_manage, "method 'onViewClicked'");
    llAccountManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit, "method 'onViewClicked'");
    btnExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_authentication, "method 'onViewClicked'");
    llAuthenticationView = view;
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
    // this.target is nulled only at the end of this method, so a second call lands here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears only the fragment's view fields; the seven listener-only views have no field to
    // clear.
    target.ivUserHead = null;
    target.llShopsApply = null;
    target.llShopsManage = null;
    target.llEngineeringManage = null;
    target.tvUserName = null;
    target.llShare = null;
    target.vipGrade = null;
    target.tvIntegral = null;
    target.ivGoSettings = null;
    target.view = null;

    // Detaching each listener drops its captured reference to the fragment, so the view tree no
    // longer reaches the fragment through the anonymous classes.
    ivUserHeadView.setOnClickListener(null);
    ivUserHeadView = null;
    llShopsApplyView.setOnClickListener(null);
    llShopsApplyView = null;
    llShopsManageView.setOnClickListener(null);
    llShopsManageView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    vipGradeView.setOnClickListener(null);
    vipGradeView = null;
    llMyCollectionView.setOnClickListener(null);
    llMyCollectionView = null;
    llReleaseMsgManageView.setOnClickListener(null);
    llReleaseMsgManageView = null;
    rlUserMsgView.setOnClickListener(null);
    rlUserMsgView = null;
    llKefuView.setOnClickListener(null);
    llKefuView = null;
    llAccountManageView.setOnClickListener(null);
    llAccountManageView = null;
    btnExitView.setOnClickListener(null);
    btnExitView = null;
    llAuthenticationView.setOnClickListener(null);
    llAuthenticationView = null;

    // The last step, which marks the binding as spent.
    this.target = null;
  }
}
