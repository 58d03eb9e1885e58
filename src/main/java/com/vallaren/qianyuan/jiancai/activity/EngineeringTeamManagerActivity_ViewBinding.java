/*
 * Binds the engineering-team form of EngineeringTeamManagerActivity: contact, mobile, store area,
 * industry type, address and shop message inputs, two row containers, an image list and four
 * clickable views. The team name text, the address selector, the upload image and the submit
 * button all send their clicks to the one target.onViewClicked method with the clicked view, so
 * that method must branch on the view's id. Three of the four clickable views are also stored on
 * the activity, while the submit button is held only by this binding. unbind nulls the activity
 * fields first, then removes each listener.
 */
package com.vallaren.qianyuan.jiancai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallaren.qianyuan.jiancai.R;

public class EngineeringTeamManagerActivity_ViewBinding<T extends EngineeringTeamManagerActivity> implements Unbinder {
  protected T target;

  /**
   * Private copies of the four click sources, kept so their listeners can still be removed after
   * the activity's own fields are nulled.
   */
  private View tvEngineeringTeamNameView;

  private View tvAddressSelectView;

  private View upDataImgView;

  private View btnConfirmSubmitView;

  @UiThread
  public EngineeringTeamManagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etContacts = Utils.findRequiredViewAsType(source, R.id.et_contacts, "field 'etContacts'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    // The description names both the field and the method, so the error for a missing id reports
    // every binding that needed it.
    view = Utils.findRequiredView(source, R.id.tv_engineering_team_name, "field 'tvEngineeringTeamName' and method 'onViewClicked'");
    target.tvEngineeringTeamName = Utils.castView(view, R.id.tv_engineering_team_name, "field 'tvEngineeringTeamName'", TextView.class);
    tvEngineeringTeamNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etStoreArea = Utils.findRequiredViewAsType(source, R.id.et_store_area, "field 'etStoreArea'", EditText.class);
    // tv_industry_type is bound as an EditText, so the layout must declare that id as an EditText
    // or a subclass, or the cast throws.
    target.tvIndustryType = Utils.findRequiredViewAsType(source, R.id.tv_industry_type, "field 'tvIndustryType'", EditText.class);
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
    target.etShopsMsg = Utils.findRequiredViewAsType(source, R.id.et_shops_msg, "field 'etShopsMsg'", EditText.class);
    target.llEngineeringTeamName = Utils.findRequiredViewAsType(source, R.id.ll_engineering_team_name, "field 'llEngineeringTeamName'", LinearLayout.class);
    target.llStoreArea = Utils.findRequiredViewAsType(source, R.id.ll_store_area, "field 'llStoreArea'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_address_select, "field 'tvAddressSelect' and method 'onViewClicked'");
    target.tvAddressSelect = Utils.castView(view, R.id.tv_address_select, "field 'tvAddressSelect'", TextView.class);
    tvAddressSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.up_data_img, "field 'upDataImg' and method 'onViewClicked'");
    // castView requires up_data_img to be an ImageView.
    target.upDataImg = Utils.castView(view, R.id.up_data_img, "field 'upDataImg'", ImageView.class);
    upDataImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvImgList = Utils.findRequiredViewAsType(source, R.id.rv_img_list, "field 'rvImgList'", RecyclerView.class);
    // btn_confirm_submit gets a click handler but no activity field, so the activity can reach it
    // only through onViewClicked's argument.
    view = Utils.findRequiredView(source, R.id.btn_confirm_submit, "method 'onViewClicked'");
    btnConfirmSubmitView = view;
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

    target.tvTitle = null;
    target.etContacts = null;
    target.etMobile = null;
    target.tvEngineeringTeamName = null;
    target.etStoreArea = null;
    target.tvIndustryType = null;
    target.etAddressDetail = null;
    target.etShopsMsg = null;
    target.llEngineeringTeamName = null;
    target.llStoreArea = null;
    target.tvAddressSelect = null;
    target.upDataImg = null;
    target.rvImgList = null;

    // These views are reached through the binding's own references because the matching activity
    // fields were set to null just above.
    tvEngineeringTeamNameView.setOnClickListener(null);
    tvEngineeringTeamNameView = null;
    tvAddressSelectView.setOnClickListener(null);
    tvAddressSelectView = null;
    upDataImgView.setOnClickListener(null);
    upDataImgView = null;
    btnConfirmSubmitView.setOnClickListener(null);
    btnConfirmSubmitView = null;

    // Clearing target last makes a later unbind call throw instead of repeating this work.
    this.target = null;
  }
}
