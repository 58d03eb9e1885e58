/*
 * Provides the account screen, which loads the user's profile on every resume and uses it to fill
 * in the avatar, name and membership label. The profile's group id decides which shop rows are
 * visible, and the profile values are cached in SPUtils so the next creation can show them at
 * once. Taps on the screen's rows open other activities through onViewClicked. Tapping the avatar
 * opens an image picker, and the chosen image is shown, cached and uploaded as base64. Network
 * callbacks run after views may have been unbound, so each one checks getView() before it touches
 * the UI.
 */
package com.vallaren.qianyuan.jiancai.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.vallaren.qianyuan.jiancai.R;
import com.vallaren.qianyuan.jiancai.activity.DownQRCodeActivity;
import com.vallaren.qianyuan.jiancai.activity.EngineeringTeamManagerActivity;
import com.vallaren.qianyuan.jiancai.activity.ForgetPwdTwoActivity;
import com.vallaren.qianyuan.jiancai.activity.KefuActivity;
import com.vallaren.qianyuan.jiancai.activity.LoginActivity;
import com.vallaren.qianyuan.jiancai.activity.MyCollectionActivity;
import com.vallaren.qianyuan.jiancai.activity.ReleaseMsgManageActivity;
import com.vallaren.qianyuan.jiancai.activity.ShopApplyTypeActivity;
import com.vallaren.qianyuan.jiancai.activity.ShopsApplyActivity;
import com.vallaren.qianyuan.jiancai.activity.ShopsManage;
import com.vallaren.qianyuan.jiancai.activity.UpMemberActivity;
import com.vallaren.qianyuan.jiancai.activity.UserMsgActivity;
import com.vallaren.qianyuan.jiancai.bean.BaseBean;
import com.vallaren.qianyuan.jiancai.bean.UserIngorBean;
import com.vallaren.qianyuan.jiancai.res.UrlRes;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.BaseFragment;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.GlideCircleTransform;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.L;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.MyApp;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.SPUtils;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.StringUtils;
import com.vallaren.qianyuan.jiancai.utils.util.ToastUtils;
import com.vallaren.qianyuan.jiancai.utils.util.ViewUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MyFragment extends BaseFragment {
    @BindView(R.id.iv_user_head)
    ImageView ivUserHead;
    @BindView(R.id.ll_shops_apply)
    LinearLayout llShopsApply;
    @BindView(R.id.ll_shops_manage)
    LinearLayout llShopsManage;
    @BindView(R.id.ll_engineering_manage)
    LinearLayout llEngineeringManage;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.vip_grade)
    TextView vipGrade;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.iv_go_settings)
    ImageView ivGoSettings;
    @BindView(R.id.view)
    View view;
    /**
     * Holds the last parsed profile, and the engineering-team click listener reads it when tapped
     * rather than when created.
     */
    UserIngorBean baseBean;
    BaseBean upBean;


    /**
     * The request code for the avatar picker, which onActivityResult matches to recognise its
     * result.
     */
    private static final int UP_Header = 55;
    private List<Uri> result;
    private List<String> path;
    /**
     * Each successful avatar upload appends the server's data value followed by a comma, so a
     * returned value "x" adds "x,".
     */
    StringBuilder stringBuilder = new StringBuilder();
    List<String> url = new ArrayList<>();
    /**
     * Holds the group id from the last successful profile load and is passed to the invite screen
     * as "isSh"; it stays null until a load succeeds.
     */
    private String isSh;

    @Override
    public int getLayoutResID() {
        return R.layout.my_fragment;
    }

    @Override
    public void initView(View contentView) {
        // The storage and camera permission request runs each time the view is initialised, before
        // the cached profile values are shown.
        super.initView(contentView);
        setPermission();
        // The avatar cached from an earlier session is shown before the profile request returns;
        // an empty stored value skips the load, so the layout's image stays.
        if (!(((String) SPUtils.get(MyApp.getInstance(), "headImg", "")).isEmpty())) {
            Glide.with(MyApp.getInstance()).load((String) SPUtils.get(MyApp.getInstance(), "headImg", "")).error(R.mipmap.iv_logo).transform(new GlideCircleTransform(MyApp.getInstance())).into(ivUserHead);
        }
        // Appending "" turns the stored object into text, so a missing "vip" entry shows as an
        // empty label.
        vipGrade.setText(SPUtils.get(MyApp.getInstance(), "vip", "") + "");
    }


    @Override
    public void onResume() {
        // The profile is requested on every resume, so changes made in other activities appear
        // when the user comes back.
        getUserInfor();

        super.onResume();
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater,container,savedInstanceState);
        // The unbinder is kept so that onDestroyView can null the bound fields, and binding
        // happens only after the base class has built the view.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields are null, so a network callback that lands after the view
        // is destroyed returns without touching them.
        unbinder.unbind();
    }

    private void getUserInfor() {
        // The loading dialog is shown before the request, and both the success and the error
        // callbacks cancel it.
        ViewUtils.createLoadingDialog(getActivity());
        OkGo.<String>get(UrlRes.HOME_URL + UrlRes.User_Info).
                params("auth", (String) SPUtils.get(getActivity(), "auth", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ViewUtils.cancelLoadingDialog();
                        // The dialog is cancelled before this check, so it closes even when the
                        // view is already gone and nothing else runs.
                        if (getView() == null) return;
                        if (response != null) {
                            try {
                                baseBean = JSON.parseObject(response.body(), UserIngorBean.class);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtils.showToast(MyApp.getInstance(), "服务器返回数据异常");
                                return;
                            }
                            L.e("个人资料", response.body());
                            // Status 0 is a valid profile, status 99 sends the user to login and
                            // wipes the stored preferences, and any other status shows the
                            // server's message.
                            if (baseBean.getStatus() == 0) {

                                Glide.with(MyApp.getInstance()).load(baseBean.getData().getHeadimgurl()).error(R.mipmap.iv_logo).transform(new GlideCircleTransform(MyApp.getInstance())).into(ivUserHead);
                                vipGrade.setText(baseBean.getData().getGroupid_nm());
                                // An empty nickname falls back to the username, so a nickname of
                                // "" with username "abc" shows "abc".
                                if (baseBean.getData().getNickname().isEmpty()) {
                                    tvUserName.setText(baseBean.getData().getUsername());
                                } else {
                                    tvUserName.setText(baseBean.getData().getNickname());
                                }
                                isSh = baseBean.getData().getGroupid();
                                // Group id "2" shows the divider view together with the shop apply
                                // and shop manage rows. Any other id hides the divider and the
                                // manage row but keeps the apply row visible.
                                if (baseBean.getData().getGroupid().equals("2")) {
                                    view.setVisibility(View.VISIBLE);
                                    llShopsApply.setVisibility(View.VISIBLE);
                                    llShopsManage.setVisibility(View.VISIBLE);
                                } else {
                                    view.setVisibility(View.GONE);
                                    llShopsApply.setVisibility(View.VISIBLE);
                                    llShopsManage.setVisibility(View.GONE);
                                }

                                // initView reads "headImg" and "vip" back on the next creation,
                                // which lets the screen show them before the network reply.
                                SPUtils.put(MyApp.getInstance(), "headImg", baseBean.getData().getHeadimgurl());
                                SPUtils.put(MyApp.getInstance(), "groupid", baseBean.getData().getGroupid());
                                SPUtils.put(MyApp.getInstance(), "userid", baseBean.getData().getUserid());
                                SPUtils.put(MyApp.getInstance(), "vip", baseBean.getData().getGroupid_nm());
                                SPUtils.put(MyApp.getInstance(), "level", baseBean.getData().getLevel());

                                // The listener is set again on each successful load and checks
                                // gcd_info only at click time, so a tap opens the team screen only
                                // when the latest profile has team info.
                                llEngineeringManage.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //工程队
                                        if (baseBean.getData().getGcd_info() != null) {
                                            startActivity(new Intent(MyApp.getInstance(), EngineeringTeamManagerActivity.class));
                                            getActivity().overridePendingTransition(R.anim.translatein, R.anim.translateout);
                                        } else {
                                            ToastUtils.showToast(getActivity(), "请进行工程队认证");
                                        }

                                    }
                                });

                            } else if (baseBean.getStatus() == 99) {
                                ToastUtils.showToast(MyApp.getInstance(), "请重新登录");
                                startActivity(new Intent(MyApp.getInstance(), LoginActivity.class));
                                getActivity().overridePendingTransition(R.anim.translatein, R.anim.translateout);
                                // Clearing the preferences removes the stored "auth", which every
                                // request here sends, after the login screen has been started.
                                SPUtils.clear(MyApp.getInstance());
                            } else {
                                // Showing the server's message is wrapped in try/catch, so an
                                // exception while building or showing the toast is only logged.
                                try {
                                    ToastUtils.showToast(MyApp.getInstance(), baseBean.getMsg());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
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
     * Every id in the annotation is dispatched through this switch, and most branches open an
     * activity with the same slide-in transition.
     */
    @OnClick({R.id.ll_shops_apply, R.id.ll_my_collection, R.id.ll_release_msg_manage, R.id.ll_share, R.id.ll_shops_manage, R.id.rl_user_msg, R.id.iv_user_head, R.id.ll_kefu, R.id.vip_grade, R.id.ll_account_manage, R.id.btn_exit, R.id.ll_authentication})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_user_msg:
                //个人信息
                intent = new Intent(MyApp.getInstance(), UserMsgActivity.class);
                // The name passed on is the one currently shown, which is the username when the
                // profile had no nickname.
                intent.putExtra("nickName", tvUserName.getText().toString());
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.translatein, R.anim.translateout);

                break;
            case R.id.ll_shops_apply:
                //商家申请
                startActivity(new Intent(MyApp.getInstance(), ShopApplyTypeActivity.class));
                getActivity().overridePendingTransition(R.anim.translatein, R.anim.translateout);
                break;
            case R.id.ll_shops_manage:
                //商店管理
                startActivity(new Intent(MyApp.getInstance(), ShopsManage.class));
                getActivity().overridePendingTransition(R.anim.translatein, R.anim.translateout);
                break;

            case R.id.vip_grade:
                //会员升级
                intent = new Intent(MyApp.getInstance(), UpMemberActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_user_head:
                //上传头像
                selectImg();

                break;
            case R.id.btn_exit:
                //登出
                SPUtils.clear(MyApp.getInstance());
                startActivity(new Intent(MyApp.getInstance(), LoginActivity.class));
                getActivity().overridePendingTransition(R.anim.translatein, R.anim.translateout);

                break;
            case R.id.ll_kefu:
                //联系客服
                intent = new Intent(MyApp.getInstance(), KefuActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.translatein, R.anim.translateout);

                break;
            case R.id.ll_release_msg_manage:
                //发布信息管理
                startActivity(new Intent(MyApp.getInstance(), ReleaseMsgManageActivity.class));
                getActivity().overridePendingTransition(R.anim.translatein, R.anim.translateout);
                break;
            case R.id.ll_my_collection:
                //我的收藏
                startActivity(new Intent(MyApp.getInstance(), MyCollectionActivity.class));
                getActivity().overridePendingTransition(R.anim.translatein, R.anim.translateout);
                break;
            case R.id.ll_share:
                //邀请商家
                intent = new Intent(MyApp.getInstance(), DownQRCodeActivity.class);
                intent.putExtra("isSh", isSh);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.translatein, R.anim.translateout);
                break;
            case R.id.ll_account_manage:
                //账号管理并修改密码
                startActivity(new Intent(MyApp.getInstance(), ForgetPwdTwoActivity.class));
                getActivity().overridePendingTransition(R.anim.translatein, R.anim.translateout);
                break;
            case R.id.ll_authentication:
                //身份认证
                startActivity(new Intent(MyApp.getInstance(), ShopsApplyActivity.class).putExtra("tag", 2));
                getActivity().overridePendingTransition(R.anim.translatein, R.anim.translateout);
                break;
        }
    }


    private void selectImg() {
        // The picker's result comes back to onActivityResult under UP_Header, and the capture
        // authority must match the app's FileProvider.
        Matisse.from(this)
                .choose(MimeType.ofImage())//只显示图片
                .countable(true)//有序选择图片
                .maxSelectable(1)//最大选择数量为1
                .capture(true)//允许拍照
                .captureStrategy(new CaptureStrategy(true, "com.vallaren.qianyuan.jiancai.fileprovider"))//参数2与 AndroidManifest中authorities值相同
                .imageEngine(new GlideEngine())//使用的图片加载引擎
                .forResult(UP_Header); //设置作为标记的请求码
    }


    @Override
    public void onActivityResult(int requestCode,  int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes, or a cancelled pick, are ignored here after the base
        // class has seen them.
        if (requestCode == UP_Header && resultCode == Activity.RESULT_OK) {
            result = Matisse.obtainResult(data);
            path = Matisse.obtainPathResult(data);
            L.e("path", path.toString());
            // Since the picker allows one selection, this loop normally runs once. The image is
            // shown without the circle transform, and its local path is cached as "headImg" until
            // the next profile load overwrites it with the server URL.
            for (int i = 0; i < path.size(); i++) {
                Glide.with(MyApp.getInstance()).load(path.get(i)).error(R.mipmap.iv_logo).into(ivUserHead);
                SPUtils.put(MyApp.getInstance(), "headImg", path.get(i));
                String imageBase64 = StringUtils.imageToBase64(path.get(i));
                // Each picked image is read from its local path, converted to base64 and uploaded
                // in its own request.
                sumbitImg(imageBase64);
            }
        }
    }

    /**
     * Posts the base64 image as "touxiang" along with the stored auth, and reads the reply with
     * the same status codes as the profile request.
     */
    private void sumbitImg(String imageData) {
        ViewUtils.createLoadingDialog(getActivity());
        OkGo.<String>post(UrlRes.HOME_URL + UrlRes.Upload_head_img)
                .params("auth", (String) SPUtils.get(MyApp.getInstance(), "auth", ""))
                .params("touxiang", imageData).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                L.e("sumbitImg", response.body());
                ViewUtils.cancelLoadingDialog();
                // The view check comes after the dialog is cancelled, so a reply that arrives
                // after the view is destroyed only closes the dialog.
                if (getView() == null) return;
                if (response != null) {
                    try {
                        upBean = JSON.parseObject(response.body(), BaseBean.class);
                        if (upBean.getStatus() == 0) {
                            // The new avatar shows on screen only after the next profile load,
                            // which happens on the following resume.
                            stringBuilder.append(upBean.getData() + ",");
                        } else if (upBean.getStatus() == 99) {
                            ToastUtils.showToast(MyApp.getInstance(), "请重新登录");
                            startActivity(new Intent(MyApp.getInstance(), LoginActivity.class));
                            getActivity().overridePendingTransition(R.anim.translatein, R.anim.translateout);
                            SPUtils.clear(MyApp.getInstance());
                        } else {
                            ToastUtils.showToast(MyApp.getInstance(), upBean.getMsg());
                        }
                    } catch (JSONException e) {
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


    private void setPermission() {
        RxPermissions rxPermission = new RxPermissions(getActivity());
        // requestEach emits one Permission per requested name, so the consumer runs up to three
        // times per request.
        rxPermission.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // The results are only logged; selectImg does not check them before
                        // opening the picker.
                        if (permission.granted) {
                            // `permission.name` is granted !
                            L.e("用户已经同意该权限", permission.name + " is granted.");
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // Denied permission without ask never again
                            L.e("用户拒绝了该权限", permission.name + " is denied. More info should be provided.");
                        } else {
                            // Denied permission with ask never again
                            L.e("用户拒绝了该权限", permission.name + " is denied.");
                        }
                    }
                });
    }

}
