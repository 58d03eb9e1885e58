/*
 * Builds the home screen of the shop app. On every resume it sends three independent GET requests:
 * the home sections, the announcement and hotline text, and the recommended goods. Each JSON reply
 * is parsed with fastjson into a bean field, and views and RecyclerView adapters are filled from
 * that bean. Status 0 means success, and status 99 sends the user to login and clears stored
 * preferences. A region picker is built once from a bundled raw JSON file. Picking a region
 * changes areaId, stores it, and reruns the section and goods requests, which both send areaId.
 */
package com.vallaren.qianyuan.jiancai.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.dalong.marqueeview.MarqueeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.vallaren.qianyuan.jiancai.R;
import com.vallaren.qianyuan.jiancai.activity.LoginActivity;
import com.vallaren.qianyuan.jiancai.activity.ProductDetailsActivity;
import com.vallaren.qianyuan.jiancai.activity.SearchActivity;
import com.vallaren.qianyuan.jiancai.activity.ShopsDetailsActivity;
import com.vallaren.qianyuan.jiancai.adapter.HomeLunBoImgAdapter;
import com.vallaren.qianyuan.jiancai.bean.GroomGoodsListBean;
import com.vallaren.qianyuan.jiancai.bean.HomeDataBean;
import com.vallaren.qianyuan.jiancai.bean.HomeDataShowBean;
import com.vallaren.qianyuan.jiancai.bean.jiondata.AreaDataBean;
import com.vallaren.qianyuan.jiancai.bean.jiondata.CityDataBean;
import com.vallaren.qianyuan.jiancai.bean.jiondata.ProvinceDataBean;
import com.vallaren.qianyuan.jiancai.res.UrlRes;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.BaseFragment;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.L;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.MyApp;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.SPUtils;
import com.vallaren.qianyuan.jiancai.utils.util.ToastUtils;
import com.vallaren.qianyuan.jiancai.utils.util.ViewUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * @describe 首页
 */

public class HomeFragment extends BaseFragment {
    @BindView(R.id.ro_ad_img)
    RollPagerView roAdImg;
    @BindView(R.id.marqueeView)
    com.sunfusheng.marqueeview.MarqueeView marqueeView;
    @BindView(R.id.rv_shops_list)
    RecyclerView rvShopsList;
    @BindView(R.id.rv_shops_list_1)
    RecyclerView rvShopsList1;
    @BindView(R.id.rv_shops_list_2)
    RecyclerView rvImglist;
    @BindView(R.id.rv_goods_list)
    RecyclerView rvGoodsList;
    @BindView(R.id.home_page_mv)
    MarqueeView homePageMv;
    @BindView(R.id.hotline)
    TextView hotline;
    @BindView(R.id.hotline_1)
    TextView hotline1;
    int ggid = 0;
    /**
     * jian, shid and page go out unchanged as query parameters of groomGoodsList. Nothing in this
     * class changes them, so every request asks for page 1.
     */
    int jian = 1;
    int shid = 0;
    /**
     * Region filter sent by getHomeData and groomGoodsList. It starts as "0", matching the "areId"
     * value stored in initView, and is replaced only by a picker selection.
     */
    String areaId = "0";
    int page = 1;
    @BindView(R.id.tv_tui)
    TextView tvTui;
    /**
     * These hold the latest parsed replies. The banner click listener reads homeDataBean when it
     * is tapped, so a later reply replacing the bean changes what a given banner position opens.
     */
    HomeDataBean homeDataBean;
    GroomGoodsListBean goodsListBean;
    HomeDataShowBean homeDataShowBean;
    //开发标题
    @BindView(R.id.tv_text_title)
    TextView tvTextTitle;
    //开发内容
    @BindView(R.id.tv_text_content)
    TextView tvTextContent;
    /**
     * Adapters are not updated in place; each successful reply builds a new adapter over the
     * bean's list and sets it on the RecyclerView.
     */
    CommonAdapter<HomeDataBean.DataBean.GgxiaBean> ggxiaBeanAdapter;
    CommonAdapter<String> gytjshangBeanAdapter2;
    CommonAdapter<HomeDataBean.DataBean.GytjshangBean> gytjshangBeanAdapter;
    CommonAdapter<HomeDataBean.DataBean.LbtuxiaBean> lbtuxiaBeanAdapter;
    CommonAdapter<GroomGoodsListBean.DataBean> goodsListAdapter;
    @BindView(R.id.tv_address_select)
    TextView tvAddressSelect;
    @BindView(R.id.no_data)
    TextView noData;


