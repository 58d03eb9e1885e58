/*
 * Edits the user's nickname. initData prefills the text field from the "nickName" intent extra.
 * The save button posts the field's text with the stored auth token, but only when
 * StringUtils.getEditTextData returns a non-empty string. An empty field is ignored without any
 * message. Status 0 toasts the server message and closes the screen, 99 sends the user to
 * LoginActivity and clears SPUtils storage, other statuses toast the message, and network errors
 * toast a fixed text.
 */
package com.vallaren.qianyuan.jiancai.activity;

import android.content.Intent;
import android.view.View;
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
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.MyApp;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.SPUtils;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.StringUtils;
import com.vallaren.qianyuan.jiancai.utils.util.ToastUtils;
import com.vallaren.qianyuan.jiancai.utils.util.ViewUtils;

public class UserMsgActivity extends BaseActivity2 {

    @Override
    protected int getResourceId() {
        return R.layout.activity_user_msg;
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.et_user_name)
    EditText etUserName;

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("个人资料修改");
    }

    @Override
    protected void initData() {
        super.initData();
        // TextView.setText treats a null CharSequence as empty text, so a missing extra leaves the
        // field blank.
        etUserName.setText(getIntent().getStringExtra("nickName"));
    }

    @OnClick(R.id.btn_save)
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_save:
                // An empty result skips the request entirely and shows no feedback.
                if (!StringUtils.getEditTextData(etUserName).isEmpty()) {
                    chageUserinfo();
                }
                break;
        }
    }


    /**
     * Holds the last parsed reply; only its status and msg are read.
     */
    BaseBean baseBean;

    private void chageUserinfo() {

        ViewUtils.createLoadingDialog(this);
        OkGo.<String>post(UrlRes.HOME_URL + UrlRes.chage_name)//
                .params("auth", (String) SPUtils.get(MyApp.getInstance(), "auth", ""))//
                .params("nickname", StringUtils.getEditTextData(etUserName))//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ViewUtils.cancelLoadingDialog();


                        baseBean = JSON.parseObject(response.body(), BaseBean.class);

                        // Same status convention as the app's other requests: 0 success, 99 login
                        // required, anything else a server message.
                        if (baseBean.getStatus() == 0) {
                            ToastUtils.showToast(MyApp.getInstance(), baseBean.getMsg());
                            // Finishing returns the user to the previous screen after a successful
                            // save.
                            UserMsgActivity.this.finish();
                        } else if (baseBean.getStatus() == 99) {
                            ToastUtils.showToast(MyApp.getInstance(), "请重新登录");
                            startActivity(new Intent(MyApp.getInstance(), com.vallaren.qianyuan.jiancai.activity.LoginActivity.class));
                            UserMsgActivity.this.overridePendingTransition(R.anim.translatein, R.anim.translateout);
                            SPUtils.clear(MyApp.getInstance());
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


}
