/*
 * Lists the merchants the user has collected. When the view is set up, it requests page 1 of the
 * collection endpoint with the stored auth token and type 1. On success it fills a vertical list
 * of rows, each with a title and a thumbnail. Tapping a row's details area opens the merchant
 * detail screen with the item's id and thumbnail. Status 99 redirects to login and clears
 * preferences, while any other non-zero status is left without a message.
 */
package com.vallaren.qianyuan.jiancai.fragment.collection;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.vallaren.qianyuan.jiancai.R;
import com.vallaren.qianyuan.jiancai.activity.LoginActivity;
import com.vallaren.qianyuan.jiancai.activity.ShopsDetailsActivity;
import com.vallaren.qianyuan.jiancai.bean.collection.ShopsColletionListBean;
import com.vallaren.qianyuan.jiancai.res.UrlRes;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.BaseFragment;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.L;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.MyApp;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.SPUtils;
import com.vallaren.qianyuan.jiancai.utils.util.ToastUtils;
import com.vallaren.qianyuan.jiancai.utils.util.ViewUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 收藏——商户
 */
public class CollectionFragment1 extends BaseFragment {


    /**
     * Assigned by the ButterKnife binding from the collection_fragment layout, which the goods tab
     * uses as well.
     */
    @BindView(R.id.rv_collection_list)
    RecyclerView rvCollectionList;

    CommonAdapter<ShopsColletionListBean.DataBean> adapter;

    /**
     * Holds the last parsed reply; row click listeners capture items taken from its data list.
     */
    ShopsColletionListBean baseBean;
    /**
     * page starts at 1 and nothing here changes it, so only the first page is ever requested.
     */
    int page = 1;

    @Override
    public int getLayoutResID() {
        return R.layout.collection_fragment;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The list is fetched once per view creation; coming back to the fragment does not reload
        // it.
        netGetShopsData();
    }

    private void netGetShopsData() {
        ViewUtils.createLoadingDialog(getActivity());
        OkGo.<String>get(UrlRes.HOME_URL + UrlRes.Collection_list)
                .params("auth", (String) SPUtils.get(getActivity(), "auth", ""))
                .params("page", page)
                .params("type", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ViewUtils.cancelLoadingDialog();
                        // A late reply after the view is destroyed is dropped before any view is
                        // touched.
                        if (getView() == null) return;
                        baseBean = JSON.parseObject(response.body(), ShopsColletionListBean.class);

                        L.e("商户收藏列表", response.body());
                        // Status 0 builds the list and 99 forces a new login. Any other status
                        // falls through with no toast, and the loading dialog has already been
                        // closed.
                        if (baseBean.getStatus() == 0) {
                            setShopsList();
                        } else if (baseBean.getStatus() == 99) {
                            ToastUtils.showToast(MyApp.getInstance(), "请重新登录");
                            startActivity(new Intent(MyApp.getInstance(), LoginActivity.class));
                            getActivity().overridePendingTransition(R.anim.translatein, R.anim.translateout);
                            SPUtils.clear(MyApp.getInstance());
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

    private void setShopsList() {

        // Each successful load sets a fresh layout manager and adapter, replacing whatever list
        // was shown before.
        rvCollectionList.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new CommonAdapter<ShopsColletionListBean.DataBean>(getActivity(), R.layout.item_shops, baseBean.getData()) {
            @Override
            protected void convert(ViewHolder holder, final ShopsColletionListBean.DataBean dataBean, int position) {
                holder.setText(R.id.tv_goods_title, dataBean.getTitle());
                // If a thumbnail cannot be loaded, ic_no_pictures is shown in its place.
                Glide.with(getActivity()).load(dataBean.getThumb()).error(R.mipmap.ic_no_pictures).into((ImageView) holder.getView(R.id.iv_product));

                // The click listener is set again on every bind, and dataBean is final so the
                // listener captures this row's item; a recycled row therefore always opens the
                // item it currently shows.
                holder.setOnClickListener(R.id.ll_product_details, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MyApp.getInstance(), ShopsDetailsActivity.class);
                        // The item's xxid is sent as "shid" and its thumbnail as "thump", matching
                        // the extras the publishing screen's carousel sends to the same activity.
                        intent.putExtra("shid",dataBean.getXxid());
                        intent.putExtra("thump",dataBean.getThumb());
                        startActivity(intent);
                    }
                });
            }
        };
        rvCollectionList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