    private OptionsPickerView pvOptions;
    /**
     * options1Items and options2Items are aligned by index: options2Items.get(i) holds the cities
     * of the province at options1Items.get(i). The select listener relies on this when it resolves
     * the two chosen indexes.
     */
    private ArrayList<ProvinceDataBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<CityDataBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AreaDataBean>>> options3Items;


    @Override
    public int getLayoutResID() {
        return R.layout.home_fragment;
    }

    /**
     * Banner timing and hint dots are set up before any data arrives, and the picker is built once
     * per view. Storing "areId" as "0" resets the persisted region so it agrees with areaId's
     * initial value.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        setGoodsImg();
        initPicker();
        SPUtils.put(MyApp.getInstance(),"areId","0");
    }

    /**
     * All three requests are sent in parallel before super.onResume, so coming back from a detail
     * or search screen refreshes the whole page. Each request opens the loading dialog, and each
     * callback cancels it.
     */
    @Override
    public void onResume() {
        getHomeData();
        getHomeShowData();
        groomGoodsList();
        super.onResume();
    }

    @OnClick({R.id.btn_search, R.id.tv_address_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The search button opens SearchActivity with the same slide animation the detail
            // jumps use.
            case R.id.btn_search:
                startActivity(new Intent(MyApp.getInstance(), SearchActivity.class));
                getActivity().overridePendingTransition(R.anim.translatein, R.anim.translateout);
                break;
            case R.id.tv_address_select:
                // Opens the region picker; its selection listener does the reload.
                pvOptions.show();
                break;
        }
    }

    /**
     * 跳转
     */
    private void pageJump(HomeDataBean.DataBean.GgxiaBean data) {
        // Routes a tapped entry by its api string. "show_shanghu" opens shop details with the glid
        // as "shid" and the thumbnail under the key "thump". "show_shangpin" opens product details
        // with the glid as "id". "show_xinxi" and any other value do nothing. A null api would
        // throw NullPointerException from the string switch.
        switch (data.getApi()) {
            case "show_shanghu":
                Intent shops = new Intent(MyApp.getInstance(), ShopsDetailsActivity.class);
                shops.putExtra("shid", data.getGlid());
                shops.putExtra("thump", data.getThumb());
                startActivity(shops);
                getActivity().overridePendingTransition(R.anim.translatein, R.anim.translateout);
                break;
            case "show_shangpin":
                Intent goods = new Intent(MyApp.getInstance(), ProductDetailsActivity.class);
                goods.putExtra("id", data.getGlid());
                startActivity(goods);
                getActivity().overridePendingTransition(R.anim.translatein, R.anim.translateout);
                break;
            case "show_xinxi":
                break;
        }
    }

    /**
     * Same routing as pageJump, for the entries of the Lbtuxia list; both must stay in step with
     * the extras the detail screens read.
     */
    private void pageJump2(HomeDataBean.DataBean.LbtuxiaBean data) {
        switch (data.getApi()) {
            case "show_shanghu":
                Intent shops = new Intent(MyApp.getInstance(), ShopsDetailsActivity.class);
                shops.putExtra("shid", data.getGlid());
                shops.putExtra("thump", data.getThumb());
                startActivity(shops);
                getActivity().overridePendingTransition(R.anim.translatein, R.anim.translateout);
                break;
            case "show_shangpin":
                Intent goods = new Intent(MyApp.getInstance(), ProductDetailsActivity.class);
                goods.putExtra("id", data.getGlid());
                startActivity(goods);
                getActivity().overridePendingTransition(R.anim.translatein, R.anim.translateout);
                break;
            case "show_xinxi":
                break;
        }
    }

    /**
     * Same routing again, for the image-and-title entries of the Gytjshang list.
     */
    private void pageJump3(HomeDataBean.DataBean.GytjshangBean data) {
        switch (data.getApi()) {
            case "show_shanghu":
                Intent shops = new Intent(MyApp.getInstance(), ShopsDetailsActivity.class);
                shops.putExtra("shid", data.getGlid());
                shops.putExtra("thump", data.getThumb());
                startActivity(shops);

                getActivity().overridePendingTransition(R.anim.translatein, R.anim.translateout);
                break;
            case "show_shangpin":
                Intent goods = new Intent(MyApp.getInstance(), ProductDetailsActivity.class);
                goods.putExtra("id", data.getGlid());
                startActivity(goods);
                getActivity().overridePendingTransition(R.anim.translatein, R.anim.translateout);
                break;
            case "show_xinxi":
                break;
        }
    }

