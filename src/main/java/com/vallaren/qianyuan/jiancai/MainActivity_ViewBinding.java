/*
 * Connects the views of MainActivity's layout to its fields. The constructor looks up a frame
 * container, five radio buttons and their radio group under source and stores them on target, and
 * unbind clears them again. unbind must come after construction and may run only once per
 * instance.
 */
package com.vallaren.qianyuan.jiancai;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from source or the view found is not of
    // the given class, so a layout change shows up here as a crash that names the field.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.rbHomePage = Utils.findRequiredViewAsType(source, R.id.rb_home_page, "field 'rbHomePage'", RadioButton.class);
    target.rbProduct = Utils.findRequiredViewAsType(source, R.id.rb_product, "field 'rbProduct'", RadioButton.class);
    target.rbRelease = Utils.findRequiredViewAsType(source, R.id.rb_release, "field 'rbRelease'", RadioButton.class);
    target.rbMsg = Utils.findRequiredViewAsType(source, R.id.rb_msg, "field 'rbMsg'", RadioButton.class);
    target.rbMy = Utils.findRequiredViewAsType(source, R.id.rb_my, "field 'rbMy'", RadioButton.class);
    target.mainRadioGroup = Utils.findRequiredViewAsType(source, R.id.main_radioGroup, "field 'mainRadioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.frameLayout = null;
    target.rbHomePage = null;
    target.rbProduct = null;
    target.rbRelease = null;
    target.rbMsg = null;
    target.rbMy = null;
    target.mainRadioGroup = null;

    this.target = null;
  }
}
