/*
 * Shows a shop's detail page: it reads the shop id and thumbnail URL from the launching Intent,
 * loads the shop's name, area and verification badge from the server, and switches among three
 * lazily created fragments in one container through a radio group. A collect checkbox is set from
 * a status query, then toggled by collect or cancel requests that each send the stored auth token,
 * the shop id as xxid and type 1. Every server reply is parsed with fastjson and branches on its
 * status: 0 applies the data, 99 clears stored preferences and opens the login screen, and any
 * other value shows the server's message. A share board, built once during view setup, opens from
 * the share icon and posts a web link through the chosen platform.
 */
package com.vallaren.qianyuan.jiancai.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.vallaren.qianyuan.jiancai.R;
import com.vallaren.qianyuan.jiancai.bean.CollectBean;
import com.vallaren.qianyuan.jiancai.bean.IsCollectionBean;
import com.vallaren.qianyuan.jiancai.bean.ShopsMsgBean;
import com.vallaren.qianyuan.jiancai.fragment.shopsfragment.ShopsFragment1;
import com.vallaren.qianyuan.jiancai.fragment.shopsfragment.ShopsFragment2;
import com.vallaren.qianyuan.jiancai.fragment.shopsfragment.ShopsFragment3;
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
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import io.reactivex.functions.Consumer;

