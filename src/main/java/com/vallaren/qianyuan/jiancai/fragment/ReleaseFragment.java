/*
 * Shows the publishing screen: a three-column grid of categories, fetched once when the view is
 * set up, and an ad carousel that is fetched again on every resume. initView sets the carousel's
 * timing and hint dots up front, so the network callback only has to attach an adapter and a click
 * handler. Both requests follow one pattern: open the loading dialog, close it in either callback,
 * and drop the reply if the view is already gone. Then they branch on status: 0 renders, 99 sends
 * the user to login and clears stored preferences, and any other status toasts the server message.
 * Tapping a category opens the second-level page with that category's name and id.
 */
package com.vallaren.qianyuan.jiancai.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.vallaren.qianyuan.jiancai.R;
import com.vallaren.qianyuan.jiancai.activity.LoginActivity;
import com.vallaren.qianyuan.jiancai.activity.ReleaseTypeTwoActivity;
import com.vallaren.qianyuan.jiancai.activity.ShopsDetailsActivity;
import com.vallaren.qianyuan.jiancai.adapter.HomeFBAdapter;
import com.vallaren.qianyuan.jiancai.bean.HomeDataBean;
import com.vallaren.qianyuan.jiancai.bean.ReleaseTypeBean;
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

public class ReleaseFragment extends BaseFragment {


    /**
     * Assigned by ReleaseFragment_ViewBinding, which looks these ids up in the inflated layout and
     * sets them back to null on unbind.
     */
    @BindView(R.id.rv_release)
    RecyclerView rvRelease;
    @BindView(R.id.ro_ad_img)
    RollPagerView roAdImg;

    /**
     * The last parsed responses are kept in fields because the adapters and click listeners read
     * entries from them by position, long after the callback has returned.
     */
    CommonAdapter<ReleaseTypeBean.DataBean> adapter;
    ReleaseTypeBean releaseTypeBean;
    HomeDataBean homeDataBean;

    @Override
    public int getLayoutResID() {
        return R.layout.release_fragment;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setReleaseTypeList();

        setGoodsImg();
    }

    @Override
    public void onResume() {
        super.onResume();
        getHomeData();
    }

