/*
 * Binds the required rv_collection_list RecyclerView into a CollectionFragment3 and clears the
 * field on unbind, with no listeners. A missing ID or a wrong widget type fails when binding, and
 * because target is nulled last, a repeat unbind throws.
 */
package com.vallaren.qianyuan.jiancai.fragment.collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallaren.qianyuan.jiancai.R;

public class CollectionFragment3_ViewBinding<T extends CollectionFragment3> implements Unbinder {
  protected T target;

  @UiThread
  public CollectionFragment3_ViewBinding(T target, View source) {
    this.target = target;

    target.rvCollectionList = Utils.findRequiredViewAsType(source, R.id.rv_collection_list, "field 'rvCollectionList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvCollectionList = null;

    this.target = null;
  }
}
