/*
 * Lists the goods the user has collected. It uses the same endpoint, auth token and page 1 request
 * as the merchant tab, but with type 2 and the item_product row layout. Status 0 fills a vertical
 * list, 99 redirects to login after clearing preferences, and any other status toasts the server
 * message. Tapping a row's details area opens the product detail screen with only the item's id.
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
import com.vallaren.qianyuan.jiancai.activity.ProductDetailsActivity;
import com.vallaren.qianyuan.jiancai.bean.collection.GoodsCollectionListBean;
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
 * 收藏——商品
 */
public class CollectionFragment2 extends BaseFragment {


    /**
     * Bound from the same collection_fragment layout id as in the merchant tab.
     */
    @BindView(R.id.rv_collection_list)
    RecyclerView rvCollectionList;

    CommonAdapter<GoodsCollectionListBean.DataBean> adapter;

    /**
     * Holds the last parsed reply that the list rows are built from.
     */
    GoodsCollectionListBean baseBean;
    /**
     * Fixed at 1 here, so only the first page of collected goods is requested.
     */
    int page = 1;

    @Override
    public int getLayoutResID() {
        return R.layout.collection_fragment;
    }

    @Override
    public void initView(View view) {
        // The list is requested only when the view is created, not on resume.
        super.initView(view);
        // With type 2 this loads the saved goods.
        netGetGoodsData();
    }

    private void netGetGoodsData() {
        ViewUtils.createLoadingDialog(getActivity());
        // Besides type, the request matches the merchant tab: the auth preference, defaulting to
        // an empty string, and page.
        OkGo.<String>get(UrlRes.HOME_URL + UrlRes.Collection_list)
                .params("auth", (String) SPUtils.get(getActivity(), "auth", ""))
                .params("page", page)
                .params("type", 2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ViewUtils.cancelLoadingDialog();
                        // A reply that arrives after the view is gone is ignored before any view
                        // is used.
                        if (getView() == null) return;
                        baseBean = JSON.parseObject(response.body(), GoodsCollectionListBean.class);
                        L.e("商品收藏列表", response.body());
                        // Status 0 builds the list and 99 forces a new login; any other status
                        // shows the server's msg.
                        if (baseBean.getStatus() == 0) {
                            setGoodsList();
                        } else if (baseBean.getStatus() == 99) {
                            ToastUtils.showToast(MyApp.getInstance(), "请重新登录");
                            startActivity(new Intent(MyApp.getInstance(), LoginActivity.class));
                            getActivity().overridePendingTransition(R.anim.translatein, R.anim.translateout);
                            SPUtils.clear(MyApp.getInstance());
                        } else {
                            // Any exception raised while showing the message is printed and
                            // swallowed, so the callback returns normally.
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

    private void setGoodsList() {

        // Every successful load installs a new layout manager and adapter over the freshly parsed
        // data.
        rvCollectionList.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new CommonAdapter<GoodsCollectionListBean.DataBean>(getActivity(), R.layout.item_product, baseBean.getData()) {
            @Override
            protected void convert(ViewHolder holder, final GoodsCollectionListBean.DataBean dataBean, int position) {
                holder.setText(R.id.tv_goods_title, dataBean.getTitle());
                // A failed or empty thumbnail falls back to ic_no_pictures.
                Glide.with(getActivity()).load(dataBean.getThumb()).error(R.mipmap.ic_no_pictures).into((ImageView) holder.getView(R.id.iv_product));

                // The listener is rebound on each bind and captures the final dataBean, so
                // recycled rows open the item they currently display.
                holder.setOnClickListener(R.id.ll_product_details, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MyApp.getInstance(), ProductDetailsActivity.class);
                        // Only the xxid is passed, under the key "id"; unlike the merchant tab, no
                        // thumbnail extra is sent.
                        intent.putExtra("id", dataBean.getXxid());
                        startActivity(intent);
                    }
                });
            }
        };
        rvCollectionList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
