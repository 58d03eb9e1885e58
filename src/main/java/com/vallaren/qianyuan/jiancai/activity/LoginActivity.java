/*
 * Login screen: judge checks the phone number and password locally, goLogin posts them, and on
 * status 0 toMain stores the returned data under the auth key and opens the main screen. The two
 * text links open the forgot-password and registration screens with the same slide animation.
 * Pressing back here clears all stored preferences and finishes every activity that ActivityUtils
 * tracks.
 */
package com.vallaren.qianyuan.jiancai.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.vallaren.qianyuan.jiancai.MainActivity;
import com.vallaren.qianyuan.jiancai.R;
import com.vallaren.qianyuan.jiancai.bean.BaseBean;
import com.vallaren.qianyuan.jiancai.res.UrlRes;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.ActivityUtils;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.BaseActivity2;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.JSONUtils;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.MyApp;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.RegUtils;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.SPUtils;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.StringUtils;
import com.vallaren.qianyuan.jiancai.utils.util.ToastUtils;
import com.vallaren.qianyuan.jiancai.utils.util.ViewUtils;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity2 {

    @BindView(R.id.et_phoneNum)
    EditText etPhoneNum;
    @BindView(R.id.et_password)
    EditText etPassword;

    /**
     * Reply of the latest login request; toMain reads its data, so onSuccess must set it before
     * toMain runs.
     */
    BaseBean baseBean;

    @Override
    protected int getResourceId() {
        return R.layout.activity_login;
    }


    @OnClick({R.id.tv_forget_password, R.id.btn_login, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                if (judge()) {
                    goLogin();
                }
                break;
            case R.id.tv_forget_password:
                startActivity(new Intent(MyApp.getInstance(), ForgetPwdActivity.class));
                overridePendingTransition(R.anim.translatein, R.anim.translateout);
                break;
            case R.id.tv_register:
                startActivity(new Intent(MyApp.getInstance(), RegisterActivity.class));
                overridePendingTransition(R.anim.translatein, R.anim.translateout);
                break;
            default:
                break;
        }

    }

    private void goLogin() {
        ViewUtils.createLoadingDialog(this);
        // Posts mobile and password as form fields to HOME_URL plus Login.
        OkGo.<String>post(UrlRes.HOME_URL + UrlRes.Login)
                .params("mobile", StringUtils.getEditTextData(etPhoneNum))
                .params("password", StringUtils.getEditTextData(etPassword))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ViewUtils.cancelLoadingDialog();
                        baseBean = JSON.parseObject(response.body(), BaseBean.class);
                        // Success is decided by reading status from the raw body as a string and
                        // comparing it with "0", while the error text comes from the parsed
                        // baseBean. A missing status yields an empty string and so counts as a
                        // failure.
                        if (JSONUtils.getString(response.body(), "status", "").equals("0")) {
                            toMain();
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
     * 校验输入是否为空以及手机号格式是否正确
     */
    private boolean judge() {
        // The checks run in order and stop at the first failure, so only one toast shows: empty
        // phone, empty password, then phone format. The password content is not validated beyond
        // being non-empty.
        boolean canPass = false;
        if (StringUtils.EditDataIsEmpty(etPhoneNum)) {
            ToastUtils.showToast(MyApp.getInstance(), "手机号码不能为空");
        } else if (StringUtils.EditDataIsEmpty(etPassword)) {
            ToastUtils.showToast(MyApp.getInstance(), "密码不能为空");
        } else if (!RegUtils.isMobileNumber(StringUtils.getEditTextData(etPhoneNum))) {
            ToastUtils.showToast(MyApp.getInstance(), "请输入正确的手机号");
        } else {
            canPass = true;
        }
        return canPass;
    }


    private void toMain() {
        // Saves the server's data value under the auth key before starting MainActivity. This
        // activity is not finished here, so it remains below the main screen.
        SPUtils.put(getApplicationContext(), "auth", baseBean.getData());
        startActivity(new Intent(MyApp.getInstance(), MainActivity.class));
        overridePendingTransition(R.anim.translatein, R.anim.translateout);
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, stored preferences are wiped, including auth, and every
        // tracked activity is finished, so leaving the login screen this way closes the app's
        // screens.
        super.onBackPressed();
        SPUtils.clear(getApplicationContext());
        ActivityUtils.getActivityManager().finishAllActivity();
    }
}
