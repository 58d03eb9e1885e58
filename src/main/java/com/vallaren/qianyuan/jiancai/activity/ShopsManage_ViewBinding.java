/*
 * Binds the title, shop name and keyword views of the shop management screen to a ShopsManage, and
 * sends clicks on the edit button to its no-argument onViewClicked. The button has no field in the
 * activity and is kept here only so unbind can remove its listener. unbind clears the three fields
 * and the listener, and it throws if called twice.
 */
package com.vallaren.qianyuan.jiancai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallaren.qianyuan.jiancai.R;

public class ShopsManage_ViewBinding<T extends ShopsManage> implements Unbinder {
  protected T target;

  private View btnEditKeywordView;

  @UiThread
  public ShopsManage_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvShopsName = Utils.findRequiredViewAsType(source, R.id.tv_shops_name, "field 'tvShopsName'", TextView.class);
    target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'tvKeyword'", TextView.class);
    // Looked up without a cast because only the listener needs this view. The call still throws if
    // btn_edit_keyword is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_edit_keyword, "method 'onViewClicked'");
    btnEditKeywordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvShopsName = null;
    target.tvKeyword = null;

    btnEditKeywordView.setOnClickListener(null);
    btnEditKeywordView = null;

    this.target = null;
  }
}
