/*
 * Binds ForgetPwdActivity's phone number, SMS code, password and repeat-password inputs and two
 * buttons. btn_send_sms is kept on the activity as btnSendSms, and btn_login is only a click
 * source. Both buttons call target.onViewClicked with the clicked view. unbind nulls the inputs
 * and btnSendSms, then detaches both listeners.
 */
package com.vallaren.qianyuan.jiancai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallaren.qianyuan.jiancai.R;

public class ForgetPwdActivity_ViewBinding<T extends ForgetPwdActivity> implements Unbinder {
  protected T target;

  private View btnSendSmsView;

  private View btnLoginView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phoneNum, "field 'etPhoneNum'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    // btn_send_sms is stored on the activity as a Button; castView throws if the layout uses
    // another type.
    view = Utils.findRequiredView(source, R.id.btn_send_sms, "field 'btnSendSms' and method 'onViewClicked'");
    target.btnSendSms = Utils.castView(view, R.id.btn_send_sms, "field 'btnSendSms'", Button.class);
    btnSendSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etAgainPassword = Utils.findRequiredViewAsType(source, R.id.et_again_password, "field 'etAgainPassword'", EditText.class);
    // btn_login has no activity field; its only binding is the click handler.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    btnLoginView = view;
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

    target.etPhoneNum = null;
    target.etSmsCode = null;
    target.btnSendSms = null;
    target.etPassword = null;
    target.etAgainPassword = null;

    // The debounced listeners hold target, so they are cleared before this binding drops its view
    // references.
    btnSendSmsView.setOnClickListener(null);
    btnSendSmsView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;

    this.target = null;
  }
}
