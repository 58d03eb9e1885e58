/*
 * Binds fourteen views of the shop details screen to fields of a ShopsDetailsActivity and clears
 * them again in unbind. No click listeners are attached here, so the activity has to set up any
 * click handling on these views itself. The constructor must run before the activity reads these
 * fields, and unbind may run only once.
 */
package com.vallaren.qianyuan.jiancai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallaren.qianyuan.jiancai.R;

public class ShopsDetailsActivity_ViewBinding<T extends ShopsDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShopsDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // ivShare is looked up under iv_sure, and tvCollect under tv_collection as a CheckBox. Field
    // names and ids differ here, so renaming either id in the layout means changing this lookup to
    // match.
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_sure, "field 'ivShare'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollect'", CheckBox.class);
    target.rlData = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rlData'", RelativeLayout.class);
    target.tvShopsName = Utils.findRequiredViewAsType(source, R.id.tv_shops_name, "field 'tvShopsName'", TextView.class);
    target.tvShopsAddress = Utils.findRequiredViewAsType(source, R.id.tv_shops_address, "field 'tvShopsAddress'", TextView.class);
    target.rgSelect = Utils.findRequiredViewAsType(source, R.id.rg_select, "field 'rgSelect'", RadioGroup.class);
    // These three are requested as RadioButton, so the layout views must be RadioButtons or a
    // subclass, or the lookup throws.
    target.cbAllGoods = Utils.findRequiredViewAsType(source, R.id.cb_all_goods, "field 'cbAllGoods'", RadioButton.class);
    target.cbBasicMsg = Utils.findRequiredViewAsType(source, R.id.cb_basic_msg, "field 'cbBasicMsg'", RadioButton.class);
    target.cbContactShop = Utils.findRequiredViewAsType(source, R.id.cb_contact_shop, "field 'cbContactShop'", RadioButton.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.ivShopsImg = Utils.findRequiredViewAsType(source, R.id.iv_shops_img, "field 'ivShopsImg'", ImageView.class);
    target.proveOk = Utils.findRequiredViewAsType(source, R.id.prove_ok, "field 'proveOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because the first one ends by nulling target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this point the activity's view fields are null, so code that runs after unbind must
    // not touch them.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.tvCollect = null;
    target.rlData = null;
    target.tvShopsName = null;
    target.tvShopsAddress = null;
    target.rgSelect = null;
    target.cbAllGoods = null;
    target.cbBasicMsg = null;
    target.cbContactShop = null;
    target.frameLayout = null;
    target.ivShopsImg = null;
    target.proveOk = null;

    this.target = null;
  }
}
