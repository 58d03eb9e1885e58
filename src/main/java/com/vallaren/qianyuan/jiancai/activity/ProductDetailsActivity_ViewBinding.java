/*
 * Wires a ProductDetailsActivity to its layout. The constructor looks up sixteen views in the
 * given root view, casts each to its declared type and stores it in the activity's field of the
 * same name. It also attaches click handlers to the sure icon and the collection checkbox, and
 * both forward to the activity's single onViewClicked. unbind reverses all of this and may run
 * only once per binding; afterwards the activity's view fields are null again.
 */
package com.vallaren.qianyuan.jiancai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.vallaren.qianyuan.jiancai.R;

/**
 * The type parameter lets a subclass binding reuse this code for an activity that extends
 * ProductDetailsActivity, while still writing to the same inherited fields.
 */
public class ProductDetailsActivity_ViewBinding<T extends ProductDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept as a plain View only so that unbind can remove the click listener attached in the
   * constructor; the activity's typed ivSure field is cleared separately.
   */
  private View ivSureView;

  private View tvCollectionView;

  /**
   * Must run on the UI thread. Each required lookup throws, naming the field in the message, if
   * the id is absent from source or the view has the wrong type, so a layout missing any of these
   * ids cannot be bound at all.
   */
  @UiThread
  public ProductDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Lookup and cast are split here, unlike the plain fields, because the untyped view is also
    // needed for the listener and for ivSureView.
    view = Utils.findRequiredView(source, R.id.iv_sure, "field 'ivSure' and method 'onViewClicked'");
    target.ivSure = Utils.castView(view, R.id.iv_sure, "field 'ivSure'", ImageView.class);
    ivSureView = view;
    // The debouncing base class ignores further clicks until the current one has been handled and
    // it has re-enabled itself, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.roGoodsImg = Utils.findRequiredViewAsType(source, R.id.ro_goods_img, "field 'roGoodsImg'", RollPagerView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    target.tvShopsName = Utils.findRequiredViewAsType(source, R.id.tv_shops_name, "field 'tvShopsName'", TextView.class);
    target.proveOk = Utils.findRequiredViewAsType(source, R.id.prove_ok, "field 'proveOk'", TextView.class);
    target.tvShopsAddress = Utils.findRequiredViewAsType(source, R.id.tv_shops_address, "field 'tvShopsAddress'", TextView.class);
    target.tvWebTitle = Utils.findRequiredViewAsType(source, R.id.tv_web_title, "field 'tvWebTitle'", TextView.class);
    target.webGoodsDetails = Utils.findRequiredViewAsType(source, R.id.web_goods_details, "field 'webGoodsDetails'", WebView.class);
    target.rvMoreGoods = Utils.findRequiredViewAsType(source, R.id.rv_more_goods, "field 'rvMoreGoods'", RecyclerView.class);
    target.tvContactBusiness = Utils.findRequiredViewAsType(source, R.id.tv_contact_business, "field 'tvContactBusiness'", TextView.class);
    target.tvGoShops = Utils.findRequiredViewAsType(source, R.id.tv_go_shops, "field 'tvGoShops'", TextView.class);
    target.tvGoodsDetails = Utils.findRequiredViewAsType(source, R.id.tv_goods_details, "field 'tvGoodsDetails'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onViewClicked'");
    target.tvCollection = Utils.castView(view, R.id.tv_collection, "field 'tvCollection'", CheckBox.class);
    tvCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  /**
   * Subclasses that override this must call through. Fields are cleared first, then listeners are
   * detached from the stored views, and target is nulled last; that final step is what makes a
   * second call throw.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ivSure = null;
    target.roGoodsImg = null;
    target.tvGoodsTitle = null;
    target.goodsPrice = null;
    target.tvShopsName = null;
    target.proveOk = null;
    target.tvShopsAddress = null;
    target.tvWebTitle = null;
    target.webGoodsDetails = null;
    target.rvMoreGoods = null;
    target.tvContactBusiness = null;
    target.tvGoShops = null;
    target.tvGoodsDetails = null;
    target.tvCollection = null;
    target.tvText = null;

    ivSureView.setOnClickListener(null);
    ivSureView = null;
    tvCollectionView.setOnClickListener(null);
    tvCollectionView = null;

    this.target = null;
  }
}
