/*
 * Binds SearchActivity's back icon, search input, searchType label, pull-to-refresh list and
 * noData label. Taps on the back icon, the searchType label and the tv_search view go to
 * onViewClicked(View). The back icon and searchType are fields as well as click targets. tv_search
 * is a click target only, so the search action is reached only through the handler.
 */
package com.vallaren.qianyuan.jiancai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.vallaren.qianyuan.jiancai.R;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  private View searchTypeView;

  private View tvSearchView;

  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back icon is looked up once, and the same View is cast to ImageView for ivBack and given
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The search input has no listener, so reading its text is up to the activity's handlers.
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_type, "field 'searchType' and method 'onViewClicked'");
    target.searchType = Utils.castView(view, R.id.search_type, "field 'searchType'", TextView.class);
    searchTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // refreshListView must be a PullToRefreshListView from the pulltorefresh library, so an
    // ordinary ListView under this id fails the type check.
    target.refreshListView = Utils.findRequiredViewAsType(source, R.id.refresh_listView, "field 'refreshListView'", PullToRefreshListView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    // tv_search has no field on the activity; its holder exists only so unbind can clear the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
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

    target.ivBack = null;
    target.edSearch = null;
    target.searchType = null;
    target.refreshListView = null;
    target.noData = null;

    // Each listener captures the final target, so removing it is what releases the activity from
    // these views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    searchTypeView.setOnClickListener(null);
    searchTypeView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;

    this.target = null;
  }
}
