/*
 * Fetches a download link from the server as soon as the view is built, draws it as an 800 by 800
 * QR image saved to a file and shown on screen, and lets the user share the link as a web page.
 * netDownAppUrl fills url and web, then starts creatQR on a worker thread, and the click handler
 * shares nothing until web exists. Each share first runs setShare, which fills in the page details
 * and builds a new listener. A successful share is reported through netShareOk only when the
 * launching intent carried isSh equal to "2". In both requests a reply status of 99 sends the user
 * to LoginActivity and clears the SPUtils store.
 */
package com.vallaren.qianyuan.jiancai.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.vallaren.qianyuan.jiancai.R;
import com.vallaren.qianyuan.jiancai.bean.BaseBean;
import com.vallaren.qianyuan.jiancai.bean.DownAppUrlBean;
import com.vallaren.qianyuan.jiancai.res.UrlRes;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.BaseActivity2;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.L;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.MyApp;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.QRCodeUtil;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.SPUtils;
import com.vallaren.qianyuan.jiancai.utils.util.ToastUtils;
import com.vallaren.qianyuan.jiancai.utils.util.ViewUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.functions.Consumer;

import java.io.File;

public class DownQRCodeActivity extends BaseActivity2 {


    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.logo)
    ImageView logo;
    /**
     * Share payload built from url. It stays null until a reply with status 0 arrives.
     */
    private UMWeb web;
    /**
     * Link taken from getUrl1 of the reply. creatQR encodes it and web wraps it.
     */
    String url;

    DownAppUrlBean downAppUrlBean;
    @Override
    protected int getResourceId() {
        return R.layout.activity_down_share;
    }
    /**
     * String extra from the launching intent. Only the exact value "2" lets a successful share
     * reach netShareOk; null or any other value skips the report.
     */
    String isSh;
    @Override
    protected void initView() {
        super.initView();
        // Read before the request starts, so the share listener can check it later.
        isSh = getIntent().getStringExtra("isSh");

        netDownAppUrl();
    }

    private void netDownAppUrl() {
        // The loading dialog opened here is closed on both the success path and the error path.
        ViewUtils.createLoadingDialog(this);
        // POST with no parameters. The body is parsed as a DownAppUrlBean whose status picks one
        // of three branches.
        OkGo.<String>post(UrlRes.HOME_URL + UrlRes.Down_App_Code)


                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        L.e("忘记密码", response.body());
                        ViewUtils.cancelLoadingDialog();
                        downAppUrlBean = JSON.parseObject(response.body(), DownAppUrlBean.class);
                        if (downAppUrlBean.getStatus() == 0) {
                            url = downAppUrlBean.getData().getUrl1();
                            // web is only created on a status of 0. The share buttons do nothing
                            // until then.
                            web = new UMWeb(url);
                            // Started only after url is assigned, because the worker thread in
                            // creatQR reads that field.
                            creatQR();
                        } else if (downAppUrlBean.getStatus() == 99) {
                            ToastUtils.showToast(MyApp.getInstance(), "请重新登录");
                            // Same re-login steps as in netShareOk: open the login screen, slide
                            // it in, then clear stored preferences.
                            startActivity(new Intent(MyApp.getInstance(), LoginActivity.class));
                            overridePendingTransition(R.anim.translatein, R.anim.translateout);
                            SPUtils.clear(MyApp.getInstance());
                        } else {
                            ToastUtils.showToast(MyApp.getInstance(), downAppUrlBean.getMsg());
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ViewUtils.cancelLoadingDialog();
                        // On a network failure web stays null, so the share rows do nothing.
                        ToastUtils.showToast(MyApp.getInstance(), "连接不到服务器了,请检查网络");
                    }
                });
    }


    /**
     * The four rows map in order to WeChat chat, WeChat moments, QQ and Qzone, and all share the
     * same web page.
     */
    @OnClick({R.id.rl_wx, R.id.rl_wx_p, R.id.rl_qq, R.id.rl_qq_k})
    public void onViewClicked(View view) {
        // Permissions are requested on every click. The outcome is only logged, and sharing goes
        // ahead whether or not they are granted, once the link has arrived.
        setPermission();
        if (web == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_wx:
                // setShare has to run before ShareAction: it sets the title, description and
                // thumbnail on web and creates the listener passed to setCallback, which is null
                // before the first call.
                setShare();
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(mShareListener)
                        .share();
                break;
            case R.id.rl_wx_p:
                setShare();
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web)
                        .setCallback(mShareListener)
                        .share();
                break;
            case R.id.rl_qq:
                setShare();
                new ShareAction(this).setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(web)//分享网页资源
                        .setCallback(mShareListener)//回调监听器//分享操作
                        .share();
                break;
            case R.id.rl_qq_k:
                setShare();
                new ShareAction(this).setPlatform(SHARE_MEDIA.QZONE)
                        .withMedia(web)//分享网页资源
                        .setCallback(mShareListener)//回调监听器//分享操作
                        .share();
                break;
            default:
                break;
        }
    }

    /**
     * Replaced with a new instance by every call to setShare.
     */
    UMShareListener mShareListener;

    private void setShare() {
        web.setTitle(getString(R.string.app_name));//标题
        web.setDescription("买建材做工程,一帮到底");//描述
        web.setThumb(new UMImage(this, R.mipmap.iv_logo));//缩略图

        mShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA shareMedia) {
            }

            @Override
            public void onResult(SHARE_MEDIA shareMedia) {

                // Results from these platforms end here without a server report. The four
                // platforms used in onViewClicked are not in the list, so their results go on to
                // the isSh check.
                if (shareMedia == SHARE_MEDIA.MORE
                        || shareMedia == SHARE_MEDIA.SMS
                        || shareMedia == SHARE_MEDIA.EMAIL
                        || shareMedia == SHARE_MEDIA.FLICKR
                        || shareMedia == SHARE_MEDIA.FOURSQUARE
                        || shareMedia == SHARE_MEDIA.TUMBLR
                        || shareMedia == SHARE_MEDIA.POCKET
                        || shareMedia == SHARE_MEDIA.PINTEREST
                        || shareMedia == SHARE_MEDIA.GOOGLEPLUS
                        || shareMedia == SHARE_MEDIA.YNOTE
                        || shareMedia == SHARE_MEDIA.EVERNOTE) {
                    return;
                }
                // For example, with no extra, isSh is null, "2".equals(null) is false, and nothing
                // is reported.
                if (!"2".equals(isSh)) {
                    return;
                }
                netShareOk();
            }

            @Override
            public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {


                // Failures on the same platforms are dropped silently. Any other platform gets a
                // toast naming it.
                if (shareMedia == SHARE_MEDIA.MORE
                        || shareMedia == SHARE_MEDIA.SMS
                        || shareMedia == SHARE_MEDIA.EMAIL
                        || shareMedia == SHARE_MEDIA.FLICKR
                        || shareMedia == SHARE_MEDIA.FOURSQUARE
                        || shareMedia == SHARE_MEDIA.TUMBLR
                        || shareMedia == SHARE_MEDIA.POCKET
                        || shareMedia == SHARE_MEDIA.PINTEREST
                        || shareMedia == SHARE_MEDIA.GOOGLEPLUS
                        || shareMedia == SHARE_MEDIA.YNOTE
                        || shareMedia == SHARE_MEDIA.EVERNOTE) {
                    return;
                }
                Toast.makeText(DownQRCodeActivity.this, shareMedia + " 分享失败啦", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA shareMedia) {
                // Cancellation has no platform filter, so every cancel shows a toast.
                Toast.makeText(DownQRCodeActivity.this, shareMedia + " 分享取消了", Toast.LENGTH_SHORT).show();

            }
        };
    }

    BaseBean shareCount;

    /**
     * Reports a finished share with a GET carrying auth and userid from SPUtils, each defaulting
     * to an empty string when unset.
     */
    private void netShareOk() {

        ViewUtils.createLoadingDialog(this);
        OkGo.<String>get(UrlRes.HOME_URL + UrlRes.Collection)
                .params("auth", (String) SPUtils.get(MyApp.getInstance(), "auth", ""))

                .params("userid", (String) SPUtils.get(MyApp.getInstance(), "userid", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ViewUtils.cancelLoadingDialog();
                        L.e("分享成功调用", response.body());
                        shareCount = JSON.parseObject(response.body(), BaseBean.class);
                        // Status 0 is only logged. The user sees nothing.
                        if (shareCount.getStatus() == 0) {
                            L.e("分享成功调用", shareCount.getMsg());
                        } else if (shareCount.getStatus() == 99) {
                            ToastUtils.showToast(MyApp.getInstance(), "请重新登录");
                            startActivity(new Intent(MyApp.getInstance(), LoginActivity.class));
                            overridePendingTransition(R.anim.translatein, R.anim.translateout);
                            SPUtils.clear(MyApp.getInstance());
                        } else {
                            // Any exception thrown while showing the server message is caught and
                            // printed, so the callback finishes.
                            try {
                                ToastUtils.showToast(MyApp.getInstance(), shareCount.getMsg());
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


    private void creatQR() {
        // The image always goes to qr.jpg under the same root, so each run overwrites the last
        // one.
        String root = QRCodeUtil.getFileRoot(this);
        final String filePath = root + File.separator + "qr.jpg";
        // Encoding runs off the main thread. Only the final bitmap update is posted back with
        // runOnUiThread, because views must be touched on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {

                // Renders an 800 by 800 image. If this returns false, the ImageView keeps whatever
                // it showed before.
                boolean success = QRCodeUtil.createQRImage(url, 800, 800, filePath);
                if (success) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Decodes the file just written, not an image held in memory.
                            ivQrCode.setImageBitmap(BitmapFactory.decodeFile(filePath));
                        }
                    });
                }
            }
        }).start();
    }


    /**
     * 申请权限时调用
     */
    private void setPermission() {
        //检查权限
        RxPermissions rxPermission = new RxPermissions(this);
        // requestEach emits one Permission per requested name. The consumer only logs it, so a
        // refusal never stops the share that follows.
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
                Manifest.permission.WRITE_APN_SETTINGS)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // Three outcomes: granted, denied but may be asked again, or denied with
                        // no further prompt allowed.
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
}