    //获取发布分类列表
    private void setReleaseTypeList() {
        ViewUtils.createLoadingDialog(getActivity());
        OkGo.<String>get(UrlRes.HOME_URL + UrlRes.release_type_list).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ViewUtils.cancelLoadingDialog();
                // A reply that arrives after the view is destroyed is ignored, so nothing below
                // touches views that the binder may already have cleared.
                if (getView() == null) return;

                releaseTypeBean = JSON.parseObject(response.body(), ReleaseTypeBean.class);

                // Status 0 means success; 99 is handled as an expired login; any other value shows
                // the message the server sent.
                if (releaseTypeBean.getStatus() == 0) {
                    setRv();
                } else if (releaseTypeBean.getStatus() == 99) {
                    ToastUtils.showToast(MyApp.getInstance(), "请重新登录");
                    // The login screen is started before SPUtils.clear wipes all stored
                    // preferences, including the auth and area values the requests read.
                    startActivity(new Intent(MyApp.getInstance(), LoginActivity.class));
                    getActivity().overridePendingTransition(R.anim.translatein, R.anim.translateout);
                    SPUtils.clear(MyApp.getInstance());
                } else {
                    ToastUtils.showToast(MyApp.getInstance(), releaseTypeBean.getMsg());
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
        // Three columns with vertical scrolling turned off, so the grid never scrolls by itself;
        // for example, 7 categories lay out as rows of 3, 3 and 1.
        rvRelease.setLayoutManager(new GridLayoutManager(getContext(), 3) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // The adapter is built over the parsed data list. convert reads the item again from
        // releaseTypeBean by position, which is the same entry as dataBean. When a thumbnail fails
        // to load, updata_img is shown instead.
        adapter = new CommonAdapter<ReleaseTypeBean.DataBean>(MyApp.getInstance(), R.layout.item_release, releaseTypeBean.getData()) {
            @Override
            protected void convert(ViewHolder holder, ReleaseTypeBean.DataBean dataBean, int position) {
                holder.setText(R.id.tv_work_name, releaseTypeBean.getData().get(position).getName());
                Glide.with(getActivity()).load(releaseTypeBean.getData().get(position).getThumb()).error(R.mipmap.updata_img).into((ImageView) holder.getView(R.id.iv_show));

            }
        };
        rvRelease.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The tapped category's name and id are passed as the "title" and "releaseId"
                // extras, and the screen change uses the same slide animation as the login
                // redirect.
                Intent intent = new Intent(MyApp.getInstance(), ReleaseTypeTwoActivity.class);
                intent.putExtra("title", releaseTypeBean.getData().get(position).getName());
                intent.putExtra("releaseId", releaseTypeBean.getData().get(position).getId());
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.translatein, R.anim.translateout);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed, so they do nothing here.
                return false;
            }
        });
        adapter.notifyDataSetChanged();
    }

    //轮播图适配
    private void setGoodsImg() {
        // Each slide stays for 4000 ms and the change between slides takes 500 ms; the hint dots
        // are drawn in white and in the app's colorbackground color.
        roAdImg.setPlayDelay(4000);
        roAdImg.setAnimationDurtion(500);
        roAdImg.setHintView(new ColorPointHintView(MyApp.getInstance(), Color.WHITE, getResources().getColor(R.color.colorbackground)));

    }

    //获取发布轮播图
    private void getHomeData() {
        ViewUtils.createLoadingDialog(getActivity());
        // ggid is fixed at 0, and areaid comes from the stored "areId" preference, which is an
        // empty string when it has never been saved.
        OkGo.<String>get(UrlRes.HOME_URL + UrlRes.Home_Data)
                .params("ggid", 0)
                .params("areaid", (String) SPUtils.get(MyApp.getInstance(), "areId", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        L.e("获取发布轮播图", response.body());
                        ViewUtils.cancelLoadingDialog();
                        if (getView() == null) return;
                        homeDataBean = JSON.parseObject(response.body(), HomeDataBean.class);

                        if (homeDataBean.getStatus() == 0) {
                            // An empty fblbtu list hides the carousel entirely. Otherwise the
                            // carousel is shown and given a new adapter on every resume, replacing
                            // the previous one.
                            if (homeDataBean.getData().getFblbtu().size() > 0) {
                                //轮播图
                                roAdImg.setVisibility(View.VISIBLE);
                                roAdImg.setAdapter(new HomeFBAdapter(getContext(), homeDataBean.getData().getFblbtu()));
                                roAdImg.setOnItemClickListener(new com.jude.rollviewpager.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int position) {
                                        // Only slides whose type is "1" navigate. Their glid goes
                                        // out as "shid" and their thumb as "thump", which are the
                                        // same keys the merchant collection list uses. Slides of
                                        // any other type do nothing when tapped.
                                        if (homeDataBean.getData().getFblbtu().get(position).getType().equals("1")) {
                                            Intent intent = new Intent(MyApp.getInstance(), ShopsDetailsActivity.class);
                                            intent.putExtra("shid", homeDataBean.getData().getFblbtu().get(position).getGlid());
                                            intent.putExtra("thump", homeDataBean.getData().getFblbtu().get(position).getThumb());
                                            startActivity(intent);
                                        }
                                    }
                                });

                            } else {
                                roAdImg.setVisibility(View.GONE);
                            }


                        } else if (homeDataBean.getStatus() == 99) {
                            ToastUtils.showToast(MyApp.getInstance(), "请重新登录");
                            startActivity(new Intent(MyApp.getInstance(), LoginActivity.class));
                            getActivity().overridePendingTransition(R.anim.translatein, R.anim.translateout);
                            SPUtils.clear(MyApp.getInstance());
                        } else {
                            ToastUtils.showToast(MyApp.getInstance(), homeDataBean.getMsg());
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a network failure the dialog is closed and a connection toast is
                        // shown; the carousel keeps whatever it showed before.
                        super.onError(response);
                        ViewUtils.cancelLoadingDialog();
                        ToastUtils.showToast(MyApp.getInstance(), "连接不到服务器了,请检查网络");
                    }
                });
    }


}
