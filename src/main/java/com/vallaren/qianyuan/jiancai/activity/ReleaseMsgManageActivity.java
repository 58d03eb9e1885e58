/*
 * Screen listing the current user's published messages. initView triggers a GET carrying the
 * stored auth value, lxid and page. On status 0 the parsed list is bound to a RecyclerView through
 * a new adapter. Each row can delete its message, which calls the server and then refetches the
 * whole list, or open that message's detail screen. Status 99 from either request sends the user
 * to the login screen and clears stored values. listBean is shared between the fetch callback and
 * setRvListItems, so rendering must follow a successful parse.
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
import com.vallaren.qianyuan.jiancai.bean.BaseBean;
import com.vallaren.qianyuan.jiancai.bean.PublishedMsgListBean;
import com.vallaren.qianyuan.jiancai.res.UrlRes;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.BaseActivity2;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.L;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.MyApp;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.SPUtils;
import com.vallaren.qianyuan.jiancai.utils.util.ToastUtils;
import com.vallaren.qianyuan.jiancai.utils.util.ViewUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class ReleaseMsgManageActivity extends BaseActivity2 {


    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.release_msg_list)
    RecyclerView releaseMsgList;
    @BindView(R.id.no_data)
    TextView noData;
    /**
     * lxid and page both start at 0 and are not changed in this class, so every fetch sends the
     * same values.
     */
    private int lxid = 0;
    private int page = 0;   //页数
    /**
     * Replaced by a new adapter on every successful fetch, including the refetch after a delete.
     */
    CommonAdapter<PublishedMsgListBean.DataBean> msgAdapter;
    /**
     * Latest parsed list response; setRvListItems reads its data.
     */
    PublishedMsgListBean listBean;
    BaseBean baseBean;

    @Override
    protected int getResourceId() {
        return R.layout.activity_release_msg_manage;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("已发布信息");
        // Loading starts as soon as the view is set up; the list stays empty until the response
        // arrives.
        publishedMsgList();
    }

    /**
     * 已发布的信息列表
     */
    private void publishedMsgList() {
        ViewUtils.createLoadingDialog(this);
        // The auth parameter comes from SPUtils under key "auth", with an empty string as the
        // fallback when nothing is stored.
        OkGo.<String>get(UrlRes.HOME_URL + UrlRes.published_msg_list)
                .params("auth", (String) SPUtils.get(MyApp.getInstance(), "auth", ""))
                .params("lxid", lxid)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        L.e("已发布信息列表", response.body());
                        ViewUtils.cancelLoadingDialog();
                        listBean = JSON.parseObject(response.body(), PublishedMsgListBean.class);
                        // Three outcomes: 0 renders the list, 99 forces a new login, and any other
                        // status shows the server's msg.
                        if (listBean.getStatus() == 0) {
                            setRvListItems();
                        } else if (listBean.getStatus() == 99) {
                            ToastUtils.showToast(MyApp.getInstance(), "请重新登录");
                            // The login screen is started before stored values are cleared; this
                            // screen is not finished here.
                            startActivity(new Intent(MyApp.getInstance(), LoginActivity.class));
                            overridePendingTransition(R.anim.translatein, R.anim.translateout);
                            SPUtils.clear(MyApp.getInstance());
                        } else {
                            ToastUtils.showToast(MyApp.getInstance(), listBean.getMsg());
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
     * Must run only after listBean holds a status-0 response, because the adapter is built from
     * listBean.getData().
     */
    private void setRvListItems() {
        ArrayList<String> l = new ArrayList<>();
        l.add("");
        l.add("");
        l.add("");
        l.add("");
        l.add("");
        l.add("");
        l.add("");
        l.add("");
        l.add("");
        // Vertical scrolling is turned off on the list's own layout manager.
        releaseMsgList.setLayoutManager(new LinearLayoutManager(getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // convert fills each row with title, xuqiu and inputtime, and wires that row's two click
        // targets.
        msgAdapter = new CommonAdapter<PublishedMsgListBean.DataBean>(MyApp.getInstance(), R.layout.item_msg_lsit_manage, listBean.getData()) {
            @Override
            protected void convert(ViewHolder holder, final PublishedMsgListBean.DataBean dataBean, int position) {
                holder.setText(R.id.tv_msg_title, dataBean.getTitle());
                holder.setText(R.id.tv_msg_theme, dataBean.getXuqiu());
                holder.setText(R.id.tv_date_time, dataBean.getInputtime());
                // The listener captures this row's item, so a tap deletes exactly that id.
                holder.setOnClickListener(R.id.tv_del, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        msgDel(dataBean.getId());
                    }
                });
                // Tapping the row passes the message id as the "msgId" extra to the detail screen.
                holder.setOnClickListener(R.id.ll_msg, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(MyApp.getInstance(),PubLishedMsgDetails.class);
                        intent.putExtra("msgId",dataBean.getId());
                        startActivity(intent);
                        overridePendingTransition(R.anim.translatein, R.anim.translateout);
                    }
                });
            }
        };
        releaseMsgList.setAdapter(msgAdapter);
        msgAdapter.notifyDataSetChanged();
    }


    /**
     * 删除已发布信息
     */
    private void msgDel(String msgId) {
        // The delete is a GET carrying the stored auth value and the message id.
        ViewUtils.createLoadingDialog(this);
        OkGo.<String>get(UrlRes.HOME_URL + UrlRes.published_msg_del)
                .params("auth", (String) SPUtils.get(this, "auth", ""))
                .params("id", msgId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ViewUtils.cancelLoadingDialog();
                        baseBean = JSON.parseObject(response.body(), BaseBean.class);
                        if (baseBean.getStatus() == 0) {
                            ToastUtils.showToast(MyApp.getInstance(), baseBean.getMsg());
                            // After a successful delete, the full list is reloaded so the removed
                            // row disappears and a fresh adapter replaces the old one.
                            publishedMsgList();//请求刷新列表数据
                        } else if (baseBean.getStatus() == 99) {
                            ToastUtils.showToast(MyApp.getInstance(), "请重新登录");
                            startActivity(new Intent(MyApp.getInstance(), LoginActivity.class));
                            overridePendingTransition(R.anim.translatein, R.anim.translateout);
                            SPUtils.clear(MyApp.getInstance());
                        } else {
                            // Any exception thrown while showing the server message is printed and
                            // not rethrown, so the callback still completes.
                            try {
                                ToastUtils.showToast(MyApp.getInstance(), baseBean.getMsg());
                            } catch (Exception e) {
                                e.printStackTrace();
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

}
