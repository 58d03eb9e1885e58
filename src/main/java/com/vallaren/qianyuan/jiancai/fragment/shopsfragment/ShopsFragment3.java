/*
 * Shows the stored shop's contact person, mobile number and email from the shop info endpoint, and
 * lets a tap on the mobile number open the dialer with that number. initView hides the phone row,
 * reads the shop id into shId, starts the request and then asks for the CALL_PHONE permission. The
 * permission result is only logged. On status 0 the success callback fills the views and keeps the
 * mobile number in phoneNumber, which the click handler reads. Status 99 leads to LoginActivity
 * and clears preferences, and other statuses toast the server message.
 */
package com.vallaren.qianyuan.jiancai.fragment.shopsfragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.vallaren.qianyuan.jiancai.R;
import com.vallaren.qianyuan.jiancai.activity.LoginActivity;
import com.vallaren.qianyuan.jiancai.bean.ShopsMsgBean;
import com.vallaren.qianyuan.jiancai.res.UrlRes;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.BaseFragment;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.L;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.MyApp;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.SPUtils;
import com.vallaren.qianyuan.jiancai.utils.util.ToastUtils;
import com.vallaren.qianyuan.jiancai.utils.util.ViewUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * 联系人
 */
public class ShopsFragment3 extends BaseFragment {
    @BindView(R.id.tv_contacts)
    TextView tvContacts;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    /**
     * Stays null until a status-0 response arrives; the click handler checks this, so a tap before
     * the data loads does nothing.
     */
    String phoneNumber;
    String shId;
    ShopsMsgBean shopsMsgBean;

    @Override
    public int getLayoutResID() {
        return R.layout.shops_contacts_fragment;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // This runs before getShopsMsg because the request sends shId; a missing key gives the
        // empty string.
        shId = (String) SPUtils.get(MyApp.getInstance(), "shid", "");

        L.e("shId = ==", shId);
        // The phone row is hidden before any data loads, and nothing in this class shows it again.
        llPhone.setVisibility(View.GONE);
        getShopsMsg();
        // The permission request is made right after the network call starts; both run
        // independently and neither waits for the other.
        setPermission();
    }

    private void getShopsMsg() {
        ViewUtils.createLoadingDialog(getActivity());

        OkGo.<String>get(UrlRes.HOME_URL + UrlRes.Shops_msg)
                .params("shid", shId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {


                        L.e("商铺信息", response.body());

                        ViewUtils.cancelLoadingDialog();
                        // A late response is dropped once the view is gone, after the dialog has
                        // been closed.
                        if (getView() == null) return;
                        shopsMsgBean = JSON.parseObject(response.body(), ShopsMsgBean.class);
                        if (shopsMsgBean.getStatus() == 0) {

                            tvContacts.setText(shopsMsgBean.getData().getLxren());
                            tvMobile.setText(shopsMsgBean.getData().getLxfangshi());
                            tvEmail.setText(shopsMsgBean.getData().getLxyouxiang());
                            // The same value shown in tvMobile is kept for the dialer, so what is
                            // tapped matches what is dialled.
                            phoneNumber = shopsMsgBean.getData().getLxfangshi();
                        } else if (shopsMsgBean.getStatus() == 99) {
                            ToastUtils.showToast(MyApp.getInstance(), "请重新登录");
                            startActivity(new Intent(MyApp.getInstance(), LoginActivity.class));
                            getActivity().overridePendingTransition(R.anim.translatein, R.anim.translateout);
                            // All stored preferences are cleared after LoginActivity is started.
                            SPUtils.clear(MyApp.getInstance());

                        } else {
                            try {
                                ToastUtils.showToast(MyApp.getInstance(), shopsMsgBean.getMsg());
                            } catch (Exception e) {
                                e.printStackTrace();

                            }

                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ViewUtils.cancelLoadingDialog();
                        ToastUtils.showToast(MyApp.getInstance(), "连接不到服务器了,请检查网络");
                    }
                });
    }

    /**
     * Only tv_mobile is wired to this handler, so the switch has one case.
     */
    @OnClick({R.id.tv_mobile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_mobile:
                // 开启拨号页面，带电话号码。
                if(phoneNumber != null && !phoneNumber.isEmpty()) {
                    // ACTION_DIAL opens the dialer with the number filled in; the user still has
                    // to place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // A "tel:" URI is built from the raw number, for example 13800000000 becomes
                    // tel:13800000000.
                    Uri data = Uri.parse("tel:" + phoneNumber);

                    intent.setData(data);
                    startActivity(intent);
                }
                break;
        }
    }


    /**
     * Requests CALL_PHONE through RxPermissions and only logs the outcome; nothing else in this
     * class depends on that outcome.
     */
    private void setPermission() {
        RxPermissions rxPermission = new RxPermissions(getActivity());
        rxPermission
                .requestEach(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // requestEach emits one Permission per requested name, here one for
                        // CALL_PHONE, and the three branches cover granted, denied with rationale,
                        // and denied without it.
                        if (permission.granted) {
                            // 用户已经同意该权限
                            L.e("用户已经同意该权限", permission.name + " is granted.");
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那下次再次启动时，还会提示请求权限的对话框
                            L.e("用户拒绝了该权限", permission.name + " is denied. More info should be provided.");
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                            L.e("用户拒绝了该权限", permission.name + " is denied.");
                        }
                    }
                });
    }
}
