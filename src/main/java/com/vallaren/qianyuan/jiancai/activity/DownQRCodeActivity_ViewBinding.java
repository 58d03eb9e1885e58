/*
 * Binds DownQRCodeActivity's QR code image and logo. Clicks from four rows, rl_wx, rl_wx_p, rl_qq
 * and rl_qq_k, all go to the single target.onViewClicked method, which must tell them apart by the
 * clicked view's id. Each row is held in its own field so unbind can remove its listener, after
 * which unbind clears the two image fields and the target.
 */
package com.vallaren.qianyuan.jiancai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallaren.qianyuan.jiancai.R;

public class DownQRCodeActivity_ViewBinding<T extends DownQRCodeActivity> implements Unbinder {
  protected T target;

  /**
   * The four row views are not fields of the activity; these references exist only for unbind.
   */
  private View rlWxView;

  private View rlWxPView;

  private View rlQqView;

  private View rlQqKView;

  @UiThread
  public DownQRCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    // Only a click handler is bound here, so the row must exist in the layout but may be of any
    // View type.
    view = Utils.findRequiredView(source, R.id.rl_wx, "method 'onViewClicked'");
    rlWxView = view;
    // Every listener passes the clicked view through unchanged, so onViewClicked sees the row that
    // was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wx_p, "method 'onViewClicked'");
    rlWxPView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qq, "method 'onViewClicked'");
    rlQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qq_k, "method 'onViewClicked'");
    rlQqKView = view;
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

    target.ivQrCode = null;
    target.logo = null;

    // Each listener is set to null before its reference is dropped, which releases the target
    // captured by the listener.
    rlWxView.setOnClickListener(null);
    rlWxView = null;
    rlWxPView.setOnClickListener(null);
    rlWxPView = null;
    rlQqView.setOnClickListener(null);
    rlQqView = null;
    rlQqKView.setOnClickListener(null);
    rlQqKView = null;

    this.target = null;
  }
}
