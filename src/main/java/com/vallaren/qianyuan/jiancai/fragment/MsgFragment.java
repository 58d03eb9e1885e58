/*
 * Runs a screen with a three-column grid of release types, a two-tab list of published messages
 * and a rotating banner, each filled from its own HTTP GET whose JSON reply is parsed with
 * fastjson. initView starts the type and message requests and paints the tab highlight, and
 * onResume refetches the banner each time the screen returns. Every success callback cancels the
 * loading dialog and stops if the fragment's view is gone. It then branches on status: 0 fills the
 * views, 99 sends the user to login and clears stored preferences, and any other value shows the
 * reply's msg. Tab clicks change postion and typeTag and request the list again.
 */
package com.vallaren.qianyuan.jiancai.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.vallaren.qianyuan.jiancai.R;
import com.vallaren.qianyuan.jiancai.activity.LoginActivity;
import com.vallaren.qianyuan.jiancai.activity.PubLishedMsgDetails;
import com.vallaren.qianyuan.jiancai.activity.ReleaseMsgTypeActivity;
import com.vallaren.qianyuan.jiancai.activity.ShopsDetailsActivity;
import com.vallaren.qianyuan.jiancai.adapter.HomeXXAdapter;
import com.vallaren.qianyuan.jiancai.bean.HomeDataBean;
import com.vallaren.qianyuan.jiancai.bean.ImmediateMsgBean;
import com.vallaren.qianyuan.jiancai.bean.ReleaseMsgTypeListBean;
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

public class MsgFragment extends BaseFragment{

    @BindView(R.id.tv_xu_qiu)
    TextView tvXuQiu;
    @BindView(R.id.xu_qiu_line)
    View xuQiuLine;
    @BindView(R.id.tv_zhao_b)
    TextView tvZhaoB;
    @BindView(R.id.zhao_b_line)
    View zhaoBLine;
    @BindView(R.id.rv_list_items)
    RecyclerView rvListItems;
    @BindView(R.id.rv_release_item)
    RecyclerView rvReleaseItems;
    @BindView(R.id.ro_ad_img)
    RollPagerView roAdImg;   //轮播
    @BindView(R.id.no_data)
    TextView noData;   //暂无数据

    /**
     * Which tab is highlighted: 1 for rl_xu_qiu, 2 for rl_zhao_b. state() reads it and ignores any
     * other value.
     */
    private int postion = 1;
    /**
     * Sent as the tag parameter of the message list request, and paired in reverse with postion:
     * tab 1 sends 2 and tab 2 sends 1.
     */
    private int typeTag = 2;
    /**
     * areaid, lxid and page go out with every list request and keep these initial values, since no
     * code in this class assigns them.
     */
    private int areaid = 0;
    private int lxid = 0;
    private int page = 1;

    /**
     * Each holds the latest parsed reply. Item click handlers index into these same lists by
     * adapter position, so they must match the data the adapter was built from.
     */
    ReleaseMsgTypeListBean releaseMsgTypeListBean;
    ImmediateMsgBean listBean;
    CommonAdapter<ReleaseMsgTypeListBean.DataBean >adapter;
    CommonAdapter<ImmediateMsgBean.DataBean >msgAdapter;
    /**
     * Read from the stored areId preference, defaulting to an empty string when none is saved.
     */
    String areaId;
    HomeDataBean homeDataBean;

    @Override
    public int getLayoutResID() {
        return R.layout.msg_fragment;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        areaId = (String) SPUtils.get(MyApp.getInstance(),"areId","");
        // Both requests start at once and may finish in either order, since each success path only
        // touches its own list view.
        getReleaseMsgTypeList();
        publishedMsgList();
        // Paints the highlight for the initial postion of 1 before any click.
        state();
        // Sets only the banner's timing and dots; its slides come from getHomeData in onResume.
        setGoodsImg();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so coming back from another screen reloads the
        // banner slides.
        getHomeData();
    }

