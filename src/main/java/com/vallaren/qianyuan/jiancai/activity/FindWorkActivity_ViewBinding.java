/*
 * Binds FindWorkActivity's contact, contact-way, team number, team profile and title inputs, the
 * page title, and three click sources that all call target.onViewClicked with the clicked view.
 * The three sources are the select_service_region text, the tv_sure text and the
 * ll_select_service_region row. The region text and its row are separate views with separate
 * listeners. unbind clears the eight activity fields, removes all three listeners, then drops the
 * target.
 */
package com.vallaren.qianyuan.jiancai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallaren.qianyuan.jiancai.R;

public class FindWorkActivity_ViewBinding<T extends FindWorkActivity> implements Unbinder {
  protected T target;

  private View selectServiceRegionView;

  private View tvSureView;

  /**
   * The row is held only here; the activity has no field for it.
   */
  private View llSelectServiceRegionView;

  @UiThread
  public FindWorkActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etContacts = Utils.findRequiredViewAsType(source, R.id.et_contacts, "field 'etContacts'", EditText.class);
    target.etContactWay = Utils.findRequiredViewAsType(source, R.id.et_contact_way, "field 'etContactWay'", EditText.class);
    target.etTeamNumber = Utils.findRequiredViewAsType(source, R.id.et_team_number, "field 'etTeamNumber'", EditText.class);
    target.etTeamProfile = Utils.findRequiredViewAsType(source, R.id.et_team_profile, "field 'etTeamProfile'", EditText.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    // select_service_region is looked up once and used both as the activity's TextView field and
    // as a click source.
    view = Utils.findRequiredView(source, R.id.select_service_region, "field 'selectServiceRegion' and method 'onViewClicked'");
    target.selectServiceRegion = Utils.castView(view, R.id.select_service_region, "field 'selectServiceRegion'", TextView.class);
    selectServiceRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // This row and select_service_region both deliver clicks, each passing its own view, so
    // onViewClicked receives different ids for them.
    view = Utils.findRequiredView(source, R.id.ll_select_service_region, "method 'onViewClicked'");
    llSelectServiceRegionView = view;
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

    target.etContacts = null;
    target.etContactWay = null;
    target.etTeamNumber = null;
    target.etTeamProfile = null;
    target.etTitle = null;
    target.selectServiceRegion = null;
    target.tvSure = null;
    target.tvTitle = null;

    // Listener removal must use these private references, since selectServiceRegion and tvSure on
    // the activity are already null.
    selectServiceRegionView.setOnClickListener(null);
    selectServiceRegionView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    llSelectServiceRegionView.setOnClickListener(null);
    llSelectServiceRegionView = null;

    this.target = null;
  }
}
