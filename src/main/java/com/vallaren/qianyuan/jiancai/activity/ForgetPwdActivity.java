/*
 * Password reset screen: the user enters a phone number, requests an SMS code, then submits the
 * number, a new password typed twice and the code. onViewClicked handles the two buttons. The SMS
 * button checks only the phone number before calling sendSms, while the submit button runs judge
 * over every field before calling submitForgetPwd. Both requests show a loading dialog that each
 * callback closes, and a response status of 0 counts as success. A successful SMS send starts a
 * 60-second countdown kept in timer, which onDestroy cancels.
 */
package com.vallaren.qianyuan.jiancai.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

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
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.StringUtils;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.T;
import com.vallaren.qianyuan.jiancai.utils.util.ToastUtils;
import com.vallaren.qianyuan.jiancai.utils.util.ViewUtils;

/**
 * @DESC 修改密码
 */
public class ForgetPwdActivity extends BaseActivity2 {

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
     * Parsed replies of the last reset request and the last SMS request; each callback overwrites
     * its field on every response.
     */
    BaseBean baseBean, sendSmsBean;
    /**
     * Countdown started after the latest successful SMS send; it is null until then, and onDestroy
     * reads it to cancel it.
     */
    CountDownTimer timer;

    @Override
    protected int getResourceId() {
        return R.layout.activity_forget_pwd;
    }


    @OnClick({R.id.btn_send_sms, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send_sms:
                // The SMS button checks only the phone field, first for emptiness and then for
                // format, so a code can be requested before the password fields are filled.
                if (StringUtils.getEditTextData(etPhoneNum).isEmpty()) {
                    ToastUtils.showToast(MyApp.getInstance(), "请先输入接受验证码的手机号");
                } else if (!RegUtils.isMobileNumber(StringUtils.getEditTextData(etPhoneNum))) {
                    ToastUtils.showToast(MyApp.getInstance(), "请先输入正确的手机号");
                } else {
                    sendSms();
                }
                break;
            case R.id.btn_login:
                // Nothing is sent unless judge passes; judge itself shows the toast that names the
                // first failing field.
                if (judge()) {
                    submitForgetPwd();
                }
                break;
            default:
                break;
        }
    }

    private void submitForgetPwd() {
        ViewUtils.createLoadingDialog(ForgetPwdActivity.this);
        // Posts the mobile, password and mobile_verify form fields to HOME_URL plus Forfet_Pwd;
        // the second password box is only compared locally and is not sent.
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
                        // Status 0 shows the server message and closes this screen, returning to
                        // the screen below it. Any other status shows the message and keeps the
                        // input for another try.
                        if (baseBean.getStatus() == 0) {
                            ToastUtils.showToast(MyApp.getInstance(), baseBean.getMsg());
                            finish();
                        } else {
                            ToastUtils.showToast(MyApp.getInstance(), baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network or HTTP failure must also close the loading dialog, or it
                        // would stay up; a fixed connection message is shown after it.
                        ViewUtils.cancelLoadingDialog();
                        ToastUtils.showToast(MyApp.getInstance(), "连接不到服务器了,请检查网络");
                    }
                });
    }


    /* 发送验证码,成功后启动倒计时*/
    private void sendSms() {
        ViewUtils.createLoadingDialog(this);
        // Unlike the reset call, the SMS request is posted to UrlRes.Send_SMS as it is, without
        // the HOME_URL prefix, and carries only the mobile field.
        OkGo.<String>post(UrlRes.Send_SMS)
                .params("mobile", StringUtils.getEditTextData(etPhoneNum))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ViewUtils.cancelLoadingDialog();
                        sendSmsBean = JSON.parseObject(response.body(), BaseBean.class);
                        if (sendSmsBean.getStatus() == 0) {

                            // The countdown runs 60 000 ms with a tick every 1 000 ms. The label
                            // shows whole seconds left by integer division; for example, 42 700 ms
                            // remaining displays 42.
                            timer = new CountDownTimer(60000, 1000) {

                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // Disabling the button on each tick keeps it off for the whole
                                    // countdown, so repeated taps cannot request another code
                                    // until onFinish enables it again.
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
                            // On a non-zero status the message is read straight from the msg field
                            // of the raw body, with an empty string if it is absent, rather than
                            // from sendSmsBean.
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
        // Checks run in a fixed order and stop at the first failure, so only one toast shows per
        // tap; the format check runs after all emptiness checks, and the repeated password last.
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