    private void getReleaseMsgTypeList() {
        ViewUtils.createLoadingDialog(getActivity());
        OkGo.<String>get(UrlRes.HOME_URL + UrlRes.Release_Msg_Type_List)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        L.e("发布信息类型",response.body());
                        ViewUtils.cancelLoadingDialog();
                        // The reply can arrive after the fragment's view is destroyed. The dialog
                        // is cancelled first so it does not stay up, and the guard keeps the code
                        // away from bound views that are gone.
                        if (getView() == null) return;
                        releaseMsgTypeListBean =JSON.parseObject(response.body(),ReleaseMsgTypeListBean.class);
                        if(releaseMsgTypeListBean.getStatus() == 0){

                            setRvReleaseItems();

                        }else if(releaseMsgTypeListBean.getStatus() == 99){
                            // Status 99 opens LoginActivity with a slide animation, then clears
                            // the preferences kept through SPUtils.
                            ToastUtils.showToast(MyApp.getInstance(),"请重新登录");
                            startActivity(new Intent(MyApp.getInstance(), LoginActivity.class));
                            getActivity().overridePendingTransition(R.anim.translatein,R.anim.translateout);
                            SPUtils.clear(MyApp.getInstance());
                        }
                        else {
                            ToastUtils.showToast(MyApp.getInstance(),releaseMsgTypeListBean.getMsg());    //提示
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ViewUtils.cancelLoadingDialog();
                        ToastUtils.showToast(MyApp.getInstance(),"连接不到服务器了,请检查网络");
                    }
                });
    }

    private void setRvReleaseItems() {
        // Three columns, with vertical scrolling turned off in the grid itself. For example, 7
        // types fill rows of 3, 3 and 1.
        rvReleaseItems.setLayoutManager(new GridLayoutManager(getContext(),3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // A new adapter is built on every successful reply and bound to that reply's data list.
        adapter =new CommonAdapter<ReleaseMsgTypeListBean.DataBean>(MyApp.getInstance(),R.layout.item_release,releaseMsgTypeListBean.getData()) {
            @Override
            protected void convert(ViewHolder holder, ReleaseMsgTypeListBean.DataBean dataBean, int position) {
                // Glide loading is tied to the hosting activity, and a failed load shows
                // ic_no_pictures.
                Glide.with(MsgFragment.this.getActivity()).load(dataBean.getThumb())
                        .error(R.mipmap.ic_no_pictures).into((ImageView) holder.getView(R.id.iv_show));
                holder.setText(R.id.tv_work_name,dataBean.getName());
            }
        };
        rvReleaseItems.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(MyApp.getInstance(), ReleaseMsgTypeActivity.class);
                // position indexes the same list the adapter shows, so the chosen type's id
                // travels as lxid and its name as title.
                intent.putExtra("lxid",releaseMsgTypeListBean.getData().get(position).getId());
                intent.putExtra("title",releaseMsgTypeListBean.getData().get(position).getName());
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.translatein,R.anim.translateout);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        adapter.notifyDataSetChanged();
    }

    private void publishedMsgList() {
        ViewUtils.createLoadingDialog(getActivity());
        // The filter values go out as query parameters, together with a fixed px of 2.
        OkGo.<String>get(UrlRes.HOME_URL + UrlRes.Immediate_Msg)
                .params("lxid",lxid)
                .params("tag",typeTag)
                .params("areaid",areaid)
                .params("page",page)
                .params("px",2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        L.e("已发布信息列表",response.body());
                        ViewUtils.cancelLoadingDialog();
                        if (getView() == null) return;
                        listBean = JSON.parseObject(response.body(),ImmediateMsgBean.class);
                        // Status 0 shows the list and hides the empty notice. Any other status
                        // except 99 does the reverse, while 99 leaves visibility as it was.
                        if(listBean.getStatus() == 0){

                            rvListItems.setVisibility(View.VISIBLE);
                            noData.setVisibility(View.GONE);
                            setRvListItems();

                        }else if(listBean.getStatus() == 99){
                            ToastUtils.showToast(MyApp.getInstance(),"请重新登录");
                            startActivity(new Intent(MyApp.getInstance(), LoginActivity.class));
                            getActivity().overridePendingTransition(R.anim.translatein,R.anim.translateout);
                            SPUtils.clear(MyApp.getInstance());

                        } else {
                            rvListItems.setVisibility(View.GONE);
                            noData.setVisibility(View.VISIBLE);
                            ToastUtils.showToast(MyApp.getInstance(),listBean.getMsg());    //提示
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request only cancels the dialog and shows a toast, so the
                        // previous tab's rows stay on screen.
                        super.onError(response);
                        ViewUtils.cancelLoadingDialog();
                        ToastUtils.showToast(MyApp.getInstance(),"连接不到服务器了,请检查网络");
                    }
                });
    }

    private void setRvListItems(){

        // A single column, with vertical scrolling disabled in the list itself.
        rvListItems.setLayoutManager(new LinearLayoutManager(getContext()){
             @Override
            public boolean canScrollVertically() {
                return false;
             }
        });
        // Rebuilt on every successful reply, so a tab switch replaces the previous tab's rows.
        msgAdapter = new CommonAdapter<ImmediateMsgBean.DataBean>(MyApp.getInstance(),R.layout.item_msg_lsit,listBean.getData()) {
            @Override
            protected void convert(ViewHolder holder, ImmediateMsgBean.DataBean immediateBean, int position) {
                // Four text views take the title, jianjie, areaid_nm and inputtime strings as they
                // arrive, with no formatting.
                holder.setText(R.id.tv_msg_title,immediateBean.getTitle());
                holder.setText(R.id.tv_msg_theme,immediateBean.getJianjie());
                holder.setText(R.id.tv_msg_explain,immediateBean.getAreaid_nm());
                holder.setText(R.id.tv_date_time,immediateBean.getInputtime());

                L.e("msgId",immediateBean.getId());
            }
        };
        rvListItems.setAdapter(msgAdapter);
        msgAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(MyApp.getInstance(), PubLishedMsgDetails.class);
                // Reads listBean at click time. It is the same reply the adapter was built from,
                // so the position picks the matching id.
                intent.putExtra("msgId",listBean.getData().get(position).getId());
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.translatein,R.anim.translateout);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        msgAdapter.notifyDataSetChanged();
    }

    private void state(){
        // Only values 1 and 2 change colors. The selected tab gets blue3 text and underline, and
        // the other tab gets black text and the no-color underline.
        if(postion == 1){
            tvXuQiu.setTextColor(ContextCompat.getColor(getContext(), R.color.blue3));
            xuQiuLine.setBackgroundColor(getResources().getColor(R.color.blue3));
            tvZhaoB.setTextColor(getResources().getColor(R.color.black));
            zhaoBLine.setBackgroundColor(getResources().getColor(R.color.no));
        }else if(postion == 2) {
            tvXuQiu.setTextColor(getResources().getColor(R.color.black));
            xuQiuLine.setBackgroundColor(getResources().getColor(R.color.no));
            tvZhaoB.setTextColor(getResources().getColor(R.color.blue3));
            zhaoBLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.blue3));
        }
    }

    private void resetState(){
        // Puts both tabs in the unselected look: black text and no-color underline.
        tvXuQiu.setTextColor(getResources().getColor(R.color.black));
        tvZhaoB.setTextColor(getResources().getColor(R.color.black));
        xuQiuLine.setBackgroundColor(getResources().getColor(R.color.no));
        zhaoBLine.setBackgroundColor(getResources().getColor(R.color.no));
    }

    @OnClick({R.id.rl_xu_qiu, R.id.rl_zhao_b})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_xu_qiu:  //需求
                // postion must be set before state() repaints, and typeTag before publishedMsgList
                // reads it into the request.
                postion = 1;
                typeTag = 2;
                state();
                publishedMsgList();

                break;
            case R.id.rl_zhao_b:   //招标
                postion = 2;
                typeTag = 1;
                state();
                publishedMsgList();

                break;
            default:
                break;
        }
    }

    //初始化广告栏
    private void setGoodsImg() {
        // 4000 ms between slides and 500 ms per transition; the hint dots use white and
        // colorbackground.
        roAdImg.setPlayDelay(4000);
        roAdImg.setAnimationDurtion(500);
        roAdImg.setHintView(new ColorPointHintView(MyApp.getInstance(), Color.WHITE,getResources().getColor(R.color.colorbackground)));
    }

    private void getHomeData() {
        ViewUtils.createLoadingDialog(getActivity());
        OkGo.<String>get(UrlRes.HOME_URL + UrlRes.Home_Data)
                .params("ggid",0)
                .params("areaid",(String) SPUtils.get(MyApp.getInstance(),"areId",""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        L.e("获取发布轮播图", response.body());
                        ViewUtils.cancelLoadingDialog();
                        if (getView() == null) return;
                        homeDataBean = JSON.parseObject(response.body(), HomeDataBean.class);
                        if (homeDataBean.getStatus() == 0) {
                            // A non-empty xxlbtu list shows the banner with those slides; an empty
                            // one hides it.
                            if(homeDataBean.getData().getXxlbtu().size()>0){
                                roAdImg.setVisibility(View.VISIBLE);
                                roAdImg.setAdapter(new HomeXXAdapter(getContext(),homeDataBean.getData().getXxlbtu()));
                                roAdImg.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int position) {
                                        // Only slides whose type equals "1" react, opening
                                        // ShopsDetailsActivity with glid as shid and thumb as
                                        // thump; clicks on other types do nothing.
                                        if (homeDataBean.getData().getXxlbtu().get(position).getType().equals("1")){
                                            Intent intent = new Intent(MyApp.getInstance(),ShopsDetailsActivity.class);
                                            intent.putExtra("shid",homeDataBean.getData().getXxlbtu().get(position).getGlid());
                                            intent.putExtra("thump",homeDataBean.getData().getXxlbtu().get(position).getThumb());
                                            startActivity(intent);
                                        }

                                    }
                                });
                            }else
                                roAdImg.setVisibility(View.GONE);
                        } else if (homeDataBean.getStatus() == 99) {
                            ToastUtils.showToast(MyApp.getInstance(), "请重新登录");
                            startActivity(new Intent(MyApp.getInstance(), LoginActivity.class));
                            getActivity().overridePendingTransition(R.anim.translatein, R.anim.translateout);
                            SPUtils.clear(MyApp.getInstance());
                        } else {
                            ToastUtils.showToast(MyApp.getInstance(), homeDataBean.getMsg());    //提示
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
