/*
 * Binds a ShopsFragment1's listView, a MyGridView, and its noData text from the layout, with no
 * click listeners, and clears both on unbind.
 */
package com.vallaren.qianyuan.jiancai.fragment.shopsfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallaren.qianyuan.jiancai.R;
import com.vallaren.qianyuan.jiancai.view.MyGridView;

public class ShopsFragment1_ViewBinding<T extends ShopsFragment1> implements Unbinder {
  protected T target;

  @UiThread
  public ShopsFragment1_ViewBinding(T target, View source) {
    this.target = target;

    // Cast to MyGridView, so the layout must use that class, or a subclass, for this ID, or
    // binding fails.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MyGridView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared only at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.noData = null;

    this.target = null;
  }
}
