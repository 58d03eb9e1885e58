/*
 * Binds the shop application screen's views to fields of a ShopsApplyActivity and sends clicks
 * from four of those views to its onViewClicked(View). The constructor finds every view in the
 * given source by id and stores it in the activity's fields, so the activity can use those fields
 * only after this constructor has run. The four clickable views are also kept here so that unbind
 * can detach their listeners. unbind then clears every field and listener and marks the binding as
 * used, so a second call throws.
 */
package com.vallaren.qianyuan.jiancai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallaren.qianyuan.jiancai.R;

public class ShopsApplyActivity_ViewBinding<T extends ShopsApplyActivity> implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener. The activity holds its own typed reference
   * to the same view.
   */
  private View tvAddressSelectView;

  private View tvEngineeringTeamNameView;

  private View btnApplyShopsView;

  private View upDataImgView;

  @UiThread
  public ShopsApplyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a field and a listener, because
    // castView and setOnClickListener both work on the untyped view.
    View view;
    // Each lookup throws IllegalStateException naming the field if the id is missing from the
    // layout or the view is not of the requested class. A layout change that drops or retypes one
    // of these views therefore fails here, not later with a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.etStoreName = Utils.findRequiredViewAsType(source, R.id.et_store_name, "field 'etStoreName'", EditText.class);
    target.llStoreName = Utils.findRequiredViewAsType(source, R.id.ll_store_name, "field 'llStoreName'", LinearLayout.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.llTwoClassify = Utils.findRequiredViewAsType(source, R.id.ll_two_classify, "field 'llTwoClassify'", LinearLayout.class);
    target.llStoreArea = Utils.findRequiredViewAsType(source, R.id.ll_store_area, "field 'llStoreArea'", LinearLayout.class);
    target.llOneClassify = Utils.findRequiredViewAsType(source, R.id.ll_one_classify, "field 'llOneClassify'", LinearLayout.class);
    target.llThreeClassify = Utils.findRequiredViewAsType(source, R.id.ll_three_classify, "field 'llThreeClassify'", LinearLayout.class);
    target.llEngineeringTeamName = Utils.findRequiredViewAsType(source, R.id.ll_engineering_team_name, "field 'llEngineeringTeamName'", LinearLayout.class);
    target.etTwoClassify = Utils.findRequiredViewAsType(source, R.id.et_two_classify, "field 'etTwoClassify'", EditText.class);
    target.etStoreArea = Utils.findRequiredViewAsType(source, R.id.et_store_area, "field 'etStoreArea'", EditText.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.etThreeClassify = Utils.findRequiredViewAsType(source, R.id.et_three_classify, "field 'etThreeClassify'", EditText.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.etContacts = Utils.findRequiredViewAsType(source, R.id.et_contacts, "field 'etContacts'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    // findRequiredView followed by castView replaces the one-step lookup because this view also
    // gets a listener. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_address_select, "field 'tvAddressSelect' and method 'onViewClicked'");
    target.tvAddressSelect = Utils.castView(view, R.id.tv_address_select, "field 'tvAddressSelect'", TextView.class);
    tvAddressSelectView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been released on the next frame, so a quick double tap reaches the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All four clickable views share this handler, so onViewClicked must tell them apart by
        // clickedView's id, for example tv_address_select versus btn_apply_shops.
        target.onViewClicked(clickedView);
      }
    });
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
    target.etShopsMsg = Utils.findRequiredViewAsType(source, R.id.et_shops_msg, "field 'etShopsMsg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_engineering_team_name, "field 'tvEngineeringTeamName' and method 'onViewClicked'");
    target.tvEngineeringTeamName = Utils.castView(view, R.id.tv_engineering_team_name, "field 'tvEngineeringTeamName'", TextView.class);
    tvEngineeringTeamNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply_shops, "field 'btnApplyShops' and method 'onViewClicked'");
    target.btnApplyShops = Utils.castView(view, R.id.btn_apply_shops, "field 'btnApplyShops'", Button.class);
    btnApplyShopsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etOneClassify = Utils.findRequiredViewAsType(source, R.id.et_one_classify, "field 'etOneClassify'", EditText.class);
    view = Utils.findRequiredView(source, R.id.up_data_img, "field 'upDataImg' and method 'onViewClicked'");
    target.upDataImg = Utils.castView(view, R.id.up_data_img, "field 'upDataImg'", ImageView.class);
    upDataImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvImgList = Utils.findRequiredViewAsType(source, R.id.rv_img_list, "field 'rvImgList'", RecyclerView.class);
    // Requested as an EditText, so the layout's tv_industry_type must be an EditText or a
    // subclass, or this lookup throws.
    target.tvIndustryType = Utils.findRequiredViewAsType(source, R.id.tv_industry_type, "field 'tvIndustryType'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the field to a local lets the null check and all the clearing below work on the same
    // value.
    T target = this.target;
    // target is null only after an earlier unbind, so this check makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields drops the activity's references to the views. After unbind, any access
    // to one of them gives a NullPointerException.
    target.tvTitle = null;
    target.tv1 = null;
    target.etStoreName = null;
    target.llStoreName = null;
    target.tv2 = null;
    target.llTwoClassify = null;
    target.llStoreArea = null;
    target.llOneClassify = null;
    target.llThreeClassify = null;
    target.llEngineeringTeamName = null;
    target.etTwoClassify = null;
    target.etStoreArea = null;
    target.tv3 = null;
    target.etThreeClassify = null;
    target.tv4 = null;
    target.etContacts = null;
    target.etMobile = null;
    target.etEmail = null;
    target.tvAddressSelect = null;
    target.etAddressDetail = null;
    target.etShopsMsg = null;
    target.tvEngineeringTeamName = null;
    target.btnApplyShops = null;
    target.etOneClassify = null;
    target.upDataImg = null;
    target.rvImgList = null;
    target.tvIndustryType = null;

    // Removing each listener breaks the path from the view back to target through the target
    // captured in the listener. The stored views are then dropped as well.
    tvAddressSelectView.setOnClickListener(null);
    tvAddressSelectView = null;
    tvEngineeringTeamNameView.setOnClickListener(null);
    tvEngineeringTeamNameView = null;
    btnApplyShopsView.setOnClickListener(null);
    btnApplyShopsView = null;
    upDataImgView.setOnClickListener(null);
    upDataImgView = null;

    // Marks the binding as used, so a later unbind fails at the check above.
    this.target = null;
  }
}