    /**
     * 获取首页开发人员的数据
     */
    private void getHomeShowData() {
        // The dialog is cancelled as the first step of both callbacks, so it closes even when
        // parsing later fails.
        ViewUtils.createLoadingDialog(getActivity());
        OkGo.<String>get(UrlRes.HOME_URL + UrlRes.Home_Show_Data)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        L.e("首页数据2", response.body());
                        ViewUtils.cancelLoadingDialog();
                        try {
                            // Parsing and view updates run inside one try. Malformed JSON or a
                            // null data object throws, only the stack trace is printed, and the
                            // views keep their previous content.
                            homeDataShowBean = JSON.parseObject(response.body(), HomeDataShowBean.class);
                            if (homeDataShowBean.getStatus() == 0) {
                                //公告
                                homePageMv.setFocusable(true);
                                homePageMv.requestFocus();
                                // Sets the announcement text and starts scrolling. onStart
                                // restarts the scroll when the fragment becomes visible again.
                                homePageMv.setText(homeDataShowBean.getData().getGonggao());
                                homePageMv.startScroll();
                                //热线电话
                                hotline.setText("平台招商热线 :  " + homeDataShowBean.getData().getPtzsrxian());
                                hotline1.setText("平台招商热线 :  " + homeDataShowBean.getData().getPtzsrxian());
                                //开发内容
                                tvTextTitle.setText(homeDataShowBean.getData().getJianjie());
                                tvTextContent.setText(homeDataShowBean.getData().getJianjie());
                            } else if (homeDataShowBean.getStatus() == 99) {
                                // Status 99: a toast asks the user to log in again, LoginActivity
                                // opens, and SPUtils.clear wipes stored preferences, including the
                                // "areId" and "homeLocation" values written by the picker.
                                ToastUtils.showToast(MyApp.getInstance(), "请重新登录");
                                startActivity(new Intent(MyApp.getInstance(), LoginActivity.class));
                                getActivity().overridePendingTransition(R.anim.translatein, R.anim.translateout);
                                SPUtils.clear(MyApp.getInstance());
                            } else {
                                // Any other status shows the server's msg text as a toast;
                                // getHomeData has no such branch and stays silent.
                                ToastUtils.showToast(MyApp.getInstance(), homeDataShowBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ViewUtils.cancelLoadingDialog();
                        // Network or server failure only shows the connection toast; the fields
                        // and views keep their old state.
                        ToastUtils.showToast(MyApp.getInstance(), "连接不到服务器了,请检查网络");
                    }
                });
    }

