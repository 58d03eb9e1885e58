/*
 * Wires ProductFragment's layout. The constructor stores the search button, ad banner, goods list,
 * three filter labels and no-data text into the fragment's fields. It routes clicks from the
 * search button and from the region, sorting and type rows to one onViewClicked. The listened
 * views are kept so unbind can detach them; unbind then clears the fields and marks the binding
 * spent, so calling it twice throws.
 */
package com.vallaren.qianyuan.jiancai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.vallaren.qianyuan.jiancai.R;

public class ProductFragment_ViewBinding<T extends ProductFragment> implements Unbinder {
  protected T target;

  private View btnSearchView;

  private View rlRegionView;

  private View rlSortingView;

  private View rlTypeView;

  @UiThread
  public ProductFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    // btnSearch is both a field and a click source, so the same view is stored on the fragment and
    // also kept here for unbind.
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.roAdImg = Utils.findRequiredViewAsType(source, R.id.ro_ad_img, "field 'roAdImg'", RollPagerView.class);
    target.rvListGoods = Utils.findRequiredViewAsType(source, R.id.rv_list_goods, "field 'rvListGoods'", RecyclerView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvSorting = Utils.findRequiredViewAsType(source, R.id.tv_sorting, "field 'tvSorting'", TextView.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    // The region, sorting and type rows get listeners but no fragment field; onViewClicked tells
    // them apart only by the clicked view's ID.
    view = Utils.findRequiredView(source, R.id.rl_region, "method 'onViewClicked'");
    rlRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sorting, "method 'onViewClicked'");
    rlSortingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_type, "method 'onViewClicked'");
    rlTypeView = view;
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
    // this.target is nulled only at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnSearch = null;
    target.roAdImg = null;
    target.rvListGoods = null;
    target.tvType = null;
    target.tvSorting = null;
    target.tvRegion = null;
    target.noData = null;

    // Removing the listeners drops their captured fragment reference.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    rlRegionView.setOnClickListener(null);
    rlRegionView = null;
    rlSortingView.setOnClickListener(null);
    rlSortingView = null;
    rlTypeView.setOnClickListener(null);
    rlTypeView = null;

    this.target = null;
  }
}
