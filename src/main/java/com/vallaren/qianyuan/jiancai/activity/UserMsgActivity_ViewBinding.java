/*
 * Binds a title and a user-name EditText to a UserMsgActivity and forwards clicks on btn_save to
 * its onViewClicked(View). The save button has no field in the activity, and the reference kept
 * here exists only so unbind can detach the listener. unbind clears both fields and the listener,
 * and it throws when called a second time.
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

public class UserMsgActivity_ViewBinding<T extends UserMsgActivity> implements Unbinder {
  protected T target;

  private View btnSaveView;

  @UiThread
  public UserMsgActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The handler receives the save button itself, the only view this binding routes to it.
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
    target.etUserName = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;

    this.target = null;
  }
}
