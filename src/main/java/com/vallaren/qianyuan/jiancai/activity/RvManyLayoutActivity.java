/*
 * Loads the release-type settings from the server and lists them in a RecyclerView through
 * RecyclerViewAdapter. initView sets the title and starts the request, and a loading dialog covers
 * the wait and is closed in both callbacks. When the reply's status is "0", the body is parsed
 * into settingBean and setRv copies its setting list into mDatas before attaching the adapter.
 * Status "99" sends the user to the login screen and clears stored values; any other status shows
 * the server's msg text.
 */
package com.vallaren.qianyuan.jiancai.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.vallaren.qianyuan.jiancai.R;
import com.vallaren.qianyuan.jiancai.adapter.recyclew.RecyclerViewAdapter;
import com.vallaren.qianyuan.jiancai.bean.AloneReleaseaTypeBean;
import com.vallaren.qianyuan.jiancai.bean.MoreTypeBean;
import com.vallaren.qianyuan.jiancai.res.UrlRes;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.BaseActivity2;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.JSONUtils;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.MyApp;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.SPUtils;
import com.vallaren.qianyuan.jiancai.utils.util.ToastUtils;
import com.vallaren.qianyuan.jiancai.utils.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * recyclerview 多 布局实现类
 */
public class RvManyLayoutActivity extends BaseActivity2 {
    @BindView(R.id.rv_many_layout)
    RecyclerView rvManyLayout;
    private List<MoreTypeBean> mData;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    private String[] icons = {"1", "2", "3", "4", "5"};

    @Override
    protected int getResourceId() {
        return R.layout.recyclew_many_layout;
    }

    /**
     * Holds the last parsed reply; setRv reads it, so it must be set before setRv runs, which the
     * success callback does.
     */
    AloneReleaseaTypeBean settingBean;

    /**
     * 发包的 类型
     */
    private void setReleaseContent() {
        ViewUtils.createLoadingDialog(this);
        OkGo.<String>get(UrlRes.HOME_URL + UrlRes.release_type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ViewUtils.cancelLoadingDialog();
                        // The status is read from the raw body first, so the full parse into
                        // AloneReleaseaTypeBean happens only for a "0" reply; other replies are
                        // handled from the raw body alone.
                        String status = JSONUtils.getString(response.body(), "status", "");
                        if ("0".equals(status)) {
                            settingBean = JSON.parseObject(response.body(), AloneReleaseaTypeBean.class);
                            if (settingBean.getStatus() == 0) {
                                setRv();
                            }
                        } else if ("99".equals(status)) {
                            // The login screen is started before the stored values are cleared,
                            // and the slide animation is applied to that transition.
                            ToastUtils.showToast(MyApp.getInstance(), "请重新登录");
                            startActivity(new Intent(MyApp.getInstance(), LoginActivity.class));
                            overridePendingTransition(R.anim.translatein, R.anim.translateout);
                            SPUtils.clear(MyApp.getInstance());
                        } else {
                            ToastUtils.showToast(MyApp.getInstance(), JSONUtils.getString(response.body(), "msg", ""));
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
     * The adapter is built over this list and setRv appends to it with addAll, so each call adds
     * the settings again after any rows already present.
     */
    List<AloneReleaseaTypeBean.DataBean.SettingBean> mDatas = new ArrayList<>();
    RecyclerViewAdapter adapter;

    private void setRv() {
        List<String> list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        mDatas.addAll(settingBean.getData().getSetting());
        // LinearLayoutManager gives a single vertical column; the manager is set before the
        // adapter so the rows can be laid out as soon as the adapter is attached.
        rvManyLayout.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new RecyclerViewAdapter(this, mDatas);
        rvManyLayout.setAdapter(adapter);
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("RecyclerView多布局实现");

        // The list has no adapter until a successful reply arrives, so it stays empty on a failed
        // or rejected request.
        setReleaseContent();
    }

}
