/*
 * Ties AccountManage's title, phone and three password fields to its layout and routes clicks on
 * the save button to target.onViewClicked with the clicked view. unbind reverses both steps and
 * may run only once.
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

public class AccountManage_ViewBinding<T extends AccountManage> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener; the save button itself is not stored on
   * target.
   */
  private View btnSaveView;

  @UiThread
  public AccountManage_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phoneNum, "field 'etPhoneNum'", EditText.class);
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.etAgainNewPassword = Utils.findRequiredViewAsType(source, R.id.et_again_new_password, "field 'etAgainNewPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    btnSaveView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the earlier one has been
    // handled, so a fast double tap does not call onViewClicked twice.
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

    target.tvTitle = null;
    target.etPhoneNum = null;
    target.etOldPwd = null;
    target.etNewPassword = null;
    target.etAgainNewPassword = null;

    // Removing the listener drops its captured reference to target, so the button no longer keeps
    // the activity reachable after unbinding.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;

    this.target = null;
  }
}
