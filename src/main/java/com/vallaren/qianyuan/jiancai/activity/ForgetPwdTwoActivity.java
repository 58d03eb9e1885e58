/*
 * Password change screen with the same flow as the reset screen: it collects a phone number, an
 * SMS code and a new password typed twice. onViewClicked sends the SMS request after a phone
 * check, or the change request after judge validates all fields. initView sets the title text, and
 * both requests show a loading dialog that their callbacks close. Status 0 counts as success,
 * while status 99 from the change request opens the login screen and clears stored preferences. A
 * 60-second countdown in timer locks the SMS button and is cancelled in onDestroy.
 */
package com.vallaren.qianyuan.jiancai.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.vallaren.qianyuan.jiancai.R;
import com.vallaren.qianyuan.jiancai.bean.BaseBean;
import com.vallaren.qianyuan.jiancai.res.UrlRes;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.BaseActivity2;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.JSONUtils;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.L;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.MyApp;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.RegUtils;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.SPUtils;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.StringUtils;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.T;
import com.vallaren.qianyuan.jiancai.utils.util.ToastUtils;
import com.vallaren.qianyuan.jiancai.utils.util.ViewUtils;

public class ForgetPwdTwoActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phoneNum)
    EditText etPhoneNum;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.btn_send_sms)
    Button btnSendSms;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_again_password)
    EditText etAgainPassword;

    private int tag;
    /**
     * Last parsed replies of the change request and the SMS request, replaced on each response.
     */
    BaseBean baseBean, sendSmsBean;
    /**
     * Holds the running countdown so onDestroy can cancel it; it is null until an SMS send
     * succeeds.
     */
    CountDownTimer timer;

    @Override
    protected int getResourceId() {
        return R.layout.activity_forget_pwd_two;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("修改密码");
    }

    @OnClick({R.id.btn_send_sms, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send_sms:
                // Only the phone field gates the SMS request: an empty field is rejected first,
                // then a number that fails RegUtils.isMobileNumber.
                if (StringUtils.getEditTextData(etPhoneNum).isEmpty()) {
                    ToastUtils.showToast(MyApp.getInstance(), "请先输入接受验证码的手机号");
                } else if (!RegUtils.isMobileNumber(StringUtils.getEditTextData(etPhoneNum))) {
                    ToastUtils.showToast(MyApp.getInstance(), "请先输入正确的手机号");
                } else {
                    sendSms();
                }
                break;
            case R.id.btn_login:
                if (judge()) {
                    submitForgetPwd();
                }
                break;
            default:
                break;
        }
    }

    private void submitForgetPwd() {
        ViewUtils.createLoadingDialog(ForgetPwdTwoActivity.this);
        // Sends mobile, password and mobile_verify to HOME_URL plus Forfet_Pwd, the same endpoint
        // the reset screen uses; the repeated password stays local.
        OkGo.<String>post(UrlRes.HOME_URL + UrlRes.Forfet_Pwd)
                .params("mobile", StringUtils.getEditTextData(etPhoneNum))
                .params("password", StringUtils.getEditTextData(etPassword))
                .params("mobile_verify", StringUtils.getEditTextData(etSmsCode))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        L.e("忘记密码", response.body());
                        ViewUtils.cancelLoadingDialog();
                        baseBean = JSON.parseObject(response.body(), BaseBean.class);
                        if (baseBean.getStatus() == 0) {
                            ToastUtils.showToast(MyApp.getInstance(), baseBean.getMsg());
                            finish();
                        } else if (baseBean.getStatus() == 99) {
                            ToastUtils.showToast(MyApp.getInstance(), "请重新登录");
                            startActivity(new Intent(MyApp.getInstance(), LoginActivity.class));
                            overridePendingTransition(R.anim.translatein, R.anim.translateout);
                            SPUtils.clear(MyApp.getInstance());
                        } else {
                            ToastUtils.showToast(MyApp.getInstance(), baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Failures also close the loading dialog before showing a fixed
                        // connectivity message.
                        ViewUtils.cancelLoadingDialog();
                        ToastUtils.showToast(MyApp.getInstance(), "连接不到服务器了,请检查网络");
                    }
                });
    }


    private void sendSms() {
        ViewUtils.createLoadingDialog(this);
        OkGo.<String>post(UrlRes.Send_SMS)
                .params("mobile", StringUtils.getEditTextData(etPhoneNum))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ViewUtils.cancelLoadingDialog();
                        sendSmsBean = JSON.parseObject(response.body(), BaseBean.class);
                        // Only status 0 starts the countdown. Any other status leaves the button
                        // enabled and shows the msg field from the raw body, or an empty string if
                        // it is absent.
                        if (sendSmsBean.getStatus() == 0) {

                            // The countdown ticks once per second over 60 000 ms;
                            // millisUntilFinished / 1000 truncates, so 30 900 ms left reads as 30
                            // on the button.
                            timer = new CountDownTimer(60000, 1000) {

                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // The button is disabled on every tick and enabled again only
                                    // in onFinish, so no second code can be requested during the
                                    // countdown.
                                    btnSendSms.setEnabled(false);
                                    btnSendSms.setText("已发送(" + millisUntilFinished / 1000 + ")");
                                }

                                @Override
                                public void onFinish() {
                                    btnSendSms.setEnabled(true);
                                    btnSendSms.setText("重新获取验证码");
                                }
                            };

                            timer.start();
                        } else {
                            T.showShort(MyApp.getInstance(), JSONUtils.getString(response.body(), "msg", ""));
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
     * 校验输入是否为空以及手机号格式是否正确
     */
    private boolean judge() {
        // The checks stop at the first failure so that one toast explains it, in this order: empty
        // phone, empty password, empty code, bad phone format, then differing passwords. The
        // repeat box is never checked for emptiness on its own, so an empty repeat box shows up as
        // a mismatch.
        boolean canPass = false;
        if (StringUtils.EditDataIsEmpty(etPhoneNum)) {
            ToastUtils.showToast(MyApp.getInstance(), "手机号码不能为空");
        } else if (StringUtils.EditDataIsEmpty(etPassword)) {
            ToastUtils.showToast(MyApp.getInstance(), "密码不能为空");
        } else if (StringUtils.EditDataIsEmpty(etSmsCode)) {
            ToastUtils.showToast(MyApp.getInstance(), "验证码不能为空");
        } else if (!RegUtils.isMobileNumber(StringUtils.getEditTextData(etPhoneNum))) {
            ToastUtils.showToast(MyApp.getInstance(), "请输入正确的手机号");
        } else if (!StringUtils.getEditTextData(etPassword).equals(StringUtils.getEditTextData(etAgainPassword))) {
            ToastUtils.showToast(MyApp.getInstance(), "两次输入的密码不一致");
        } else {
            canPass = true;
        }
        return canPass;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown stops with the screen, so it no longer holds it or updates its views.
        if (timer != null) timer.cancel();
    }

}
