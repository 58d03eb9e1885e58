/*
 * Binds ReleaseMsgTypeActivity's title, region and sorting labels, its rvList and the noData
 * label. The region and sorting labels are made clickable through onViewClicked(View). Both
 * clickable views are also fields, so each is looked up once and cast, and a separate holder keeps
 * it for unbind.
 */
package com.vallaren.qianyuan.jiancai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallaren.qianyuan.jiancai.R;

public class ReleaseMsgTypeActivity_ViewBinding<T extends ReleaseMsgTypeActivity> implements Unbinder {
  protected T target;

  private View tvRegionView;

  private View tvSortingView;

  @UiThread
  public ReleaseMsgTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Region and sorting taps both reach onViewClicked(View) with this same instance, so its id
    // tv_region identifies the tap.
    view = Utils.findRequiredView(source, R.id.tv_region, "field 'tvRegion' and method 'onViewClicked'");
    target.tvRegion = Utils.castView(view, R.id.tv_region, "field 'tvRegion'", TextView.class);
    tvRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sorting, "field 'tvSorting' and method 'onViewClicked'");
    target.tvSorting = Utils.castView(view, R.id.tv_sorting, "field 'tvSorting'", TextView.class);
    tvSortingView = view;
    // Butter Knife keeps its debouncing flag across all its listeners, so a tap on sorting right
    // after one on region can be dropped too, not just a repeat tap on one view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // rvList and noData are plain fields with no listeners, so they need no holders.
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvRegion = null;
    target.tvSorting = null;
    target.rvList = null;
    target.noData = null;

    // Only the two holders set in the constructor are detached; a new clickable view needs a
    // matching pair of lines here.
    tvRegionView.setOnClickListener(null);
    tvRegionView = null;
    tvSortingView.setOnClickListener(null);
    tvSortingView = null;

    this.target = null;
  }
}
