/*
 * Shows one product, whose id arrives as the "id" intent extra, and lets the user phone or open
 * its shop, add or drop it from a saved list, browse a grid of recommended goods and share the
 * app. Setup sends separate OkGo GET requests for the product details, the recommended list and
 * the saved state. Each reply is parsed by fastjson into a bean kept in a field, and on status 0
 * that bean fills the views. Status 99 from any request shows a re-login toast, opens
 * LoginActivity and clears the SPUtils store; other statuses toast the server message. The saved
 * state lives in the tvCollection checkbox, which both the first check and user clicks set, and
 * setCollectState restyles it to match.
 */
package com.vallaren.qianyuan.jiancai.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.vallaren.qianyuan.jiancai.R;
import com.vallaren.qianyuan.jiancai.adapter.GoodsDetailsImgAdapter;
import com.vallaren.qianyuan.jiancai.bean.CollectBean;
import com.vallaren.qianyuan.jiancai.bean.GroomGoodsListBean;
import com.vallaren.qianyuan.jiancai.bean.IsCollectionBean;
import com.vallaren.qianyuan.jiancai.bean.ProductDetailsBean;
import com.vallaren.qianyuan.jiancai.res.UrlRes;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.BaseActivity2;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.L;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.MyApp;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.SPUtils;
import com.vallaren.qianyuan.jiancai.utils.util.ToastUtils;
import com.vallaren.qianyuan.jiancai.utils.util.ViewUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.functions.Consumer;

