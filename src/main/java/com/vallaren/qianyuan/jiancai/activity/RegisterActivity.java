/*
 * Registration screen that checks the form locally and then posts the phone number, password and
 * SMS code to the register endpoint. A separate button requests an SMS code for the entered phone
 * number. When that request returns status 0, a 60-second countdown starts and keeps the send
 * button disabled. The timer field is shared between that callback and onDestroy, which cancels
 * it. Nothing in the code forces the user to request a code before registering; judge only checks
 * that the code field is non-empty.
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

public class RegisterActivity extends BaseActivity2 {

    @BindView(R.id.et_phoneNum)
    EditText etPhoneNum;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.btn_send_sms)
    Button btnSmsCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_again_password)
    EditText etAgainPassword;
    /**
     * Holds the parsed register response; it is read only inside the same success callback that
     * sets it.
     */
    BaseBean baseBean;
    BaseBean sendSmsBean;
    /**
     * Null until the first successful code request; onDestroy cancels whichever timer was assigned
     * last.
     */
    CountDownTimer timer;

    @Override
    protected int getResourceId() {
        return R.layout.activity_register;
    }

    /**
     * One handler serves both buttons and branches on the clicked view's id; any other id does
     * nothing.
     */
    @OnClick({R.id.btn_login, R.id.btn_send_sms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // judge shows its own toast when a check fails, so nothing more is needed on
                // false.
                if (judge()) {
                    submitRegister();
                }
                break;
            case R.id.btn_send_sms:
                // The empty check comes before the format check, so a blank field gets its own
                // message instead of the invalid-number one.
                if (StringUtils.getEditTextData(etPhoneNum).isEmpty()) {
                    ToastUtils.showToast(MyApp.getInstance(), "请先输入接受验证码的手机号");
                } else if (!RegUtils.isMobileNumber(StringUtils.getEditTextData(etPhoneNum))) {
                    ToastUtils.showToast(MyApp.getInstance(), "请先输入正确的手机号");
                } else {
                    sendSms();
                }
                break;
            default:
                break;
        }
    }


    /**
     * 注册
     */
    private void submitRegister() {
        // The loading dialog opens before the request, and both callbacks close it.
        ViewUtils.createLoadingDialog(this);
        // Phone, password and code go as form parameters; the repeated password is only compared
        // locally and never sent.
        OkGo.<String>post(UrlRes.HOME_URL + UrlRes.Register)
                .params("mobile", StringUtils.getEditTextData(etPhoneNum))
                .params("password", StringUtils.getEditTextData(etPassword))
                .params("mobile_verify", StringUtils.getEditTextData(etSmsCode))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        L.e("注册", response.body());
                        ViewUtils.cancelLoadingDialog();
                        baseBean = JSON.parseObject(response.body(), BaseBean.class);
                        // Success is decided by the raw body's status string, not by the parsed
                        // bean. With status "0" the server message is shown and finish closes this
                        // screen. Any other value, including a missing status (defaulting to ""),
                        // shows the message and keeps the user here.
                        if (JSONUtils.getString(response.body(), "status", "").equals("0")) {
                            ToastUtils.showToast(MyApp.getInstance(), baseBean.getMsg());
                            finish();
                        } else {
                            ToastUtils.showToast(MyApp.getInstance(), baseBean.getMsg());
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
     * 发送验证码
     */
    private void sendSms() {
        ViewUtils.createLoadingDialog(this);
        OkGo.<String>post(UrlRes.Send_SMS)
                .params("mobile",StringUtils.getEditTextData(etPhoneNum))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ViewUtils.cancelLoadingDialog();
                        sendSmsBean = JSON.parseObject(response.body(), BaseBean.class);
                        // Only status 0 starts the countdown. Otherwise the server's msg is shown
                        // and the button stays enabled.
                        if (sendSmsBean.getStatus() == 0) {
                            // A 60000 ms total with 1000 ms ticks. For example, about 59400 ms
                            // left gives 59400 / 1000 = 59 by integer division, so the label reads
                            // seconds remaining, rounded down.
                            timer = new CountDownTimer(60000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // Disabling on every tick keeps the button off for the whole
                                    // countdown, so no second code can be requested until
                                    // onFinish.
                                    btnSmsCode.setEnabled(false);
                                    btnSmsCode.setText("已发送(" + millisUntilFinished / 1000 + ")");
                                }

                                @Override
                                public void onFinish() {
                                    // Re-enables the button and changes its label so the user can
                                    // ask for a new code.
                                    btnSmsCode.setEnabled(true);
                                    btnSmsCode.setText("重新获取验证码");
                                }
                            }.start();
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
     * Checks run in order and stop at the first failure, so only one message is shown. Returns
     * true only when phone, password and code are non-empty, the phone passes
     * RegUtils.isMobileNumber and the repeated password matches.
     */
    private boolean judge() {
        // Stays false unless every check in the chain passes.
        boolean flag = false;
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
            flag = true;
        }
        return flag;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown stops with the screen, so it no longer holds it or updates its views.
        if (timer != null) timer.cancel();
    }

}
