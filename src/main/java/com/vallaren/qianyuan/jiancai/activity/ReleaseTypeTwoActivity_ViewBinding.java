/*
 * Binds ReleaseTypeTwoActivity's sure label, title, selected-address label, two RecyclerViews and
 * upload image. Three views route taps to onViewClicked(View): the sure label, the image and the
 * ll_select_address container. The container is clickable, while its label tvSelectAddress is only
 * a field. The handler therefore receives the container, whose id is ll_select_address, rather
 * than the label.
 */
package com.vallaren.qianyuan.jiancai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallaren.qianyuan.jiancai.R;

public class ReleaseTypeTwoActivity_ViewBinding<T extends ReleaseTypeTwoActivity> implements Unbinder {
  protected T target;

  private View tvSureView;

  private View upDataImgView;

  private View llSelectAddressView;

  @UiThread
  public ReleaseTypeTwoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // tv_sure is both the tvSure field and a click target, so a single lookup feeds both and
    // castView checks that it is a TextView.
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
    target.tvSelectAddress = Utils.findRequiredViewAsType(source, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
    target.rvReleaseItem = Utils.findRequiredViewAsType(source, R.id.rv_release_item, "field 'rvReleaseItem'", RecyclerView.class);
    // The upload image is kept as upDataImg and also receives taps; castView fails unless it is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.up_data_img, "field 'upDataImg' and method 'onViewClicked'");
    target.upDataImg = Utils.castView(view, R.id.up_data_img, "field 'upDataImg'", ImageView.class);
    upDataImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // rvImgList and rvReleaseItem are separate required RecyclerViews with no listeners.
    target.rvImgList = Utils.findRequiredViewAsType(source, R.id.rv_img_list, "field 'rvImgList'", RecyclerView.class);
    // The activity has no field for this container; llSelectAddressView keeps it only so unbind
    // can detach the listener.
    view = Utils.findRequiredView(source, R.id.ll_select_address, "method 'onViewClicked'");
    llSelectAddressView = view;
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

    target.tvSure = null;
    target.tvTitle = null;
    target.tvSelectAddress = null;
    target.rvReleaseItem = null;
    target.upDataImg = null;
    target.rvImgList = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;
    upDataImgView.setOnClickListener(null);
    upDataImgView = null;
    // All three listeners set in the constructor are cleared here; a listener left attached would
    // still reach target.
    llSelectAddressView.setOnClickListener(null);
    llSelectAddressView = null;

    this.target = null;
  }
}
