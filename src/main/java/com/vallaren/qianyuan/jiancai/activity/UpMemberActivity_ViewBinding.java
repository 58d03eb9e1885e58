/*
 * Binds a title, an engineering team name view and the btn_sure button to fields of an
 * UpMemberActivity. Clicks on the team name view and on the button both go to the same
 * onViewClicked(View), which has to branch on the clicked view's id. Both clickable views are kept
 * here so unbind can detach their listeners after clearing the three fields, and a second unbind
 * throws.
 */
package com.vallaren.qianyuan.jiancai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallaren.qianyuan.jiancai.R;

public class UpMemberActivity_ViewBinding<T extends UpMemberActivity> implements Unbinder {
  protected T target;

  private View tvEngineeringTeamNameView;

  private View btnSureView;

  @UiThread
  public UpMemberActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_engineering_team_name, "field 'tvEngineeringTeamName' and method 'onViewClicked'");
    target.tvEngineeringTeamName = Utils.castView(view, R.id.tv_engineering_team_name, "field 'tvEngineeringTeamName'", TextView.class);
    tvEngineeringTeamNameView = view;
    // The listener is debounced, so a rapid second tap on either view is dropped before it reaches
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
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
    // target is null only after an earlier unbind, so this check makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvEngineeringTeamName = null;
    target.btnSure = null;

    tvEngineeringTeamNameView.setOnClickListener(null);
    tvEngineeringTeamNameView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;

    this.target = null;
  }
}
