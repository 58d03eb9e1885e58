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

  private View view2131230776;

  @UiThread
  public AccountManage_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phoneNum, "field 'etPhoneNum'", EditText.class);
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.etAgainNewPassword = Utils.findRequiredViewAsType(source, R.id.et_again_new_password, "field 'etAgainNewPassword'", EditText.class);
    // 2131230776 is R.id.btn_save, pinned in res/values/public.xml.
    view = Utils.findRequiredView(source, 2131230776, "method 'onViewClicked'");
    view2131230776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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

    view2131230776.setOnClickListener(null);
    view2131230776 = null;

    this.target = null;
  }
}
