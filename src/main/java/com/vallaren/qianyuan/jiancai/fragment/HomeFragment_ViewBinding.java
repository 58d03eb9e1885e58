/*
 * Connects a HomeFragment to its inflated layout. The constructor looks up each required view in
 * source, stores it in the fragment's fields and wires two clickable views to the fragment's
 * onViewClicked; unbind later clears all of them. The two listener views are kept in this object
 * only so unbind can detach their listeners. Call unbind once, since a second call throws.
 */
package com.vallaren.qianyuan.jiancai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.vallaren.qianyuan.jiancai.R;
import com.sunfusheng.marqueeview.MarqueeView;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  private View tvAddressSelectView;

  private View btnSearchView;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    // Fetched as a plain View first, so the same object can be cast into the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.tv_address_select, "field 'tvAddressSelect' and method 'onViewClicked'");
    target.tvAddressSelect = Utils.castView(view, R.id.tv_address_select, "field 'tvAddressSelect'", TextView.class);
    tvAddressSelectView = view;
    // The debouncing listener drops repeated clicks delivered before the previous one has been
    // handled, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvShopsList = Utils.findRequiredViewAsType(source, R.id.rv_shops_list, "field 'rvShopsList'", RecyclerView.class);
    target.roAdImg = Utils.findRequiredViewAsType(source, R.id.ro_ad_img, "field 'roAdImg'", RollPagerView.class);
    target.rvShopsList1 = Utils.findRequiredViewAsType(source, R.id.rv_shops_list_1, "field 'rvShopsList1'", RecyclerView.class);
    target.rvImglist = Utils.findRequiredViewAsType(source, R.id.rv_shops_list_2, "field 'rvImglist'", RecyclerView.class);
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rvGoodsList'", RecyclerView.class);
    target.tvTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_text_title, "field 'tvTextTitle'", TextView.class);
    target.tvTextContent = Utils.findRequiredViewAsType(source, R.id.tv_text_content, "field 'tvTextContent'", TextView.class);
    target.hotline = Utils.findRequiredViewAsType(source, R.id.hotline, "field 'hotline'", TextView.class);
    target.hotline1 = Utils.findRequiredViewAsType(source, R.id.hotline_1, "field 'hotline1'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    target.tvTui = Utils.findRequiredViewAsType(source, R.id.tv_tui, "field 'tvTui'", TextView.class);
    // Written with its full package because the imported MarqueeView name refers to a different
    // class, used for marqueeView.
    target.homePageMv = Utils.findRequiredViewAsType(source, R.id.home_page_mv, "field 'homePageMv'", com.dalong.marqueeview.MarqueeView.class);
    // The search button only gets a listener; it has no field on the fragment, so btnSearchView is
    // the only reference to it.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    btnSearchView = view;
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
    target.marqueeView = null;
    target.tvAddressSelect = null;
    target.rvShopsList = null;
    target.roAdImg = null;
    target.rvShopsList1 = null;
    target.rvImglist = null;
    target.rvGoodsList = null;
    target.tvTextTitle = null;
    target.tvTextContent = null;
    target.hotline = null;
    target.hotline1 = null;
    target.noData = null;
    target.tvTui = null;
    target.homePageMv = null;

    // Listeners are removed before the views are dropped, so the views no longer keep the fragment
    // reachable through their click handlers.
    tvAddressSelectView.setOnClickListener(null);
    tvAddressSelectView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;

    this.target = null;
  }
}
