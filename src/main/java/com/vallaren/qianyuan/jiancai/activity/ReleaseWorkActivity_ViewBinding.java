/*
 * Binds ReleaseWorkActivity's form: the title label, the contacts, contact-way, profile, demand
 * and title inputs, the work-location label and the sure label. Three views route taps to
 * onViewClicked(View): the selectWorkWhere label, the tvSure label and the ll_select_workWhere
 * container. unbind nulls the eight fields and detaches the three listeners.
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

public class ReleaseWorkActivity_ViewBinding<T extends ReleaseWorkActivity> implements Unbinder {
  protected T target;

  private View selectWorkWhereView;

  private View tvSureView;

  private View llSelectWorkWhereView;

  @UiThread
  public ReleaseWorkActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etContacts = Utils.findRequiredViewAsType(source, R.id.et_contacts, "field 'etContacts'", EditText.class);
    target.etContactWay = Utils.findRequiredViewAsType(source, R.id.et_contact_way, "field 'etContactWay'", EditText.class);
    // selectWorkWhere is a TextView used both as a field and as a click target, so one lookup
    // serves both.
    view = Utils.findRequiredView(source, R.id.select_work_where, "field 'selectWorkWhere' and method 'onViewClicked'");
    target.selectWorkWhere = Utils.castView(view, R.id.select_work_where, "field 'selectWorkWhere'", TextView.class);
    selectWorkWhereView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The profile and demand inputs are plain EditText fields with no listeners.
    target.etWorkProfile = Utils.findRequiredViewAsType(source, R.id.et_work_profile, "field 'etWorkProfile'", EditText.class);
    target.etWorkDemand = Utils.findRequiredViewAsType(source, R.id.et_work_demand, "field 'etWorkDemand'", EditText.class);
    // The sure label is bound between the inputs, but binding order does not matter for
    // correctness, because each lookup is independent.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    // The id keeps the mixed case ll_select_workWhere and must match the layout exactly, or
    // construction fails.
    view = Utils.findRequiredView(source, R.id.ll_select_workWhere, "method 'onViewClicked'");
    llSelectWorkWhereView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Taps on this container and on the selectWorkWhere label go to the same handler, each
        // passing its own View, so their ids tell them apart.
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.etContacts = null;
    target.etContactWay = null;
    target.selectWorkWhere = null;
    target.etWorkProfile = null;
    target.etWorkDemand = null;
    target.tvSure = null;
    target.etTitle = null;

    // Three holders are cleared to match the three listeners set above, and each holder is nulled
    // after detaching so the binding keeps no views.
    selectWorkWhereView.setOnClickListener(null);
    selectWorkWhereView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    llSelectWorkWhereView.setOnClickListener(null);
    llSelectWorkWhereView = null;

    this.target = null;
  }
}