//商铺详情页
public class ShopsDetailsActivity extends BaseActivity2 {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Bound to the iv_sure view but used as the share button; its click opens the share board.
     */
    @BindView(R.id.iv_sure)
    ImageView ivShare;
    /**
     * Checkbox whose checked state is the local collect flag; setCollectState derives its label
     * and colour from it.
     */
    @BindView(R.id.tv_collection)
    CheckBox tvCollect;
    /**
     * Header block with the shop data; hidden together with the tab group when the shop info reply
     * has a status other than 0 or 99.
     */
    @BindView(R.id.rl_data)
    RelativeLayout rlData;
    @BindView(R.id.tv_shops_name)
    TextView tvShopsName;
    @BindView(R.id.tv_shops_address)
    TextView tvShopsAddress;
    @BindView(R.id.rg_select)
    RadioGroup rgSelect;
    @BindView(R.id.cb_all_goods)
    RadioButton cbAllGoods;
    @BindView(R.id.cb_basic_msg)
    RadioButton cbBasicMsg;
    @BindView(R.id.cb_contact_shop)
    RadioButton cbContactShop;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.iv_shops_img)
    ImageView ivShopsImg;
    @BindView(R.id.prove_ok)
    TextView proveOk;

    /**
     * The three tab fragments stay null until their tab is first shown; showFragment then creates
     * and adds them once and only hides or shows them afterwards.
     */
    ShopsFragment1 goodsFragment;
    ShopsFragment2 msgFragment;
    ShopsFragment3 contactsFragment;

    /**
     * shid is the shop id sent with every request here; thump is the thumbnail URL loaded into the
     * header image. Both come from Intent extras and are null if the launcher did not put them.
     */
    String shid,thump;
    /**
     * Last parsed replies are kept in fields and read only inside their own callbacks.
     */
    ShopsMsgBean shopsMsgBean;
    CollectBean collect;
    CollectBean canceCollect;
    IsCollectionBean isCollectionBean;
    //分享
    private ShareAction mShareAction;
    /**
     * Assigned at the end of setShare, after the share board callback is created; the callback
     * reads this field only when a platform is clicked, so it sees the assigned listener.
     */
    private UMShareListener mShareListener;

    @Override
    protected int getResourceId() {
        return R.layout.activity_shops_details;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("商户详情");
        // The shop id must be read before the requests below, since each one sends it.
        shid=getIntent().getStringExtra("shid");
        thump=getIntent().getStringExtra("thump");
        L.e("商户ID = ", shid);
        Glide.with(getApplicationContext()).load(thump).into(ivShopsImg);
        // Marks the goods tab as selected; getShopsMsg also calls showFragment(0) when the shop
        // info reply has status 0.
        rgSelect.check(R.id.cb_all_goods);
        getShopsMsg();
        // Starts the collect status query, which shows the loading dialog until its reply or error
        // arrives.
        netIsCollection();//检测是否收藏
        // Keeps the current shop id in SPUtils storage under the key shid; a status 99 reply
        // clears that storage again.
        SPUtils.put(MyApp.getInstance(),"shid",shid);
        // Builds the share board once so the share click only has to open it.
        setShare();
    }

    @Override
    protected void initListener() {
        super.initListener();
        //分享
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permission request runs asynchronously and only logs each result; the board
                // opens right away without waiting for the answers.
                setPermission();
                ShareBoardConfig config = new ShareBoardConfig();
                // BG_SHAPE_NONE draws the board items without a background shape.
                config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
                mShareAction.open(config);
            }
        });

        //收藏
        tvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox has already flipped when the click arrives, so checked means the
                // user just asked to collect and unchecked means to cancel.
                if (tvCollect.isChecked()) {
                    netCollect();
                } else {
                    netCancelCollect();
                }
                // The label follows the new checked state at once, before the request replies; a
                // failing reply does not change the checkbox back.
                setCollectState();
            }
        });
        //标签切换
        rgSelect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps each radio button id to a fragment index; ids other than these three do
                // nothing.
                switch (checkedId){
                    case R.id.cb_all_goods:
                            showFragment(0);
                         break;
                    case R.id.cb_basic_msg:
                        showFragment(1);
                        break;
                    case R.id.cb_contact_shop:
                        showFragment(2);
                        break;
                }
            }
        });

    }

    //切换标签页
    private void showFragment(int index) {
        // The shop info reply may come after the screen was closed: its fragments are gone then.
        if (getSupportFragmentManager().isDestroyed()) return;
        //开启事务
        FragmentTransaction ft=getSupportFragmentManager().beginTransaction();
        //隐藏
        hideFragments(ft);

        // Every existing fragment was hidden above, so only the one picked here is visible
        // afterwards. Example: first tap on basic info hides goods, creates msgFragment and adds
        // it; a later tap on all goods hides both and shows the existing goods fragment. An index
        // outside 0 to 2 only hides everything.
        switch (index) {
            case 0://全部商品
                if(goodsFragment!=null){
                    ft.show(goodsFragment);
                }else{
                    goodsFragment=new ShopsFragment1();
                    ft.add(R.id.frameLayout,goodsFragment);
                }
                break;
            case 1://基本信息
                if(msgFragment!=null){
                    ft.show(msgFragment);
                }else {
                    msgFragment=new ShopsFragment2();
                    ft.add(R.id.frameLayout,msgFragment);
                }
                break;

            case 2://联系商家
                if(contactsFragment!=null){
                    ft.show(contactsFragment);
                }else {
                    contactsFragment=new ShopsFragment3();
                    ft.add(R.id.frameLayout,contactsFragment);
                }
                break;
        }

        // The reply may also come while the screen is stopped, after its state was saved.
        ft.commitAllowingStateLoss();// 提交修改
    }
    //隐藏所有Fragment
    private void hideFragments(FragmentTransaction ft) {
        // Null checks skip fragments that were never created, because the tab was never opened.
        if(goodsFragment!=null) ft.hide(goodsFragment);
        if(msgFragment!=null) ft.hide(msgFragment);
        if(contactsFragment!=null) ft.hide(contactsFragment);

    }

    //检测商铺是否收藏
    private void netIsCollection() {
        // Opens the shared loading dialog; both callbacks below close it.
        ViewUtils.createLoadingDialog(this);



        OkGo.<String>get(UrlRes.HOME_URL + UrlRes.Is_Collection)
                .params("auth",(String)SPUtils.get(MyApp.getInstance(),"auth",""))
                .params("xxid", shid)
                .params("type",1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Closes the dialog before parsing so it is gone even if handling the body
                        // throws.
                        ViewUtils.cancelLoadingDialog();

                        L.e("检测产品是否收藏", response.body());
                        isCollectionBean = JSON.parseObject(response.body(), IsCollectionBean.class);
                        // Status 0 carries the flag in data.shoucang: 0 unchecks the box, 1 checks
                        // it, and any other value leaves it as it was.
                        if (isCollectionBean.getStatus() == 0) {
                            if (isCollectionBean.getData().getShoucang() == 0) {
                                tvCollect.setChecked(false);
                            } else if (isCollectionBean.getData().getShoucang() == 1) {
                                tvCollect.setChecked(true);
                            }
                            // Applies the label for whichever state the reply left on the box.
                            setCollectState();
                        } else if (isCollectionBean.getStatus() == 99) {
                            ToastUtils.showToast(MyApp.getInstance(), "请重新登录");
                            startActivity(new Intent(MyApp.getInstance(), LoginActivity.class));
                            overridePendingTransition(R.anim.translatein, R.anim.translateout);
                            SPUtils.clear(MyApp.getInstance());
                        } else {
                            // The message is shown inside try/catch so a failure there is printed
                            // rather than thrown from the callback.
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

    //收藏
    private void netCollect() {
        ViewUtils.createLoadingDialog(this);


        // Same parameters as the status query; only the endpoint differs, and the same set is used
        // for cancelling.
        OkGo.<String>get(UrlRes.HOME_URL + UrlRes.Collection)
                .params("auth",(String)SPUtils.get(MyApp.getInstance(),"auth",""))
                .params("xxid", shid)
                .params("type", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ViewUtils.cancelLoadingDialog();

                        L.e("收藏", response.body());
                         collect = JSON.parseObject(response.body(), CollectBean.class);
                        // On status 0 the server's own message is shown as confirmation; the
                        // checkbox was already updated by the click.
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


        // Cancels the collect for this shop, with the same auth, xxid and type parameters as
        // collecting.
        OkGo.<String>get(UrlRes.HOME_URL + UrlRes.Cancel_Collection)
                .params("auth",(String)SPUtils.get(MyApp.getInstance(),"auth",""))
                .params("xxid", shid)
                .params("type", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ViewUtils.cancelLoadingDialog();

                        L.e("取消收藏", response.body());
                         // Parsed with CollectBean, the same reply shape used for collecting.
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
                                ToastUtils.showToast(MyApp.getInstance(),canceCollect.getMsg());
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

    /**
     * Only visual: the checked state is the input and is never changed here. Checked shows 已收藏 in
     * orange2, unchecked shows 收藏 in black.
     */
    private void setCollectState() {
        if (tvCollect.isChecked()) {
            tvCollect.setText("已收藏");
            tvCollect.setTextColor(getResources().getColor(R.color.orange2));
        } else {
            tvCollect.setText("收藏");
            tvCollect.setTextColor(Color.BLACK);
        }
    }

    //获取商铺信息
    private void getShopsMsg() {

        // Sends only the shop id, with no auth token, so the status 99 branch here depends solely
        // on the server's reply.
        OkGo.<String>get(UrlRes.HOME_URL + UrlRes.Shops_msg)
                .params("shid", shid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        L.e("商铺信息", response.body());
                        shopsMsgBean = JSON.parseObject(response.body(), ShopsMsgBean.class);
                        // Status 0 shows the goods tab and fills the header from data: shop name,
                        // area name and the verification badge.
                        if (shopsMsgBean.getStatus() == 0) {
                            showFragment(0);
                            tvShopsName.setText(shopsMsgBean.getData().getShname());
                            tvShopsAddress.setText(shopsMsgBean.getData().getAreaid_nm());
                            // hasrz "1" shows the badge and "0" hides it; any other value leaves
                            // the badge as the layout set it.
                            if(shopsMsgBean.getData().getHasrz().equals("1")){
                                proveOk.setVisibility(View.VISIBLE);
                            }else if(shopsMsgBean.getData().getHasrz().equals("0")){
                                proveOk.setVisibility(View.GONE);
                            }

                        }  else if (shopsMsgBean.getStatus() == 99) {
                            ToastUtils.showToast(MyApp.getInstance(), "请重新登录");
                            startActivity(new Intent(MyApp.getInstance(), LoginActivity.class));
                            overridePendingTransition(R.anim.translatein, R.anim.translateout);
                            SPUtils.clear(MyApp.getInstance());
                        } else {
                            try {
                                ToastUtils.showToast(MyApp.getInstance(), shopsMsgBean.getMsg());
                                rlData.setVisibility(View.GONE);
                                rgSelect.setVisibility(View.GONE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // This request opens no loading dialog itself; the call closes whichever
                        // one the shared helper still shows.
                        ViewUtils.cancelLoadingDialog();

                        ToastUtils.showToast(MyApp.getInstance(), "连接不到服务器了,请检查网络");
                    }
                });
    }

    //分享资料
    private void setShare() {
        // The shared link is HOME_URL with the app name as title, a fixed description and the app
        // logo as thumbnail, so every share posts the same content whichever shop is open.
        UMWeb web = new UMWeb(UrlRes.HOME_URL);
        web.setTitle(getString(R.string.app_name));//标题
        web.setDescription("买建材做工程,一帮到底");//描述

        web.setThumb(new UMImage(this, R.mipmap.iv_logo));
        // The board lists WeChat, WeChat Moments, QQ and QZone; picking one runs the click
        // callback below instead of a default share.
        mShareAction = new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // Each branch builds a new ShareAction for the picked platform with the
                        // same web media and listener; only the platform differs, and a platform
                        // not listed here does nothing.
                        if (share_media == SHARE_MEDIA.QQ) {
                            new ShareAction(ShopsDetailsActivity.this)
                                    .setPlatform(SHARE_MEDIA.QQ)
                                    .withMedia(web)
                                    .setCallback(mShareListener)
                                    .share();

                        } else if (share_media == SHARE_MEDIA.WEIXIN) {
                            new ShareAction(ShopsDetailsActivity.this)
                                    .setPlatform(SHARE_MEDIA.WEIXIN)
                                    .withMedia(web)
                                    .setCallback(mShareListener)
                                    .share();
                        } else if (share_media == SHARE_MEDIA.QZONE) {
                            new ShareAction(ShopsDetailsActivity.this)
                                    .setPlatform(SHARE_MEDIA.QZONE)
                                    .withMedia(web)
                                    .setCallback(mShareListener)
                                    .share();
                        } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                            new ShareAction(ShopsDetailsActivity.this)
                                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                    .withMedia(web)
                                    .setCallback(mShareListener)
                                    .share();
                        }
                    }
                });

        // Of the four callbacks only error and cancel act, each showing a toast with the platform
        // name; start and success are left empty.
        mShareListener = new UMShareListener() {
            /**
             * @descrption 分享开始的回调
             * @param share_media 平台类型
             */
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            /**
             * @descrption 分享成功的回调
             * @param share_media 平台类型
             */
            @Override
            public void onResult(SHARE_MEDIA share_media) {

            }

            /**
             * @descrption 分享失败的回调
             * @param share_media 平台类型
             */
            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                // The platform enum's name is joined into the toast text, so the message names the
                // platform that failed.
                Toast.makeText(ShopsDetailsActivity.this, share_media + " 分享失败啦", Toast.LENGTH_SHORT).show();
            }

            /**
             * @descrption 分享取消的回调
             * @param share_media 平台类型
             */

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                Toast.makeText(ShopsDetailsActivity.this, share_media + " 分享取消了", Toast.LENGTH_SHORT).show();
            }
        };


    }


    //运行时权限申请
    private void setPermission() {
        RxPermissions rxPermission = new RxPermissions(this);
        // requestEach emits one Permission result per requested name, and the consumer below
        // handles each result on its own.
        rxPermission.requestEach(
                Manifest.permission.CALL_PHONE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_LOGS,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.SET_DEBUG_APP,
                Manifest.permission.SYSTEM_ALERT_WINDOW,
                Manifest.permission.GET_ACCOUNTS,
                Manifest.permission.WRITE_APN_SETTINGS
        ).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {


                // The three branches only log: granted, denied but the dialog may be shown again,
                // or denied with no further prompting; no branch changes what the screen does.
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
        // Every activity result is passed to UMShareAPI, which the share SDK uses to finish shares
        // that return through another app's screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills all @BindView fields from this activity's content view; the listeners and requests
        // in this class read those fields.
        ButterKnife.bind(this);
    }
}