public class ProductDetailsActivity extends BaseActivity2 {
    @BindView(R.id.ro_goods_img)
    RollPagerView roGoodsImg;
    @BindView(R.id.goods_price)
    TextView goodsPrice;
    @BindView(R.id.tv_goods_details)
    TextView tvGoodsDetails;
    @BindView(R.id.rv_more_goods)
    RecyclerView rvMoreGoods;
    @BindView(R.id.tv_contact_business)
    TextView tvContactBusiness;
    @BindView(R.id.web_goods_details)
    WebView webGoodsDetails;
    private String shid;
    /**
     * areaid, jian and page are sent unchanged with the recommended-list request. No code here
     * reassigns them, so only page 1 for area "0" is ever fetched.
     */
    String areaid = "0";
    int ggid = 0;
    int jian = 1;
    int page = 1;
    /**
     * Each bean field holds the last parsed reply of one request. The success callbacks read these
     * fields back right after assigning them, and setRv reads goodsListBean.
     */
    GroomGoodsListBean goodsListBean;
    CommonAdapter<GroomGoodsListBean.DataBean> goodsListAdapter;
    ProductDetailsBean productDetailsBean;
    IsCollectionBean isCollectionBean;
    CollectBean collect;
    CollectBean canceCollect;
    /**
     * The product id from the intent extra. The details request sends it as "id", and the
     * saved-state, add and remove requests send it as "xxid".
     */
    private String id;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_collection)
    CheckBox tvCollection;
    @BindView(R.id.prove_ok)
    TextView proveOk;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_go_shops)
    TextView tvGoShops;
    @BindView(R.id.iv_sure)
    ImageView ivSure;
    @BindView(R.id.tv_shops_name)
    TextView tvShopsName;
    @BindView(R.id.tv_shops_address)
    TextView tvShopsAddress;
    @BindView(R.id.tv_web_title)
    TextView tvWebTitle;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    /**
     * Stays null until the first share, which is why onConfigurationChanged checks it before
     * closing.
     */
    private ShareAction mShareAction;


    @Override
    protected int getResourceId() {
        return R.layout.activity_product_details;
    }

    @Override
    protected void initView() {
        // This order starts three independent requests. Each one opens a loading dialog and closes
        // it on its own reply, so the first reply to arrive can hide the dialog while the others
        // are still loading.
        super.initView();
        tvTitle.setText("产品详情");
        // The id must be read before the requests below, because netWordData and netIsCollection
        // put it in their parameters.
        id = getIntent().getStringExtra("id");
        // Asks for runtime permissions. The requests that follow do not wait for the user's
        // answer.
        setPermission();
        netWordData();
        groomGoodsList();
        netIsCollection();
        // Only sets the carousel timing and dots. The image adapter is attached later, in setData,
        // once the details reply arrives.
        setGoodsImg();
    }

    @OnClick({R.id.iv_sure, R.id.tv_collection})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_sure:
                setShare();
                break;
            case R.id.tv_collection:
                // A CheckBox has already flipped its state when the click handler runs, so
                // isChecked is the state the user now wants. Checked sends the add request and
                // unchecked sends the remove request.
                if (tvCollection.isChecked()) {
                    netCollect();

                } else {
                    netCancelCollect();
                }
                // The label is restyled from the checkbox at once, without waiting for the server.
                // The add or remove reply only produces a toast and does not change the checkbox.
                setCollectState();
                break;
        }
    }

    //获取产品详情信息
    private void netWordData() {
        ViewUtils.createLoadingDialog(this);
        OkGo.<String>get(UrlRes.HOME_URL + UrlRes.Product_details)//
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ViewUtils.cancelLoadingDialog();
                        L.e("获取产品详情信息", response.body());
                        // The body is parsed before the status is read. setData and the toasts
                        // then use the same bean that this line stores in the field.
                        productDetailsBean = JSON.parseObject(response.body(), ProductDetailsBean.class);
                        if (productDetailsBean.getStatus() == 0) {
                            setData(productDetailsBean);
                        } else if (productDetailsBean.getStatus() == 99) {
                            ToastUtils.showToast(MyApp.getInstance(), "请重新登录");
                            startActivity(new Intent(MyApp.getInstance(), LoginActivity.class));
                            overridePendingTransition(R.anim.translatein, R.anim.translateout);
                            SPUtils.clear(MyApp.getInstance());
                        } else {
                            ToastUtils.showToast(MyApp.getInstance(), productDetailsBean.getMsg());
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

    //商家联系电话
    private String phoneNumber;

    /**
     * Fills the text views from the data object and keeps the shop phone number in phoneNumber. It
     * also wires the call and shop buttons, and these read the bean captured here when they are
     * clicked.
     */
    private void setData(final ProductDetailsBean productDetailsBean) {
        tvGoodsTitle.setText(productDetailsBean.getData().getTitle());
        phoneNumber = productDetailsBean.getData().getSh_lxfangshi();
        tvGoodsDetails.setText(productDetailsBean.getData().getDescription());
        tvShopsAddress.setText(productDetailsBean.getData().getSh_address());
        tvShopsName.setText(productDetailsBean.getData().getShname());
        //设置图片轮播
        int size = productDetailsBean.getData().getZutu().size();
        // The carousel gets an adapter only when the zutu list has at least one entry. With 0
        // images no adapter is set here, so the carousel keeps whatever it had from setGoodsImg.
        if (size > 0) {
            GoodsDetailsImgAdapter detailsImgAdapter = new GoodsDetailsImgAdapter(getApplicationContext(), productDetailsBean.getData());
            roGoodsImg.setAdapter(detailsImgAdapter);
        }

        //设置商家认证可见不可见
        if (!productDetailsBean.getData().getShname().isEmpty()) {
            proveOk.setVisibility(View.VISIBLE);
        }
        //点击拨打电话
        tvContactBusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                L.e("tel", phoneNumber);
                // ACTION_DIAL opens the dialer with the number filled in, and the user still has
                // to place the call. For example, a contact value of 12345 becomes the URI
                // tel:12345.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + productDetailsBean.getData().getSh_lxfangshi());
                intent.setData(data);
                startActivity(intent);//拨号打电话
            }
        });

        //点击进入商家页
        tvGoShops.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyApp.getInstance(), ShopsDetailsActivity.class);
                // Sends the shop id as "shid" and the thumbnail under the key "thump", which is
                // the key ShopsDetailsActivity has to read.
                intent.putExtra("shid", productDetailsBean.getData().getShid());
                intent.putExtra("thump", productDetailsBean.getData().getThumb());
                startActivity(intent);
            }
        });
    }

    //获取推荐商品列表
    private void groomGoodsList() {
        ViewUtils.createLoadingDialog(this);
        // The recommended list is requested with shid 0 and the fixed area, jian and page values,
        // so it does not depend on the product shown.
        OkGo.<String>get(UrlRes.HOME_URL + UrlRes.Groom_Goods_List)//
                .params("shid", 0)
                .params("areaid", areaid)
                .params("jian", jian)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ViewUtils.cancelLoadingDialog();
                        goodsListBean = JSON.parseObject(response.body(), GroomGoodsListBean.class);
                        // Status 0 shows the heading text and builds the grid. Any other status
                        // except 99 hides the heading and leaves the grid without an adapter.
                        if (goodsListBean.getStatus() == 0) {
                            tvText.setVisibility(View.VISIBLE);
                            setRv();
                        } else if (goodsListBean.getStatus() == 99) {
                            ToastUtils.showToast(MyApp.getInstance(), "请重新登录");
                            startActivity(new Intent(MyApp.getInstance(), LoginActivity.class));
                            overridePendingTransition(R.anim.translatein, R.anim.translateout);
                            SPUtils.clear(MyApp.getInstance());
                        } else {
                            tvText.setVisibility(View.GONE);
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

    private void setRv() {
        // The grid has two columns. For example, 5 items fill 3 rows, and the last row holds one
        // item.
        rvMoreGoods.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        // A new adapter is built on each successful reply, over the list inside goodsListBean at
        // that moment.
        goodsListAdapter = new CommonAdapter<GroomGoodsListBean.DataBean>(MyApp.getInstance(), R.layout.item_home_goods, goodsListBean.getData()) {
            @Override
            protected void convert(ViewHolder holder, final GroomGoodsListBean.DataBean dataBean, int position) {
                holder.setText(R.id.tv_goods_title, dataBean.getTitle());
                // The hits count is shown as the sold count. For example, hits 12 shows "已售出 12
                // 件".
                holder.setText(R.id.sale_how, "已售出 " + dataBean.getHits() + " 件");
                // Glide loads the thumbnail with the application context, and it shows
                // ic_no_pictures when the load fails.
                Glide.with(getApplicationContext()).load(dataBean.getThumb())
                        .error(R.mipmap.ic_no_pictures)
                        .into((ImageView) holder.getView(R.id.goods_img_show));
                // Tapping an item opens another ProductDetailsActivity for that item's id. It goes
                // on top of this one, so Back returns here.
                holder.setOnClickListener(R.id.ll_product_details, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MyApp.getInstance(), ProductDetailsActivity.class);
                        intent.putExtra("id", dataBean.getId());
                        startActivity(intent);
                    }
                });
            }
        };
        rvMoreGoods.setAdapter(goodsListAdapter);
        // setAdapter on the line before already makes the grid draw the list.
        goodsListAdapter.notifyDataSetChanged();
    }

    //检测产品是否被收藏
    private void netIsCollection() {
        ViewUtils.createLoadingDialog(this);
        // The saved-state, add and remove requests all send the stored auth token (default "" when
        // none is stored), the product id as xxid, and type 2.
        OkGo.<String>get(UrlRes.HOME_URL + UrlRes.Is_Collection)
                .params("auth", (String) SPUtils.get(MyApp.getInstance(), "auth", ""))
                .params("xxid", id)
                .params("type", 2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ViewUtils.cancelLoadingDialog();
                        L.e("检测产品是否收藏", response.body());
                        isCollectionBean = JSON.parseObject(response.body(), IsCollectionBean.class);
                        if (isCollectionBean.getStatus() == 0) {
                            // shoucang 0 clears the checkbox and 1 checks it. Any other value
                            // leaves the checkbox as it was, but the label is still restyled
                            // below.
                            if (isCollectionBean.getData().getShoucang() == 0) {
                                tvCollection.setChecked(false);
                            } else if (isCollectionBean.getData().getShoucang() == 1) {
                                tvCollection.setChecked(true);
                            }
                            // setChecked does not fire the @OnClick handler, so setting the state
                            // from the server sends no add or remove request.
                            setCollectState();
                        } else if (isCollectionBean.getStatus() == 99) {
                            ToastUtils.showToast(MyApp.getInstance(), "请重新登录");
                            startActivity(new Intent(MyApp.getInstance(), LoginActivity.class));
                            overridePendingTransition(R.anim.translatein, R.anim.translateout);
                            SPUtils.clear(MyApp.getInstance());
                        } else {
                            // The message toast is wrapped in a try block, and any exception it
                            // throws is only printed.
                            try {
                                ToastUtils.showToast(MyApp.getInstance(), isCollectionBean.getMsg());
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

    //收藏产品
    private void netCollect() {
        ViewUtils.createLoadingDialog(this);
        OkGo.<String>get(UrlRes.HOME_URL + UrlRes.Collection)
                .params("auth", (String) SPUtils.get(MyApp.getInstance(), "auth", ""))
                .params("xxid", id)
                .params("type", 2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ViewUtils.cancelLoadingDialog();
                        L.e("收藏", response.body());
                        collect = JSON.parseObject(response.body(), CollectBean.class);
                        // Success toasts the server's own message, just like the failure branch.
                        // The checkbox was already set by the click.
                        if (collect.getStatus() == 0) {
                            ToastUtils.showToast(MyApp.getInstance(), collect.getMsg());
                        } else if (collect.getStatus() == 99) {
                            ToastUtils.showToast(MyApp.getInstance(), "请重新登录");
                            startActivity(new Intent(MyApp.getInstance(), LoginActivity.class));
                            overridePendingTransition(R.anim.translatein, R.anim.translateout);
                            SPUtils.clear(MyApp.getInstance());
                        } else {
                            try {
                                ToastUtils.showToast(MyApp.getInstance(), collect.getMsg());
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

    //取消收藏
    private void netCancelCollect() {
        ViewUtils.createLoadingDialog(this);
        OkGo.<String>get(UrlRes.HOME_URL + UrlRes.Cancel_Collection)
                .params("auth", (String) SPUtils.get(MyApp.getInstance(), "auth", ""))
                .params("xxid", id)
                .params("type", 2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ViewUtils.cancelLoadingDialog();
                        L.e("取消收藏", response.body());
                        // The remove reply is parsed into the same CollectBean type as the add
                        // reply, but it is kept in its own field.
                        canceCollect = JSON.parseObject(response.body(), CollectBean.class);
                        if (canceCollect.getStatus() == 0) {
                            ToastUtils.showToast(MyApp.getInstance(), canceCollect.getMsg());
                        } else if (canceCollect.getStatus() == 99) {
                            ToastUtils.showToast(MyApp.getInstance(), "请重新登录");
                            startActivity(new Intent(MyApp.getInstance(), LoginActivity.class));
                            overridePendingTransition(R.anim.translatein, R.anim.translateout);
                            SPUtils.clear(MyApp.getInstance());
                        } else {
                            try {
                                ToastUtils.showToast(MyApp.getInstance(), canceCollect.getMsg());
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

    //收藏字体转变颜色
    private void setCollectState() {
        // Checked shows "已收藏" in orange2, and unchecked shows "收藏" in black. It reads only the
        // checkbox, so it must run after every change to the checkbox.
        if (tvCollection.isChecked()) {
            tvCollection.setText("已收藏");
            tvCollection.setTextColor(getResources().getColor(R.color.orange2));
        } else {
            tvCollection.setText("收藏");
            tvCollection.setTextColor(Color.BLACK);
        }
    }

    //设置商品详情图片
    private void setGoodsImg() {
        //设置播放间隔
        roGoodsImg.setPlayDelay(3000);
        //设置图片滑动速度
        roGoodsImg.setAnimationDurtion(500);
        // White marks the current dot; the other dots take the background colour.
        roGoodsImg.setHintView(new ColorPointHintView(MyApp.getInstance(), Color.WHITE, getResources().getColor(R.color.colorbackground)));
    }

    //设置分享
    private void setShare() {
        // The shared link is the app's home URL with the app name as title. The product id is not
        // part of it, so every product shares the same link.
        UMWeb web = new UMWeb(UrlRes.HOME_URL);
        web.setTitle(getString(R.string.app_name));
        //分享的介绍
        web.setDescription("买建材做工程,一帮到底");
        //分享的缩略图
        web.setThumb(new UMImage(ProductDetailsActivity.this, R.mipmap.iv_logo));
        // The share board offers WeChat, WeChat Moments, QQ and Qzone. Their outcome is reported
        // to shareListener.
        mShareAction = new ShareAction(ProductDetailsActivity.this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ,
                SHARE_MEDIA.QZONE).withMedia(web).setCallback(shareListener);
        mShareAction.open();
    }


    //分享结果回调
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // The platform enum is joined directly to the text. For example, a successful WEIXIN
            // share shows "WEIXIN成功了".
            Toast.makeText(ProductDetailsActivity.this, platform + "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The error toast appends the throwable's message to the platform name.
            Toast.makeText(ProductDetailsActivity.this, platform + "失 败了" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(ProductDetailsActivity.this, platform + "取消了", Toast.LENGTH_LONG).show();
        }
    };

    //适配权限
    @SuppressLint("CheckResult")
    private void setPermission() {
        // requestEach emits one Permission result for each requested name. The subscriber only
        // logs each result, and nothing else in this class reads them.
        RxPermissions rxPermission = new RxPermissions(ProductDetailsActivity.this);
        rxPermission
                .requestEach(Manifest.permission.CALL_PHONE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.READ_LOGS,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.SET_DEBUG_APP,
                        Manifest.permission.SYSTEM_ALERT_WINDOW,
                        Manifest.permission.GET_ACCOUNTS,
                        Manifest.permission.WRITE_APN_SETTINGS)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // 用户已经同意该权限
                            L.e("用户已经同意该权限", permission.name + " is granted.");
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                            L.e("用户拒绝了该权限", permission.name + " is denied. More info should be provided.");
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                            L.e("用户拒绝了该权限", permission.name + " is denied.");
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the activity result on to the share SDK, so results that come back from the
        // sharing apps can reach shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes the share board on rotation or other config changes so it is not left attached to
        // the old layout; before the first share there is no board.
        if (mShareAction != null) {
            mShareAction.close();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's hold on this activity once it is destroyed.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding runs after super.onCreate. Any view field used before this line is still
        // null.
        ButterKnife.bind(this);
    }
}
