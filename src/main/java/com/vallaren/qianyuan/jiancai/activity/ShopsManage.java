/*
 * Shows the logged-in merchant's shop name and its three keyword classes, and opens the keyword
 * editor with the current values. Each time the screen resumes, getShopsMsg sends a GET with the
 * stored user id as shid, and the callback parses the reply into keywordBean, which the edit
 * button later reads. Status 0 fills the two text views, status 99 sends the user to the login
 * screen and clears saved preferences, and any other status shows the server's message. Until a
 * reply that carries data arrives, the edit button does nothing.
 */
package com.vallaren.qianyuan.jiancai.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.vallaren.qianyuan.jiancai.R;
import com.vallaren.qianyuan.jiancai.bean.BusinessKeywordBean;
import com.vallaren.qianyuan.jiancai.res.UrlRes;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.BaseActivity2;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.L;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.MyApp;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.SPUtils;
import com.vallaren.qianyuan.jiancai.utils.util.ToastUtils;
import com.vallaren.qianyuan.jiancai.utils.util.ViewUtils;

/**
 * 商店管理: the merchant's own shop (its id is the owner's user id) with its keyword classes.
 */
public class ShopsManage extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_shops_name)
    TextView tvShopsName;
    @BindView(R.id.tv_keyword)
    TextView tvKeyword;

    /**
     * Holds the last parsed reply whatever its status. It is null until the first success callback
     * and is replaced on every resume.
     */
    BusinessKeywordBean keywordBean;

    @Override
    protected int getResourceId() {
        return R.layout.activity_shops_manage;
    }

    @Override
    protected void initView() {
        super.initView();
        // The title is set once here, while the shop fields are refilled on every resume.
        tvTitle.setText("商店管理");
    }

    /**
     * Loads the shop on every return, so the keywords saved in EditKeywordActivity show.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getShopsMsg();
    }

    private void getShopsMsg() {
        // onSuccess and onError each close this loading dialog, so every request path must keep
        // its own cancel call.
        ViewUtils.createLoadingDialog(this);
        // shid is the stored userid, or an empty string when none is saved; in that case the
        // request is still sent.
        OkGo.<String>get(UrlRes.HOME_URL + UrlRes.Shops_msg)
                .params("shid", (String) SPUtils.get(MyApp.getInstance(), "userid", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        L.e("商店管理", response.body());
                        ViewUtils.cancelLoadingDialog();
                        keywordBean = JSON.parseObject(response.body(), BusinessKeywordBean.class);
                        // Status 0 means success. The keyword lines pass through text(), so a
                        // missing class shows as empty: jyfanwei "A", twojyfw null and threejyfw
                        // "C" give "一级分类: A", "二级分类: " and "三级分类: C" on three lines.
                        if (keywordBean.getStatus() == 0) {
                            BusinessKeywordBean.DataBean data = keywordBean.getData();
                            tvShopsName.setText(data.getShname());
                            tvKeyword.setText("一级分类: " + text(data.getJyfanwei()) + "\n二级分类: "
                                    + text(data.getTwojyfw()) + "\n三级分类: " + text(data.getThreejyfw()));
                        } else if (keywordBean.getStatus() == 99) {
                            ToastUtils.showToast(MyApp.getInstance(), "请重新登录");
                            // Login is started before the saved preferences are cleared. finish is
                            // not called here, so this screen stays below the login screen.
                            startActivity(new Intent(MyApp.getInstance(), LoginActivity.class));
                            overridePendingTransition(R.anim.translatein, R.anim.translateout);
                            SPUtils.clear(MyApp.getInstance());
                        } else {
                            ToastUtils.showToast(MyApp.getInstance(), keywordBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ViewUtils.cancelLoadingDialog();
                        // Any request failure ends here. The dialog is closed and a fixed network
                        // message is shown, and the texts from the previous load stay on screen.
                        ToastUtils.showToast(MyApp.getInstance(), "连接不到服务器了,请检查网络");
                    }
                });
    }

    /**
     * Maps null to an empty string, so labels and intent extras never carry null.
     */
    private static String text(String s) {
        return s == null ? "" : s;
    }

    @OnClick(R.id.btn_edit_keyword)
    public void onViewClicked() {
        // Nothing to edit until the shop has loaded.
        if (keywordBean == null || keywordBean.getData() == null) {
            return;
        }
        BusinessKeywordBean.DataBean data = keywordBean.getData();
        Intent intent = new Intent(MyApp.getInstance(), EditKeywordActivity.class);
        // EditKeywordActivity receives the level as "tag" and the three classes as "one", "two"
        // and "three". Each is empty rather than null when missing.
        intent.putExtra("tag", text(data.getDengji()));
        intent.putExtra("one", text(data.getJyfanwei()));
        intent.putExtra("two", text(data.getTwojyfw()));
        intent.putExtra("three", text(data.getThreejyfw()));
        startActivity(intent);
        overridePendingTransition(R.anim.translatein, R.anim.translateout);
    }
}
