/*
 * Lets the user pick a membership level from a drop-down and submit an upgrade request for it.
 * Tapping the level text view calls vipLevelShow. That method inflates a popup, starts an
 * asynchronous GET for the level list and shows the popup below the text view. When the list
 * arrives, setRv fills the popup's RecyclerView. Tapping a row copies its name into the text view,
 * stores its id in vipId and dismisses the popup. The confirm button posts that id through vipUp
 * only once vipId is non-empty. Both requests treat status 0 as success, 99 as an expired login
 * (toast, open LoginActivity, clear SPUtils storage) and any other status by toasting the server
 * message.
 */
package com.vallaren.qianyuan.jiancai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.zhouwei.library.CustomPopWindow;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.vallaren.qianyuan.jiancai.R;
import com.vallaren.qianyuan.jiancai.bean.VipListBean;
import com.vallaren.qianyuan.jiancai.res.UrlRes;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.BaseActivity;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.MyApp;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.SPUtils;
import com.vallaren.qianyuan.jiancai.utils.util.ToastUtils;
import com.vallaren.qianyuan.jiancai.utils.util.ViewUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class UpMemberActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_engineering_team_name)
    TextView tvEngineeringTeamName;

    @BindView(R.id.btn_sure)
    Button btnSure;

    private CustomPopWindow mListPopWindow;

    /**
     * Holds the level list from the latest successful fetch. The row click handler indexes into
     * its data by position, so it must be the same list the adapter was built from.
     */
    VipListBean listBean;

    /**
     * Stays empty until a row is tapped. The confirm button tests it with TextUtils.isEmpty, so
     * the empty string means no level has been chosen.
     */
    private String vipId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_up_member;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("升级会员");

    }

    @Override
    protected void initData() {
        super.initData();

    }

    /**
     * 会员级别下拉列表
     */
    private void vipLevelShow() {
        // The content view is inflated before the request starts so the callback can find rv_show
        // inside it once the data arrives.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_list, null);
        // The request runs asynchronously, so the popup below is created and shown empty, and
        // setRv fills its list later.
        netVipLevelList(contentView);
        mListPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)//显示大小
                .create();
        // Anchors the popup to the level text view with an x offset of 0 and a y offset of 20.
        mListPopWindow.showAsDropDown(tvEngineeringTeamName, 0, 20);
    }

    private void netVipLevelList(final View contentView) {

        OkGo.<String>get(UrlRes.HOME_URL + UrlRes.VIP_LIST)//
                .params("auth", (String) SPUtils.get(this, "auth", ""))//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ViewUtils.cancelLoadingDialog();


                        if (response != null) {

                            listBean = JSON.parseObject(response.body(), VipListBean.class);
                            // Status 0 means success, 99 means the login is no longer valid, and
                            // any other value is reported through the server's msg.
                            if (listBean.getStatus() == 0) {

                                setRv(contentView);

                            } else if (listBean.getStatus() == 99) {

                                ToastUtils.showToast(MyApp.getInstance(), "请重新登录");
                                startActivity(new Intent(MyApp.getInstance(), com.vallaren.qianyuan.jiancai.activity.LoginActivity.class));
                                UpMemberActivity.this.overridePendingTransition(R.anim.translatein, R.anim.translateout);
                                // Wipes the stored values, including the auth token, after
                                // LoginActivity has been started.
                                SPUtils.clear(MyApp.getInstance());
                            } else {
                                ToastUtils.showToast(MyApp.getInstance(), listBean.getMsg());
                            }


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

    CommonAdapter<VipListBean.DataBean> adapter;

    private void setRv(View contentView) {
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_show);
        recyclerView.setLayoutManager(new LinearLayoutManager(MyApp.getInstance()));
        // Each row shows the level_name of one DataBean in tv_item. The adapter is given
        // listBean.getData() directly, so row positions match indexes in that list.
        adapter = new CommonAdapter<VipListBean.DataBean>(getApplicationContext(), R.layout.item_industry_ltypr, listBean.getData()) {
            @Override
            protected void convert(ViewHolder holder, VipListBean.DataBean dataBean, int position) {

                holder.setText(R.id.tv_item, dataBean.getLevel_name());

            }
        };
        recyclerView.setAdapter(adapter);

        //列表点击处理
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes the same list the adapter shows, so the name and the id
                // stored below belong to the tapped row.
                tvEngineeringTeamName.setText(listBean.getData().get(position).getLevel_name());
                vipId = listBean.getData().get(position).getId();
                mListPopWindow.dissmiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long clicks unconsumed.
                return false;
            }
        });
        // Redraws the rows after the adapter has been attached with its data.
        adapter.notifyDataSetChanged();
    }


    /**
     * One handler serves both views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.btn_sure, R.id.tv_engineering_team_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:

                // Stops the upgrade request until a level has been picked from the popup.
                if (TextUtils.isEmpty(vipId)) {
                    ToastUtils.showToast(this, "选择会员级别");
                    return;
                }

                vipUp();
                break;
            case R.id.tv_engineering_team_name:
                vipLevelShow();
                break;
        }
    }


    private void vipUp() {
        ViewUtils.createLoadingDialog(this);


        // Posts the auth token and the chosen level id, sending the id under the key levle_id
        // exactly as spelled here.
        OkGo.<String>post(UrlRes.HOME_URL + UrlRes.VIP_up)//
                .params("auth", (String) SPUtils.get(this, "auth", ""))//
                .params("levle_id", vipId)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ViewUtils.cancelLoadingDialog();


                        if (response != null) {

                            // The upgrade response gets a bean of its own, so listBean keeps the
                            // level list that item taps read.
                            VipListBean upBean = JSON.parseObject(response.body(), VipListBean.class);
                            // On success only the server's message is shown, and the activity
                            // stays open.
                            if (upBean.getStatus() == 0) {
                                ToastUtils.showToast(UpMemberActivity.this, upBean.getMsg());
                            } else if (upBean.getStatus() == 99) {

                                ToastUtils.showToast(MyApp.getInstance(), "请重新登录");
                                startActivity(new Intent(MyApp.getInstance(), com.vallaren.qianyuan.jiancai.activity.LoginActivity.class));
                                UpMemberActivity.this.overridePendingTransition(R.anim.translatein, R.anim.translateout);
                                SPUtils.clear(MyApp.getInstance());
                            } else {
                                ToastUtils.showToast(MyApp.getInstance(), upBean.getMsg());
                            }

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

    @Override
    public void onBack(View view) {
        finish();
    }


}
