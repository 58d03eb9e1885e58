/*
 * Account management screen with fields for phone number, old password, new password and
 * confirmation. The title is set in initView, and a save button is bound to onViewClicked. judge
 * validates the four fields in a fixed order, shows a toast for the first failure, and returns
 * whether every check passed.
 */
package com.vallaren.qianyuan.jiancai.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallaren.qianyuan.jiancai.R;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.BaseActivity2;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.MyApp;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.RegUtils;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.StringUtils;
import com.vallaren.qianyuan.jiancai.utils.util.ToastUtils;

/**
 * Package:com.vallaren.qianyuan.jiancai.activity
 * Description： 账号管理界面
 */
public class AccountManage extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phoneNum)
    EditText etPhoneNum;
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_again_new_password)
    EditText etAgainNewPassword;

    @Override
    protected int getResourceId() {
        return R.layout.activity_account_manage;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(R.string.account_manage);
    }

    @OnClick(R.id.btn_save)
    public void onViewClicked(View view) {
        view.getId();
    }

    /**
     * Description：验证数据
     */
    private boolean judge() {
        // Stays false unless the chain reaches its final else. Only the first failing check shows
        // a toast, so at most one message appears per call.
        boolean isJudge = false;
        // Empty checks run in field order: phone, old password, new password, confirmation. An
        // empty phone number is reported even when every other field is also empty.
        if (StringUtils.EditDataIsEmpty(etPhoneNum)) {
            ToastUtils.showToast(MyApp.getInstance(), "手机号码不能为空");
        } else if (StringUtils.EditDataIsEmpty(etOldPwd)) {
            ToastUtils.showToast(MyApp.getInstance(), "原密码不能为空");
        } else if (StringUtils.EditDataIsEmpty(etNewPassword)) {
            ToastUtils.showToast(MyApp.getInstance(), "新密码不能为空");
        } else if (StringUtils.EditDataIsEmpty(etAgainNewPassword)) {
            ToastUtils.showToast(MyApp.getInstance(), "确认密码不能为空");
        } else if (!StringUtils.getEditTextData(etNewPassword)
                .equals(StringUtils.getEditTextData(etAgainNewPassword))) {
            ToastUtils.showToast(MyApp.getInstance(), "两次密码输入不相同");
        } else if (!RegUtils.isMobileNumber(StringUtils.getEditTextData(etPhoneNum))) {
            ToastUtils.showToast(MyApp.getInstance(), "请输入正确的手机号");
        } else {
            isJudge = true;
        }

        return isJudge;
    }
}
