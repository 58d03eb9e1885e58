/*
 * Fetches a hotline number from the home-data endpoint, shows it, and opens the phone dialer with
 * it. initView shows a loading dialog and starts an asynchronous OkGo GET. Its callback fills both
 * the shared phoneNumber field and the tvMobile label. onViewClicked reads that field later, so
 * the call button does nothing until a status-0 response has arrived. A status of 99 sends the
 * user to LoginActivity and calls SPUtils.clear; any other status shows the server's message.
 */
package com.vallaren.qianyuan.jiancai.activity;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.vallaren.qianyuan.jiancai.R;
import com.vallaren.qianyuan.jiancai.bean.HomeDataShowBean;
import com.vallaren.qianyuan.jiancai.res.UrlRes;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.BaseActivity2;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.L;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.MyApp;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.SPUtils;
import com.vallaren.qianyuan.jiancai.utils.util.ToastUtils;
import com.vallaren.qianyuan.jiancai.utils.util.ViewUtils;

/**
 * 联系客服: shows the platform hotline and opens the dialer with it.
 */
public class KefuActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;

    /**
     * Stays null until a status-0 response arrives; it is written in the request callback and read
     * in the click handler.
     */
    String phoneNumber;

    @Override
    protected int getResourceId() {
        return R.layout.activity_kefu;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("联系客服");
        ViewUtils.createLoadingDialog(this);
        OkGo.<String>get(UrlRes.HOME_URL + UrlRes.Home_Show_Data)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        L.e("客服热线", response.body());
                        // The dialog is dismissed before parsing, so it is gone even if the body
                        // fails to parse below.
                        ViewUtils.cancelLoadingDialog();
                        HomeDataShowBean bean = JSON.parseObject(response.body(), HomeDataShowBean.class);
                        if (bean.getStatus() == 0) {
                            phoneNumber = bean.getData().getPtzsrxian();
                            tvMobile.setText(phoneNumber);
                        } else if (bean.getStatus() == 99) {
                            // On the re-login path, LoginActivity is started before SPUtils.clear
                            // runs, and this screen is not finished, so it stays beneath the login
                            // screen.
                            ToastUtils.showToast(MyApp.getInstance(), "请重新登录");
                            startActivity(new Intent(MyApp.getInstance(), LoginActivity.class));
                            overridePendingTransition(R.anim.translatein, R.anim.translateout);
                            SPUtils.clear(MyApp.getInstance());
                        } else {
                            ToastUtils.showToast(MyApp.getInstance(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On failure, phoneNumber keeps whatever value it had, so the button stays
                        // inert if no earlier load succeeded.
                        ViewUtils.cancelLoadingDialog();
                        ToastUtils.showToast(MyApp.getInstance(), "连接不到服务器了,请检查网络");
                    }
                });
    }

    @OnClick(R.id.btn_call_phone)
    public void onViewClicked() {
        // 开启拨号页面，带电话号码。
        if (phoneNumber != null && !phoneNumber.isEmpty()) {
            // ACTION_DIAL only puts the number into the dialer and the user still places the call;
            // for example, phoneNumber 4001234567 becomes the URI tel:4001234567.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
        }
    }
}
