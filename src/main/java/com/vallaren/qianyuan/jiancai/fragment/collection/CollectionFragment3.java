/*
 * Fetches the user's collected items with type 3 from the server and lists each one's title, theme
 * and time, opening the detail screen for a tapped row. initView starts the request, and the
 * success callback parses the body into baseBean, which setMsgsList and the row click listener
 * both read afterwards. Status 0 builds the list, and status 99 sends the user to LoginActivity
 * and clears stored preferences. Any other status shows the server's message, and a network
 * failure shows a connection toast.
 */
package com.vallaren.qianyuan.jiancai.fragment.collection;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.vallaren.qianyuan.jiancai.R;
import com.vallaren.qianyuan.jiancai.activity.LoginActivity;
import com.vallaren.qianyuan.jiancai.activity.PubLishedMsgDetails;
import com.vallaren.qianyuan.jiancai.bean.collection.MsgCollectionListBean;
import com.vallaren.qianyuan.jiancai.res.UrlRes;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.BaseFragment;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.L;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.MyApp;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.SPUtils;
import com.vallaren.qianyuan.jiancai.utils.util.ToastUtils;
import com.vallaren.qianyuan.jiancai.utils.util.ViewUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class CollectionFragment3 extends BaseFragment {

    @BindView(R.id.rv_collection_list)
    RecyclerView rvCollectionList;
    /**
     * Last parsed response; the adapter and the click listener both index into its data list, so
     * setMsgsList must only run after this is assigned.
     */
    MsgCollectionListBean baseBean;
    /**
     * Sent as the page parameter; nothing in this class changes it, so only page 1 is ever
     * requested.
     */
    int page = 1;
    CommonAdapter<MsgCollectionListBean.DataBean> adapter;

    @Override
    public int getLayoutResID() {
        return R.layout.collection_fragment;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The request starts as soon as the views are bound, so every new view of this fragment
        // fetches again.
        netGetMsgsData();

    }


    private void netGetMsgsData() {
        // The dialog opened here is closed by whichever callback fires, success or error.
        ViewUtils.createLoadingDialog(getActivity());
        OkGo.<String>get(UrlRes.HOME_URL + UrlRes.Collection_list)
                .params("auth", (String) SPUtils.get(getActivity(), "auth", ""))
                .params("page", page)
                .params("type", 3)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ViewUtils.cancelLoadingDialog();
                        // The response can arrive after the fragment's view is gone; returning
                        // here avoids touching the bound RecyclerView, and it comes after the
                        // dialog is cancelled so the dialog still closes.
                        if (getView() == null) return;


                        baseBean = JSON.parseObject(response.body(), MsgCollectionListBean.class);
                        L.e("信息收藏列表", response.body());

                        // Only 0 builds the list; 99 is handled as a login failure, and everything
                        // else falls to the message toast.
                        if (baseBean.getStatus() == 0) {
                            setMsgsList();
                        } else if (baseBean.getStatus() == 99) {
                            ToastUtils.showToast(MyApp.getInstance(), "请重新登录");
                            startActivity(new Intent(MyApp.getInstance(), LoginActivity.class));
                            getActivity().overridePendingTransition(R.anim.translatein, R.anim.translateout);
                            // Clearing runs after LoginActivity is started and wipes all stored
                            // preferences, including the auth value read above.
                            SPUtils.clear(MyApp.getInstance());

                        } else {
                            // The try keeps a failure while showing the message from crashing the
                            // callback; it is only printed.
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

    private void setMsgsList() {
        // Vertical scrolling is switched off for this list, so the RecyclerView itself never
        // scrolls.
        rvCollectionList.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                //Similarly you can customize "canScrollHorizontally()" for managing horizontal scroll
                return false;
            }
        });

        // The adapter wraps baseBean's list directly, so rows and click positions refer to the
        // same list.
        adapter = new CommonAdapter<MsgCollectionListBean.DataBean>
                (MyApp.getInstance(), R.layout.item_msg_lsit, baseBean.getData()) {
            @Override
            protected void convert(ViewHolder holder, MsgCollectionListBean.DataBean dataBean, int position) {
                holder.setText(R.id.tv_msg_title, dataBean.getTitle());
                holder.setText(R.id.tv_msg_theme, dataBean.getLx_nm());
                holder.setText(R.id.tv_date_time, dataBean.getInputtime());
            }
        };
        rvCollectionList.setAdapter(adapter);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(MyApp.getInstance(), PubLishedMsgDetails.class);
                // The position indexes baseBean's data, the same list the adapter shows, so row 2
                // opens the item at index 2 with its id passed as "msgId".
                intent.putExtra("msgId", baseBean.getData().get(position).getXxid());
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.translatein, R.anim.translateout);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }


        });


        adapter.notifyDataSetChanged();


    }
}