    /**
     * 获取首页的四个view  ,当传入定位地址时，需要重新获取
     */
    private void getHomeData() {
        ViewUtils.createLoadingDialog(getActivity());
        // ggid is always sent as the literal 0, and areaid as the current areaId, so the four
        // sections follow the chosen region.
        OkGo.<String>get(UrlRes.HOME_URL + UrlRes.Home_Data)
                .params("ggid", 0)
                .params("areaid", areaId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        L.e("首页数据1", response.body());
                        ViewUtils.cancelLoadingDialog();
                        try {
                            homeDataBean = JSON.parseObject(response.body(), HomeDataBean.class);
                            if (homeDataBean.getStatus() == 0) {
                                // When the chosen region has no banners, getBanner fetches the
                                // same endpoint with areaid "0" and uses only its banners. For
                                // example, after picking a region whose lbtu list is empty, the
                                // carousel shows the unfiltered banners instead of going blank.
                                if (homeDataBean.getData().getLbtu().size() > 0) {
                                    roAdImg.setVisibility(View.VISIBLE);
                                    setLunBo();
                                } else {
                                    getBanner();
                                }

                                // Each of the three lists is shown and rebuilt when non-empty and
                                // hidden with GONE otherwise. If any list is null, size() throws
                                // into the catch, and every section after it keeps its previous
                                // state.
                                if (homeDataBean.getData().getGgxia().size() > 0) {
                                    rvShopsList.setVisibility(View.VISIBLE);
                                    setGoodsList1();
                                } else {
                                    rvShopsList.setVisibility(View.GONE);
                                }
                                if (homeDataBean.getData().getLbtuxia().size() > 0) {
                                    rvShopsList1.setVisibility(View.VISIBLE);
                                    setGoodsList2();
                                } else {
                                    rvShopsList1.setVisibility(View.GONE);
                                }
                                if (homeDataBean.getData().getGytjshang().size() > 0) {
                                    rvImglist.setVisibility(View.VISIBLE);
                                    setAdImgList();
                                } else {
                                    rvImglist.setVisibility(View.GONE);
                                }
                            } else if (homeDataBean.getStatus() == 99) {
                                // Same status 99 handling as getHomeShowData. Other non-zero
                                // statuses are ignored here without a toast.
                                ToastUtils.showToast(MyApp.getInstance(), "请重新登录");
                                startActivity(new Intent(MyApp.getInstance(), LoginActivity.class));
                                getActivity().overridePendingTransition(R.anim.translatein, R.anim.translateout);
                                SPUtils.clear(MyApp.getInstance());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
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
     * 获取轮播
     */
    private void getBanner() {
        // Fallback used only by getHomeData. It overwrites homeDataBean with the unfiltered reply,
        // so the banner listener afterwards resolves positions against that reply's lbtu list,
        // which is the list setLunBo just gave the adapter.
        OkGo.<String>get(UrlRes.HOME_URL + UrlRes.Home_Data)
                .params("ggid", 0)
                .params("areaid", "0")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        L.e("首页数据1", response.body());
                        // getBanner opens no dialog of its own. This cancel repeats the one
                        // getHomeData's callback already made.
                        ViewUtils.cancelLoadingDialog();
                        try {
                            homeDataBean = JSON.parseObject(response.body(), HomeDataBean.class);
                            if (homeDataBean.getStatus() == 0) {
                                if (homeDataBean.getData().getLbtu().size() > 0) {
                                    roAdImg.setVisibility(View.VISIBLE);
                                    setLunBo();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failures of the fallback are left to the default callback handling, with
                        // no toast.
                        super.onError(response);
                    }
                });
    }

    /**
     * 精品推荐
     */
    private void groomGoodsList() {
        ViewUtils.createLoadingDialog(getActivity());
        // Sends the current areaId together with the fixed shid, jian and page values.
        OkGo.<String>get(UrlRes.HOME_URL + UrlRes.Groom_Goods_List)
                .params("shid", shid)
                .params("areaid", areaId)
                .params("jian", jian)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        L.e("首页数据3", response.body());
                        ViewUtils.cancelLoadingDialog();
                        try {
                            goodsListBean = JSON.parseObject(response.body(), GroomGoodsListBean.class);
                            if (goodsListBean.getStatus() == 0) {
                                // The recommendation header tvTui and the grid are shown together
                                // only when the list is non-empty. An empty list or any status
                                // other than 0 and 99 hides both.
                                if (goodsListBean.getData().size() > 0) {
                                    tvTui.setVisibility(View.VISIBLE);
                                    rvGoodsList.setVisibility(View.VISIBLE);
                                    setRv();
                                } else {
                                    tvTui.setVisibility(View.GONE);
                                    rvGoodsList.setVisibility(View.GONE);
                                }

                            } else if (goodsListBean.getStatus() == 99) {
                                ToastUtils.showToast(MyApp.getInstance(), "请重新登录");
                                startActivity(new Intent(MyApp.getInstance(), LoginActivity.class));
                                getActivity().overridePendingTransition(R.anim.translatein, R.anim.translateout);
                                SPUtils.clear(MyApp.getInstance());
                            } else {
                                tvTui.setVisibility(View.GONE);
                                rvGoodsList.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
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
        // Two-column grid with vertical scrolling turned off, so the RecyclerView does not scroll
        // on its own; scrolling is left to whatever contains it.
        rvGoodsList.setLayoutManager(new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // A new adapter is built over goodsListBean's current data list each time setRv runs,
        // replacing the previous one.
        goodsListAdapter = new CommonAdapter<GroomGoodsListBean.DataBean>(MyApp.getInstance(),
                R.layout.item_home_goods, goodsListBean.getData()) {
            @Override
            protected void convert(ViewHolder holder, final GroomGoodsListBean.DataBean dataBean, int position) {
                holder.setText(R.id.tv_goods_title, dataBean.getTitle());
                // The sold count shown is the item's hits value.
                holder.setText(R.id.sale_how, "已售出 " + dataBean.getHits() + " 件");
                Glide.with(getActivity())
                        .load(dataBean.getThumb())
                        .error(R.mipmap.ic_no_pictures)
                        .into((ImageView) holder.getView(R.id.goods_img_show));
                // A tap opens product details with the item id; unlike pageJump, no transition
                // animation is applied.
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
        rvGoodsList.setAdapter(goodsListAdapter);
        goodsListAdapter.notifyDataSetChanged();
    }


    /**
     * 设置轮播
     */
    private void setLunBo() {
        // The banner adapter receives the lbtu list of whichever bean was stored last, either the
        // region reply or the getBanner fallback.
        roAdImg.setAdapter(new HomeLunBoImgAdapter(getContext(), homeDataBean.getData().getLbtu()));
        roAdImg.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only banners whose type is "1" open shop details, using glid and thumb. Taps on
                // other types do nothing.
                if (homeDataBean.getData().getLbtu().get(position).getType().equals("1")) {
                    Intent intent = new Intent(MyApp.getInstance(), ShopsDetailsActivity.class);
                    intent.putExtra("shid", homeDataBean.getData().getLbtu().get(position).getGlid());
                    intent.putExtra("thump", homeDataBean.getData().getLbtu().get(position).getThumb());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 设置首页轮播第一个生意不错的商品
     */
    private void setGoodsList1() {
        // Four-column grid of title cells. A tap on a title goes through pageJump.
        rvShopsList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        ggxiaBeanAdapter = new CommonAdapter<HomeDataBean.DataBean.GgxiaBean>(getContext(), R.layout.item_home_ggxia_list, homeDataBean.getData().getGgxia()) {
            @Override
            protected void convert(ViewHolder holder, final HomeDataBean.DataBean.GgxiaBean ggxiaBean, int position) {
                holder.setText(R.id.tv_item, ggxiaBean.getTitle());
                holder.setOnClickListener(R.id.tv_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pageJump(ggxiaBean);
                    }
                });
            }
        };
        rvShopsList.setAdapter(ggxiaBeanAdapter);
        ggxiaBeanAdapter.notifyDataSetChanged();
    }

    /**
     * 设置首页轮播第1个生意不错的商品     LbtuxiaBean
     */
    private void setGoodsList2() {
        // Same four-column title grid for the Lbtuxia list, with taps routed through pageJump2. It
        // reuses the Ggxia item layout, so both use the tv_item view.
        rvShopsList1.setLayoutManager(new GridLayoutManager(getContext(), 4));
        lbtuxiaBeanAdapter = new CommonAdapter<HomeDataBean.DataBean.LbtuxiaBean>(getContext(), R.layout.item_home_ggxia_list, homeDataBean.getData().getLbtuxia()) {
            @Override
            protected void convert(ViewHolder holder, final HomeDataBean.DataBean.LbtuxiaBean lbtuxiaBean, int position) {
                holder.setText(R.id.tv_item, lbtuxiaBean.getTitle());
                holder.setOnClickListener(R.id.tv_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pageJump2(lbtuxiaBean);
                    }
                });
            }
        };
        rvShopsList1.setAdapter(lbtuxiaBeanAdapter);
        lbtuxiaBeanAdapter.notifyDataSetChanged();
    }

    /**
     * 设置首页广告图
     */
    private void setAdImgList() {
        // Four-column grid of image and title cells. Glide shows ic_no_pictures when the thumbnail
        // fails to load, and a tap on the ll_shops container goes through pageJump3.
        rvImglist.setLayoutManager(new GridLayoutManager(getContext(), 4));
        gytjshangBeanAdapter = new CommonAdapter<HomeDataBean.DataBean.GytjshangBean>(getContext(), R.layout.item_home_ad_list_img, homeDataBean.getData().getGytjshang()) {
            @Override
            protected void convert(ViewHolder holder, final HomeDataBean.DataBean.GytjshangBean gytjshangBean, int position) {
                Glide.with(getActivity())
                        .load(gytjshangBean.getThumb())
                        .error(R.mipmap.ic_no_pictures)
                        .into((ImageView) holder.getView(R.id.iv_msg));
                holder.setText(R.id.tv_name, gytjshangBean.getTitle());
                holder.setOnClickListener(R.id.ll_shops, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pageJump3(gytjshangBean);
                    }
                });
            }
        };
        rvImglist.setAdapter(gytjshangBeanAdapter);
        gytjshangBeanAdapter.notifyDataSetChanged();
    }

    /**
     * 设置轮播广告图片
     */
    private void setGoodsImg() {
        // Slides advance every 4000 ms with a 500 ms transition. Hint dots are white and the
        // colorbackground colour.
        roAdImg.setPlayDelay(4000);
        roAdImg.setAnimationDurtion(500);
        roAdImg.setHintView(new ColorPointHintView(MyApp.getInstance(), Color.WHITE, getResources().getColor(R.color.colorbackground)));
    }


    private void initPicker() {
        // Builds the province and city picker from the raw JSON read by readRawFile, parsed with
        // Gson into ProvinceDataBean objects.
        pvOptions = new OptionsPickerView(getActivity());
        pvOptions.setCancelable(true);
        String cityJson = readRawFile();
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<ProvinceDataBean>>() {
        }.getType();
        List<ProvinceDataBean> provinceBeanList = gson.fromJson(cityJson, type);
        // Clearing first stops the lists from growing with duplicates if initPicker runs again for
        // a new view.
        options1Items.clear();
        options2Items.clear();
        for (ProvinceDataBean provinceBean : provinceBeanList) {
            // Only linkageid and name are copied into fresh beans for the picker's top column; the
            // children are walked separately below.
            options1Items.add(new ProvinceDataBean(provinceBean.getLinkageid(), provinceBean.getName()));
            List<CityDataBean> cityBeanList = provinceBean.getChildarr();
            ArrayList<CityDataBean> cityList = new ArrayList<>();
            ArrayList<ArrayList<AreaDataBean>> arrayLists = new ArrayList<>();
            for (CityDataBean cityBean : cityBeanList) {
                // Each city becomes a picker entry in the list for its province, keeping index
                // alignment with options1Items.
                cityList.add(new CityDataBean(cityBean.getLinkageid(), cityBean.getName()));
                List<AreaDataBean> areaBeanList = cityBean.getChildarr();
                ArrayList<AreaDataBean> areaList = new ArrayList<>();
                if (areaBeanList != null) {
                    for (AreaDataBean areaBean : areaBeanList) {
                        areaList.add(new AreaDataBean(areaBean.getLinkageid(), areaBean.getName()));
                    }
                } else {
                    // A city with no district list gets a single area entry made from its own id
                    // and name.
                    areaList.add(new AreaDataBean(cityBean.getLinkageid(), cityBean.getName()));
                }
                arrayLists.add(areaList);
            }
            options2Items.add(cityList);
        }
        // The first two picker columns get the province list and the index-aligned city lists.
        pvOptions.setPicker(options1Items, options2Items, options3Items, true);
        pvOptions.setTitle("");
        pvOptions.setCyclic(false, false, false);
        // The picker opens on the first province and its first city.
        pvOptions.setSelectOptions(0, 0);
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // If the chosen city's text is empty, the label shows the province name instead.
                // For example, indexes (2, 0) with an empty city text label the button with
                // options1Items.get(2)'s name.
                if ("".equals(options2Items.get(options1).get(option2).getPickerViewText())) {
                    tvAddressSelect.setText(options1Items.get(options1).getPickerViewText());
                } else
                    tvAddressSelect.setText(options2Items.get(options1).get(option2).getPickerViewText());
                // The visible label is stored as "homeLocation". areaId is always the city entry's
                // linkageid, even when the label fell back to the province name.
                SPUtils.put(MyApp.getInstance(), "homeLocation", tvAddressSelect.getText().toString());
                areaId = options2Items.get(options1).get(option2).getLinkageid();
                SPUtils.put(MyApp.getInstance(), "areId", areaId);
                // Only the region-dependent requests are rerun. getHomeShowData sends no area, so
                // it is not repeated.
                getHomeData();
                groomGoodsList();
            }
        });
    }


    /**
     * Reads the citys1 raw resource into one buffer sized by available() and decodes it with the
     * platform default charset. On IOException it returns an empty string, and the finally block
     * closes the stream.
     */
    public String readRawFile() {
        Resources resources = getResources();
        InputStream is = null;
        try {
            is = resources.openRawResource(R.raw.citys1);
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            return new String(buffer);
        } catch (IOException e) {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException ee) {
                }
            }
            return "";
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts the announcement scroll each time the fragment becomes visible; marqueeView is
        // kept stopped, as in onStop.
        homePageMv.startScroll();
        marqueeView.stopFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Flipping of marqueeView is stopped whenever the fragment leaves the screen.
        marqueeView.stopFlipping();
    }
}
