/*
 * Binds EditKeywordActivity's three classify input fields with their containers, the sure button
 * and the header views. A click on btn_sure calls target.onViewClicked with no argument, and that
 * handler is reached only from btn_sure. unbind clears every field, detaches the button listener,
 * then drops the target.
 */
package com.vallaren.qianyuan.jiancai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallaren.qianyuan.jiancai.R;

public class EditKeywordActivity_ViewBinding<T extends EditKeywordActivity> implements Unbinder {
  protected T target;

  /**
   * A copy separate from target.btnSure, which unbind nulls on the activity; this one is kept
   * until the listener has been removed.
   */
  private View btnSureView;

  @UiThread
  public EditKeywordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etOneClassify = Utils.findRequiredViewAsType(source, R.id.et_one_classify, "field 'etOneClassify'", EditText.class);
    target.llOneClassify = Utils.findRequiredViewAsType(source, R.id.ll_one_classify, "field 'llOneClassify'", LinearLayout.class);
    target.etTwoClassify = Utils.findRequiredViewAsType(source, R.id.et_two_classify, "field 'etTwoClassify'", EditText.class);
    target.llTwoClassify = Utils.findRequiredViewAsType(source, R.id.ll_two_classify, "field 'llTwoClassify'", LinearLayout.class);
    target.etThreeClassify = Utils.findRequiredViewAsType(source, R.id.et_three_classify, "field 'etThreeClassify'", EditText.class);
    target.llThreeClassify = Utils.findRequiredViewAsType(source, R.id.ll_three_classify, "field 'llThreeClassify'", LinearLayout.class);
    // btn_sure is both a field and a click source, so it is found once as a plain View and then
    // cast; the description names both uses for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    // castView throws if the view found under btn_sure is not a Button.
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    // The header lookups follow the button, but each lookup is independent of the others, so their
    // order has no effect.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etOneClassify = null;
    target.llOneClassify = null;
    target.etTwoClassify = null;
    target.llTwoClassify = null;
    target.etThreeClassify = null;
    target.llThreeClassify = null;
    target.btnSure = null;
    target.header = null;
    target.ivBack = null;
    target.layoutBack = null;
    target.tvSure = null;
    target.tvTitle = null;

    // Listener removal uses the binding's own reference because target.btnSure has already been
    // set to null above.
    btnSureView.setOnClickListener(null);
    btnSureView = null;

    this.target = null;
  }
}
