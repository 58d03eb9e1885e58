/*
 * Shows the engineering teams for one category. initView sends a GET with the category id taken
 * from the intent extra "id", and on a status-0 reply hands the parsed EngineerListBean to
 * setRvListItems. That method fills the list and opens EngineeringTeamDetailsActivity for a tapped
 * entry. A loading dialog is shown before the request and cancelled in both the success and the
 * error callback. Status 99 sends the user to LoginActivity and clears stored preferences, and any
 * other status shows the server's msg as a toast.
 */
package com.vallaren.qianyuan.jiancai.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.vallaren.qianyuan.jiancai.R;
import com.vallaren.qianyuan.jiancai.bean.EngineerListBean;
import com.vallaren.qianyuan.jiancai.res.UrlRes;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.BaseActivity2;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.L;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.MyApp;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.SPUtils;
import com.vallaren.qianyuan.jiancai.utils.util.ToastUtils;
import com.vallaren.qianyuan.jiancai.utils.util.ViewUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * The certified engineering teams of one category (extra "id"); a tap opens the team's details.
 */
public class ClassifyActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list_items)
    RecyclerView rvListItems;
    @BindView(R.id.no_data)
    TextView noData;

    @Override
    protected int getResourceId() {
        // Layout handed to BaseActivity2; it must contain tv_title, rv_list_items and no_data,
        // because the binding requires all three.
        return R.layout.activity_classify;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("工程队");
        ViewUtils.createLoadingDialog(this);
        // Only page 1 is requested, with gcd_id set from the extra "id" passed by the caller.
        OkGo.<String>get(UrlRes.HOME_URL + UrlRes.Search_Engineering_team_list)
                .params("gcd_id", getIntent().getStringExtra("id"))
                .params("page", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        L.e("工程队列表", response.body());
                        ViewUtils.cancelLoadingDialog();
                        EngineerListBean bean = JSON.parseObject(response.body(), EngineerListBean.class);
                        if (bean.getStatus() == 0) {
                            // An empty data list makes no_data visible but still installs an
                            // adapter, so the RecyclerView is simply empty; a non-empty list hides
                            // no_data.
                            noData.setVisibility(bean.getData().isEmpty() ? View.VISIBLE : View.GONE);
                            setRvListItems(bean);
                        } else if (bean.getStatus() == 99) {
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
                        // Connection or HTTP failures land here; no retry is made and the list
                        // keeps whatever it showed before.
                        super.onError(response);
                        ViewUtils.cancelLoadingDialog();
                        ToastUtils.showToast(MyApp.getInstance(), "连接不到服务器了,请检查网络");
                    }
                });
    }

    /**
     * Runs once per successful status-0 response and installs a fresh layout manager and adapter
     * over bean's data list each time.
     */
    private void setRvListItems(final EngineerListBean bean) {
        rvListItems.setLayoutManager(new LinearLayoutManager(MyApp.getInstance()));
        // Each row of item_msg_lsit shows getShname as title, getLxren and getLxfangshi after a
        // 联系人 label separated by two spaces, getAreaid_nm after a 地区 label, and getInputtime as
        // the date.
        CommonAdapter<EngineerListBean.DataBean> adapter = new CommonAdapter<EngineerListBean.DataBean>(MyApp.getInstance(), R.layout.item_msg_lsit, bean.getData()) {
            @Override
            protected void convert(ViewHolder holder, EngineerListBean.DataBean dataBean, int position) {
                holder.setText(R.id.tv_msg_title, dataBean.getShname());
                holder.setText(R.id.tv_msg_theme, "联系人: " + dataBean.getLxren() + "  " + dataBean.getLxfangshi());
                holder.setText(R.id.tv_msg_explain, "地区: " + dataBean.getAreaid_nm());
                holder.setText(R.id.tv_date_time, dataBean.getInputtime());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(MyApp.getInstance(), EngineeringTeamDetailsActivity.class);
                // position indexes bean.getData(), the same list the adapter displays, so the
                // "bean" extra is the item of the row that was tapped.
                intent.putExtra("bean", bean.getData().get(position));
                startActivity(intent);
                overridePendingTransition(R.anim.translatein, R.anim.translateout);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        rvListItems.setAdapter(adapter);
    }
}
