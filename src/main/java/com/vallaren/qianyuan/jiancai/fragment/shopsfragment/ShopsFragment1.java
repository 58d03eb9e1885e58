/*
 * Loads the first page of goods for the shop whose id is stored under "shid", with area id 0, and
 * shows them in a grid through ShopAllGoodsListAdapter. initView starts the single request. On
 * status 0 the "no data" view is hidden and a fresh adapter is set. On status 99 the user is sent
 * to LoginActivity and stored preferences are cleared. Other statuses change nothing on screen,
 * and a network error only shows a toast.
 */
package com.vallaren.qianyuan.jiancai.fragment.shopsfragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.vallaren.qianyuan.jiancai.R;
import com.vallaren.qianyuan.jiancai.activity.LoginActivity;
import com.vallaren.qianyuan.jiancai.adapter.ShopAllGoodsListAdapter;
import com.vallaren.qianyuan.jiancai.bean.AllGoodsListBean;
import com.vallaren.qianyuan.jiancai.res.UrlRes;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.BaseFragment;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.L;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.MyApp;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.SPUtils;
import com.vallaren.qianyuan.jiancai.utils.util.ToastUtils;
import com.vallaren.qianyuan.jiancai.utils.util.ViewUtils;
import com.vallaren.qianyuan.jiancai.view.MyGridView;
import com.zhy.adapter.recyclerview.CommonAdapter;

/**
 * 全部商品
 */
public class ShopsFragment1 extends BaseFragment {
    @BindView(R.id.listView)
    MyGridView listView;
    /**
     * Holds the last parsed response, whose data list is handed to the grid adapter.
     */
    AllGoodsListBean goodsListBean;
    @BindView(R.id.no_data)
    TextView noData;
    CommonAdapter<AllGoodsListBean.DataBean> adapter;

    /**
     * Created anew on each status-0 response and set on the grid.
     */
    private ShopAllGoodsListAdapter shopAllGoodsListAdapter;

    @Override
    public int getLayoutResID() {
        return R.layout.shops_goods_list_fragment;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        getGoodsList();

    }

    private void getGoodsList() {
        // Both callbacks cancel this dialog.
        ViewUtils.createLoadingDialog(getActivity());
        OkGo.<String>get(UrlRes.HOME_URL + UrlRes.All_Goods_list)
                .params("areaid", 0)
                .params("shid", (String) SPUtils.get(MyApp.getInstance(), "shid", ""))
                .params("page", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ViewUtils.cancelLoadingDialog();
                        // Returning before any parsing keeps a late response from touching the
                        // grid or the "no data" view after the fragment's view is gone.
                        if (getView() == null) return;


                        L.e("全部商品", response.body());
                        goodsListBean = JSON.parseObject(response.body(), AllGoodsListBean.class);


                        // The "no data" view is hidden only here, so it keeps its layout state for
                        // any other status.
                        if (goodsListBean.getStatus() == 0) {
                            noData.setVisibility(View.GONE);
                            shopAllGoodsListAdapter = new ShopAllGoodsListAdapter(goodsListBean.getData(), getActivity());
                            listView.setAdapter(shopAllGoodsListAdapter);

                        }
                        // This is a separate if rather than an else-if; since one status cannot be
                        // both 0 and 99, at most one branch runs.
                        if (goodsListBean.getStatus() == 99) {
                            ToastUtils.showToast(MyApp.getInstance(), "请重新登录");
                            startActivity(new Intent(MyApp.getInstance(), LoginActivity.class));
                            getActivity().overridePendingTransition(R.anim.translatein, R.anim.translateout);
                            // Clearing happens after LoginActivity is launched and removes every
                            // stored preference, including "shid".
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
}
