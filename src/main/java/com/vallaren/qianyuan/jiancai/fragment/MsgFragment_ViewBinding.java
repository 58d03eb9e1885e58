/*
 * Connects MsgFragment's view fields to a view hierarchy and sends clicks on two row views to the
 * fragment's onViewClicked. The constructor looks up every required view by id, casts where a type
 * is needed and assigns it to the fragment. It keeps the two clickable views in its own fields so
 * that unbind can detach their listeners later. unbind clears all of this and then nulls target,
 * so each binding can be unbound only once.
 */
package com.vallaren.qianyuan.jiancai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.vallaren.qianyuan.jiancai.R;

public class MsgFragment_ViewBinding<T extends MsgFragment> implements Unbinder {
  protected T target;

  private View rlXuQiuView;

  private View rlZhaoBView;

  @UiThread
  public MsgFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A view that is missing from source, or that has the wrong type, makes this lookup throw, and
    // the quoted text names the field in that error.
    target.tvXuQiu = Utils.findRequiredViewAsType(source, R.id.tv_xu_qiu, "field 'tvXuQiu'", TextView.class);
    target.xuQiuLine = Utils.findRequiredView(source, R.id.xu_qiu_line, "field 'xuQiuLine'");
    target.tvZhaoB = Utils.findRequiredViewAsType(source, R.id.tv_zhao_b, "field 'tvZhaoB'", TextView.class);
    target.zhaoBLine = Utils.findRequiredView(source, R.id.zhao_b_line, "field 'zhaoBLine'");
    target.rvListItems = Utils.findRequiredViewAsType(source, R.id.rv_list_items, "field 'rvListItems'", RecyclerView.class);
    target.rvReleaseItems = Utils.findRequiredViewAsType(source, R.id.rv_release_item, "field 'rvReleaseItems'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    target.roAdImg = Utils.findRequiredViewAsType(source, R.id.ro_ad_img, "field 'roAdImg'", RollPagerView.class);
    view = Utils.findRequiredView(source, R.id.rl_xu_qiu, "method 'onViewClicked'");
    rlXuQiuView = view;
    // The debouncing listener drops taps that arrive before the previous one has been handled, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zhao_b, "method 'onViewClicked'");
    rlZhaoBView = view;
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
    // unbind sets target to null at the end, so this check turns any second call into an exception
    // rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvXuQiu = null;
    target.xuQiuLine = null;
    target.tvZhaoB = null;
    target.zhaoBLine = null;
    target.rvListItems = null;
    target.rvReleaseItems = null;
    target.noData = null;
    target.roAdImg = null;

    // Removing the listener drops the anonymous class's reference to the fragment before this
    // binding forgets the view.
    rlXuQiuView.setOnClickListener(null);
    rlXuQiuView = null;
    rlZhaoBView.setOnClickListener(null);
    rlZhaoBView = null;

    this.target = null;
  }
}
