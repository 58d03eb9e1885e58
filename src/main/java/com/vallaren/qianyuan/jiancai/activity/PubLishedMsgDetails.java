/*
 * Shows one published message with its images, a call button and a collect toggle. initView reads
 * the message id from the launching intent, hides the scroll view, then starts three independent
 * steps: a details request, a collected-state request and a CALL_PHONE permission request. The
 * details callback fills the text views, keeps the contact number in phoneNum, builds the image
 * list and only then reveals the scroll view; the collected-state callback sets the checkbox. Taps
 * on the call button dial phoneNum, and taps on the checkbox send a collect or cancel-collect
 * request for the same message. Every request sends the stored auth value and treats status 0 as
 * success and 99 as an expired login.
 */
package com.vallaren.qianyuan.jiancai.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.vallaren.qianyuan.jiancai.R;
import com.vallaren.qianyuan.jiancai.bean.MsgDetailsBean;
import com.vallaren.qianyuan.jiancai.bean.CollectBean;
import com.vallaren.qianyuan.jiancai.bean.IsCollectionBean;
import com.vallaren.qianyuan.jiancai.res.UrlRes;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.BaseActivity2;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.L;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.MyApp;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.SPUtils;
import com.vallaren.qianyuan.jiancai.utils.util.ToastUtils;
import com.vallaren.qianyuan.jiancai.utils.util.ViewUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class PubLishedMsgDetails extends BaseActivity2 {


    /**
     * Read from the "msgId" intent extra. It is sent as "id" to the details request and as "xxid"
     * to the three collection requests, so all four refer to the same message.
     */
    String msgId;

    String areaid_nm, inputTime, title, lxfangshi, lxren, jianjie, xuqiu;
    /**
     * Set only by a successful details response, so it stays null until that response arrives.
     */
    String phoneNum;
    /**
     * The last parsed responses; each callback overwrites its own field and nothing else reads
     * them after the callback returns.
     */
    MsgDetailsBean msgDetailsBean;
    CollectBean collect, canceCollect;
    IsCollectionBean isCollectionBean;//检测是否收藏(类型是3)
    /**
     * Replaced with a new adapter each time setRvImg runs.
     */
    CommonAdapter<String> adapter;


    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_msg_theme)
    TextView tvMsgTheme;
    @BindView(R.id.tv_msg_explain)
    TextView tvMsgExplain;

    @BindView(R.id.tv_collection)
    CheckBox tvCollect;
    @BindView(R.id.tv_date_time)
    TextView tvDateTime;
    @BindView(R.id.tv_work_address)
    TextView tvWorkAddress;
    @BindView(R.id.tv_work_demand)
    TextView tvWorkDemand;
    @BindView(R.id.tv_work_introduce)
    TextView tvWorkIntroduce;

    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.no_data)
    TextView noData;

    @Override
    protected int getResourceId() {
        return R.layout.published_msg_details_activity;
    }

    /**
     * The scroll view stays hidden unless a status-0 details response arrives, so after an error
     * or a non-zero status the user sees only the title bar and a toast. The two requests run
     * concurrently and may return in either order; they update different views.
     */
    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("发布详情");
        msgId = getIntent().getStringExtra("msgId");
        scroll.setVisibility(View.GONE);

        getMsgDetails();
        netIsCollection();
        setPermission();
    }
    /**
     * The checkbox has already toggled itself when this runs, so isChecked gives the state the
     * user just asked for. Going from unchecked to checked sends netCollect, and going from
     * checked to unchecked sends netCancelCollect.
     */
    @OnClick({R.id.btn_call_phone,  R.id.tv_collection})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_call_phone:
                L.e("tel", phoneNum);
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // If tapped before the details response, phoneNum is still null and string
                // concatenation yields "tel:null". ACTION_DIAL only opens the dialer with the
                // number filled in and does not place the call.
                Uri data = Uri.parse("tel:" + phoneNum);
                intent.setData(data);
                startActivity(intent);
                break;

            case R.id.tv_collection:
                if (tvCollect.isChecked()) {
                    netCollect();
                } else {
                    netCancelCollect();
                }
                // The label follows the checkbox at once rather than the server reply; neither
                // collect callback changes the checkbox afterwards.
                setCollectState();
                break;
        }
    }
    /**
     * Parses the body as MsgDetailsBean. Status 0 fills the views, 99 sends the user to log in
     * again, and any other status shows the server's msg text.
     */
    private void getMsgDetails() {
        ViewUtils.createLoadingDialog(this);

        OkGo.<String>get(UrlRes.HOME_URL + UrlRes.published_msg_details)
                .params("auth", (String) SPUtils.get(MyApp.getInstance(), "auth", ""))
                .params("id", msgId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        L.e("已发布信息列表",response.body());
                        ViewUtils.cancelLoadingDialog();
                        msgDetailsBean = JSON.parseObject(response.body(), MsgDetailsBean.class);
                        if(msgDetailsBean.getStatus() == 0){
                            scroll.setVisibility(View.VISIBLE);
                            tvMsgTheme.setText(msgDetailsBean.getData().getTitle());//标题
                            // The explanation view is filled from the data's lxren value.
                            tvMsgExplain.setText(msgDetailsBean.getData().getLxren());//描述
                            tvDateTime.setText(msgDetailsBean.getData().getInputtime());//发布日期
                            tvWorkAddress.setText(msgDetailsBean.getData().getAreaid_nm());//地点
                            tvWorkIntroduce.setText(msgDetailsBean.getData().getJianjie());//简介
                            tvWorkDemand.setText(msgDetailsBean.getData().getXuqiu());//需求
                            // lxfangshi becomes the number used by the call button.
                            phoneNum = msgDetailsBean.getData().getLxfangshi();//联系方式

                            // Images are set up only on success, so the list stays empty on any
                            // other status.
                            setRvImg(msgDetailsBean);

                        }else if(msgDetailsBean.getStatus() == 99){
                            ToastUtils.showToast(MyApp.getInstance(),"请重新登录");
                            startActivity(new Intent(MyApp.getInstance(), LoginActivity.class));
                            overridePendingTransition(R.anim.translatein, R.anim.translateout);
                            SPUtils.clear(MyApp.getInstance());
                        }else {
                            ToastUtils.showToast(MyApp.getInstance(), msgDetailsBean.getMsg());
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
     * Copies the zutu URLs into a list, which sizes the adapter, and into an array that convert
     * reads by position. Both have the same length and order; for example, three URLs give rows 0
     * to 2 loading imgUrls[0] to imgUrls[2]. An empty zutu gives zero rows.
     */
    private void setRvImg(MsgDetailsBean msgDetailsBean) {
        List<String> imgList = new ArrayList<>();
        final String[] imgUrls = new String[msgDetailsBean.getData().getZutu().size()];
        for(int i = 0 ; i < msgDetailsBean.getData().getZutu().size() ; i++){
            imgList.add(msgDetailsBean.getData().getZutu().get(i));
            imgUrls[i] = msgDetailsBean.getData().getZutu().get(i);
        }
        // Vertical scrolling is turned off so that the enclosing ScrollView, not the RecyclerView,
        // handles scrolling through the images.
        rvImg.setLayoutManager(new LinearLayoutManager(getApplicationContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter = new CommonAdapter<String>(getApplicationContext(), R.layout.item_msg_img, imgList) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {

                // Loads the URL for this row; if loading fails, the ic_no_pictures image is shown
                // instead.
                Glide.with(getApplicationContext())
                        .load(imgUrls[position])
                        .error(R.mipmap.ic_no_pictures)
                        .into((ImageView) holder.getView(R.id.iv_msg));
            }
        };
        rvImg.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * A shoucang value of 0 unchecks the box and 1 checks it; any other value leaves the checkbox
     * as it was. setCollectState runs on every status-0 reply so the label matches whatever the
     * box now shows.
     */
    private void netIsCollection() {
        ViewUtils.createLoadingDialog(this);

        OkGo.<String>get(UrlRes.HOME_URL + UrlRes.Is_Collection)
                .params("auth", (String) SPUtils.get(MyApp.getInstance(), "auth", ""))
                .params("xxid", msgId)
                .params("type", 3)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ViewUtils.cancelLoadingDialog();
                        L.e("检测产品是否收藏", response.body());
                        isCollectionBean = JSON.parseObject(response.body(), IsCollectionBean.class);
                        if (isCollectionBean.getStatus() == 0) {
                            if(isCollectionBean.getData().getShoucang() == 0){
                                tvCollect.setChecked(false);
                            }else if(isCollectionBean.getData().getShoucang() == 1){
                                tvCollect.setChecked(true);
                            }
                            setCollectState();
                        } else if (isCollectionBean.getStatus() == 99) {
                            ToastUtils.showToast(MyApp.getInstance(), "请重新登录");
                            startActivity(new Intent(MyApp.getInstance(), LoginActivity.class));
                            overridePendingTransition(R.anim.translatein, R.anim.translateout);
                            SPUtils.clear(MyApp.getInstance());
                        } else {
                            // Any exception raised while showing the server message is printed and
                            // not rethrown, so the callback always returns normally.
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

    /**
     * Sends a collect request with the same xxid and type as the collected-state check. On status
     * 0 it only shows the server's msg; the checkbox and label are never changed here, whatever
     * the result.
     */
    private void netCollect() {
        ViewUtils.createLoadingDialog(this);

        OkGo.<String>get(UrlRes.HOME_URL + UrlRes.Collection)
                .params("auth", (String) SPUtils.get(MyApp.getInstance(), "auth", ""))
                .params("xxid", msgId)
                .params("type", 3)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ViewUtils.cancelLoadingDialog();
                        L.e("收藏", response.body());
                        collect = JSON.parseObject(response.body(), CollectBean.class);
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

    /**
     * Mirrors netCollect against the Cancel_Collection endpoint, parsing into canceCollect with
     * the same status handling.
     */
    private void netCancelCollect() {
        ViewUtils.createLoadingDialog(this);

        OkGo.<String>get(UrlRes.HOME_URL + UrlRes.Cancel_Collection)
                .params("auth", (String) SPUtils.get(MyApp.getInstance(), "auth", ""))
                .params("xxid", msgId)
                .params("type", 3)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ViewUtils.cancelLoadingDialog();
                        L.e("取消收藏", response.body());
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

    /**
     * A checked box shows "已收藏" in the orange2 colour, and an unchecked one shows "收藏" in black.
     * It is called after each user toggle and after the collected-state reply.
     */
    private void setCollectState() {
        if (tvCollect.isChecked()){
            tvCollect.setText("已收藏");
            tvCollect.setTextColor(getResources().getColor(R.color.orange2));
        }else {
            tvCollect.setText("收藏");
            tvCollect.setTextColor(Color.BLACK);
        }
    }
    /**
     * Asks for CALL_PHONE each time initView runs. Each of the three outcomes (granted, denied
     * with a rationale, denied for good) is only logged, and no other code here reads the result.
     */
    private void setPermission() {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission
                .requestEach(Manifest.permission.CALL_PHONE)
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
}
