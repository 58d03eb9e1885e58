/*
 * Shows a list of engineering-team entries under an auto-rotating banner, with region, sort-order
 * and type controls above the list. The region picker is built once from a bundled JSON resource
 * in initView, and each onResume fetches both the banner and the list. Choosing a region or a sort
 * order writes areaId or px and calls getGoodsList again. The type popup only changes its label.
 * Every request shares one status convention: 0 fills the views, 99 shows a re-login toast, opens
 * LoginActivity and clears SPUtils, and any other status toasts the server's msg.
 */
package com.vallaren.qianyuan.jiancai.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.vallaren.qianyuan.jiancai.R;
import com.vallaren.qianyuan.jiancai.activity.ClassifyActivity;
import com.vallaren.qianyuan.jiancai.activity.LoginActivity;
import com.vallaren.qianyuan.jiancai.activity.SearchActivity;
import com.vallaren.qianyuan.jiancai.activity.ShopsDetailsActivity;
import com.vallaren.qianyuan.jiancai.adapter.HomeFBAdapter;
import com.vallaren.qianyuan.jiancai.bean.EngineeringTeamListBean;
import com.vallaren.qianyuan.jiancai.bean.HomeDataBean;
import com.vallaren.qianyuan.jiancai.bean.IndustryListBean;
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
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Views come from product_fragment and are bound with ButterKnife in onCreateView. Every network
 * callback returns early when getView() is null, so replies that arrive after the view is
 * destroyed leave the unbound fields alone.
 */
public class ProductFragment extends BaseFragment {
    @BindView(R.id.btn_search)
    Button btnSearch;

    @Override
    public int getLayoutResID() {
        return R.layout.product_fragment;
    }

    @Override
    public void initView(View view) {
        // The base setup runs first, then the picker, which needs getResources() and
        // getActivity(), then the banner timing.
        super.initView(view);
        initPicker();
        setGoodsImg();

    }

    @BindView(R.id.ro_ad_img)
    RollPagerView roAdImg;

    /**
     * Sets only the banner's timing and indicator: a page change every 4000 ms, a 500 ms
     * transition, and dots colored white and colorbackground. Its pages are supplied later by
     * getHomeData.
     */
    private void setGoodsImg() {
        roAdImg.setPlayDelay(4000);
        roAdImg.setAnimationDurtion(500);
        roAdImg.setHintView(new ColorPointHintView(MyApp.getInstance(), Color.WHITE, getResources().getColor(R.color.colorbackground)));
    }

    /**
     * Holds the last banner response. The banner click listener reads it when the user taps, not
     * when the request completes.
     */
    HomeDataBean homeDataBean;

    /**
     * Loads the banner pages. It filters by the area id saved in SPUtils under "areId", with ""
     * when none is saved, not by the areaId field that the region picker sets. ggid is always sent
     * as 0.
     */
    private void getHomeData() {
        ViewUtils.createLoadingDialog(getActivity());
        OkGo.<String>get(UrlRes.HOME_URL + UrlRes.Home_Data)
                .params("ggid", 0)
                .params("areaid", (String) SPUtils.get(MyApp.getInstance(), "areId", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        L.e("获取发布轮播图", response.body());
                        // The dialog is closed before the view check, so it is dismissed even when
                        // the fragment's view is already gone.
                        ViewUtils.cancelLoadingDialog();
                        if (getView() == null) return;
                        homeDataBean = JSON.parseObject(response.body(), HomeDataBean.class);
                        if (homeDataBean.getStatus() == 0) {
                            // With an empty banner list the pager is hidden entirely, rather than
                            // left showing old pages.
                            if (homeDataBean.getData().getFblbtu().size() > 0) {
                                roAdImg.setVisibility(View.VISIBLE);
                                roAdImg.setAdapter(new HomeFBAdapter(getContext(), homeDataBean.getData().getFblbtu()));
                                // Only entries whose type is the string "1" react to a tap. They
                                // open ShopsDetailsActivity with glid as "shid" and the thumbnail
                                // as "thump". Any other type does nothing.
                                roAdImg.setOnItemClickListener(new com.jude.rollviewpager.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int position) {
                                        //是1的话就是页面跳转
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
                        super.onError(response);
                        ViewUtils.cancelLoadingDialog();
                        ToastUtils.showToast(MyApp.getInstance(), "连接不到服务器了,请检查网络");
                    }
                });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume, so coming back from the login, search or detail
        // screens reloads the banner and the list with the current filters.
        getHomeData();
        getGoodsList();

    }

    /**
     * Fetches the list using the fragment's current filter fields: page, areaId, shid and px. Each
     * call replaces goodsListBean, and setRv rebuilds the adapter from it, so results are never
     * appended. For example, after the user picks the second sort entry, the request is sent with
     * px=1 and the current areaId.
     */
    private void getGoodsList() {
        L.e("areaid", areaId);
        ViewUtils.createLoadingDialog(getActivity());
        OkGo.<String>get(UrlRes.HOME_URL + UrlRes.Engineering_Team_One_List)
                .params("page", page)
                .params("areaid", areaId)
                .params("shid", shid)
                .params("px", px)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ViewUtils.cancelLoadingDialog();
                        if (getView() == null) return;
                        // Of the reply itself, only a null response is guarded. An unparsable
                        // body makes parseObject return null or throw.
                        if (response != null) {
                            goodsListBean = JSON.parseObject(response.body(), EngineeringTeamListBean.class);
                            // Status 0 shows the list and hides the empty-state text. Any status
                            // other than 0 or 99 does the reverse and then toasts msg.
                            if (goodsListBean.getStatus() == 0) {
                                noData.setVisibility(View.GONE);
                                rvListGoods.setVisibility(View.VISIBLE);
                                setRv();
                            } else if (goodsListBean.getStatus() == 99) {
                                ToastUtils.showToast(MyApp.getInstance(), "请重新登录");
                                startActivity(new Intent(MyApp.getInstance(), LoginActivity.class));
                                getActivity().overridePendingTransition(R.anim.translatein, R.anim.translateout);
                                SPUtils.clear(MyApp.getInstance());
                            } else {
                                noData.setVisibility(View.VISIBLE);
                                rvListGoods.setVisibility(View.GONE);
                                try {
                                    ToastUtils.showToast(MyApp.getInstance(), goodsListBean.getMsg());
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
     * Replaced on each successful list reply. setRv passes its data list straight to the adapter.
     */
    EngineeringTeamListBean goodsListBean;

    @BindView(R.id.rv_list_goods)
    RecyclerView rvListGoods;
    CommonAdapter<EngineeringTeamListBean.DataBean> adapter;

    /**
     * Installs a new layout manager and adapter on every call instead of updating an existing one.
     * Each row shows only its title, because the image, phone and content views are hidden.
     */
    private void setRv() {
        rvListGoods.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CommonAdapter<EngineeringTeamListBean.DataBean>(getActivity(), R.layout.item_product, goodsListBean.getData()) {
            @Override
            protected void convert(ViewHolder holder, final EngineeringTeamListBean.DataBean dataBean, int position) {
                holder.getView(R.id.iv_product).setVisibility(View.GONE);
                holder.getView(R.id.iv_phone).setVisibility(View.GONE);
                holder.getView(R.id.tv_content).setVisibility(View.GONE);
                holder.setText(R.id.tv_goods_title, dataBean.getName());

                Glide.with(ProductFragment.this.getActivity())
                        .load(dataBean.getThumb())
                        .error(R.mipmap.ic_no_pictures)
                        .into((ImageView) holder.getView(R.id.iv_product));

                // The click target is the row's ll_product_details container. It opens
                // ClassifyActivity with the entry's id under the key "id".
                holder.setOnClickListener(R.id.ll_product_details, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MyApp.getInstance(), ClassifyActivity.class);
                        intent.putExtra("id", dataBean.getId());
                        startActivity(intent);
                    }
                });
            }
        };
        rvListGoods.setAdapter(adapter);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound here and released in onDestroyView. Callbacks that arrive after
        // unbinding return without touching them.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView() and releases the ButterKnife bindings made in
        // onCreateView. It relies on onCreateView having assigned unbinder.
        unbinder.unbind();
    }

    /**
     * Assigned in onCreateView and used only by onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Region id sent to the list request. "0" is sent until the picker sets a city's linkageid.
     */
    String areaId = "0";

    /**
     * One handler for all four header controls. Region opens the picker built in initPicker,
     * sorting and type open dropdown popups, and search opens SearchActivity with the slide
     * animation.
     */
    @OnClick({R.id.rl_region, R.id.rl_sorting, R.id.btn_search, R.id.rl_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_region:
                pvOptions.show();
                break;
            case R.id.rl_sorting:
                sortingShow();
                break;
            case R.id.btn_search:
                startActivity(new Intent(MyApp.getInstance(), SearchActivity.class));
                getActivity().overridePendingTransition(R.anim.translatein, R.anim.translateout);
                break;
            case R.id.rl_type:
                industryShow();
                break;
        }
    }

    /**
     * The popup appears at once below tvType, offset 20 px down, with an empty list. Its rows are
     * filled when netIndustryList's reply arrives. mListPopWindow is assigned here before that
     * reply can be handled, which the row click listener relies on.
     */
    private void industryShow() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_list, null);
        netIndustryList(contentView);
        mListPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(tvType, 0, 20);

    }

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_sorting)
    TextView tvSorting;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.no_data)
    TextView noData;
    /**
     * Last type-list reply. setRv(View) both renders it and resolves clicks by position through
     * it.
     */
    IndustryListBean listBean;
    /**
     * Sent as the list request's shid. It stays "0", because choosing a type does not change it.
     */
    String shid = "0";
    /**
     * Page number for the list request. This class only sets it to 1.
     */
    int page = 1;
    /**
     * Index into sorting, sent as px. Position 0 is the first label and is the default.
     */
    int px = 0;
    CommonAdapter<IndustryListBean.DataBean> industryAdapter;

    /**
     * Requests the type list and fills the given popup view on status 0. Another reply has no
     * effect on the already visible, empty popup beyond the shared status handling.
     */
    private void netIndustryList(final View contentView) {
        ViewUtils.createLoadingDialog(getActivity());
        OkGo.<String>get(UrlRes.HOME_URL + UrlRes.industry_type_list)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ViewUtils.cancelLoadingDialog();
                        if (getView() == null) return;
                        listBean = JSON.parseObject(response.body(), IndustryListBean.class);
                        if (listBean.getStatus() == 0) {
                            setRv(contentView);
                        } else if (listBean.getStatus() == 99) {
                            ToastUtils.showToast(MyApp.getInstance(), "请重新登录");
                            startActivity(new Intent(MyApp.getInstance(), LoginActivity.class));
                            getActivity().overridePendingTransition(R.anim.translatein, R.anim.translateout);
                            SPUtils.clear(MyApp.getInstance());
                        } else {
                            ToastUtils.showToast(MyApp.getInstance(), listBean.getMsg());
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
     * Sort labels shown in the sorting popup. A label's array index is the value sent as px.
     */
    String[] sorting = {"默认排序", "热度排序", "最新排序"};

    /**
     * Renders listBean's types into the popup's rv_show list. Tapping a row copies that type's
     * name into tvType and closes the popup. It does not update shid or reload the list.
     */
    private void setRv(View contentView) {
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_show);
        recyclerView.setLayoutManager(new LinearLayoutManager(MyApp.getInstance()));
        industryAdapter = new CommonAdapter<IndustryListBean.DataBean>(MyApp.getInstance(), R.layout.item_industry_ltypr, listBean.getData()) {
            @Override
            protected void convert(ViewHolder holder, final IndustryListBean.DataBean dataBean, int position) {
                holder.setText(R.id.tv_item, dataBean.getName());
            }
        };
        recyclerView.setAdapter(industryAdapter);
        industryAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                tvType.setText(listBean.getData().get(position).getName());
                mListPopWindow.dissmiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // The adapter was just created and attached, so this refresh only redraws the list it
        // already holds.
        industryAdapter.notifyDataSetChanged();
    }

    /**
     * Shared by both popups. Whichever was opened most recently is the one that the item clicks
     * dismiss.
     */
    private CustomPopWindow mListPopWindow;

    /**
     * Same popup layout and placement as the type popup, anchored under tvSorting. Its rows are
     * local, so they are built before the popup is shown and no request is needed.
     */
    private void sortingShow() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_list, null);
        setSortingRv(contentView);
        mListPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(tvSorting, 0, 20);
    }

    /**
     * Builds the sort rows from the sorting array. The adapter's list holds one empty string per
     * label and only sets the row count. Each row's text comes from sorting[position].
     */
    private void setSortingRv(View contentView) {
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_show);
        recyclerView.setLayoutManager(new LinearLayoutManager(MyApp.getInstance()));
        List<String> list = new ArrayList<>();
        for (String s : sorting) {
            list.add("");
        }
        sortingAdapter = new CommonAdapter<String>(MyApp.getInstance(), R.layout.item_industry_ltypr, list) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                holder.setText(R.id.tv_item, sorting[position]);
            }
        };
        recyclerView.setAdapter(sortingAdapter);
        sortingAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Tapping position 2 sets the label to sorting[2], closes the popup, stores px = 2
                // and reloads the list with that order.
                tvSorting.setText(sorting[position]);
                mListPopWindow.dissmiss();
                px = position;
                getGoodsList();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        sortingAdapter.notifyDataSetChanged();
    }

    CommonAdapter<String> sortingAdapter;

    /**
     * Requests the same type-list endpoint and stores the reply in listBean. Status 0 changes no
     * view. Other statuses follow the shared 99 and msg handling.
     */
    private void netSortingList(View contentView) {
        ViewUtils.createLoadingDialog(getActivity());
        OkGo.<String>get(UrlRes.HOME_URL + UrlRes.industry_type_list)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ViewUtils.cancelLoadingDialog();
                        if (getView() == null) return;
                        listBean = JSON.parseObject(response.body(), IndustryListBean.class);
                        if (listBean.getStatus() == 0) {
                        } else if (listBean.getStatus() == 99) {
                            ToastUtils.showToast(MyApp.getInstance(), "请重新登录");
                            startActivity(new Intent(MyApp.getInstance(), LoginActivity.class));
                            getActivity().overridePendingTransition(R.anim.translatein, R.anim.translateout);
                            SPUtils.clear(MyApp.getInstance());
                        } else {
                            ToastUtils.showToast(MyApp.getInstance(), listBean.getMsg());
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
     * Built once in initPicker and shown by the region control.
     */
    private OptionsPickerView pvOptions;
    /**
     * One entry per province, in the same order as the JSON.
     */
    private ArrayList<ProvinceDataBean> options1Items = new ArrayList<>();
    /**
     * Parallel to options1Items. Entry i holds the cities of province i, which is what lets the
     * select listener index [options1][option2].
     */
    private ArrayList<ArrayList<CityDataBean>> options2Items = new ArrayList<>();
    /**
     * Stays null. This null value is what the picker receives for its third level.
     */
    private ArrayList<ArrayList<ArrayList<AreaDataBean>>> options3Items = null;


    /**
     * Parses the bundled province/city/area JSON with Gson into two picker levels. New beans are
     * built from each parsed entry's linkageid and name, and the lists are cleared first so
     * repeated calls do not duplicate entries.
     */
    private void initPicker() {
        pvOptions = new OptionsPickerView(getActivity());
        pvOptions.setCancelable(true);
        String cityJson = readRawFile();
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<ProvinceDataBean>>() {
        }.getType();
        // provinceBeanList is null when readRawFile returns "" after an IOException, and the loop below
        // then throws.
        List<ProvinceDataBean> provinceBeanList = gson.fromJson(cityJson, type);
        options1Items.clear();
        options2Items.clear();
//选项1
        for (ProvinceDataBean provinceBean : provinceBeanList) {
            options1Items.add(new ProvinceDataBean(provinceBean.getLinkageid(), provinceBean.getName()));
            //选项2
            List<CityDataBean> cityBeanList = provinceBean.getChildarr();
            ArrayList<CityDataBean> cityList = new ArrayList<>();
            //选项3
            ArrayList<ArrayList<AreaDataBean>> arrayLists = new ArrayList<>();
            for (CityDataBean cityBean : cityBeanList) {
                cityList.add(new CityDataBean(cityBean.getLinkageid(), cityBean.getName()));//添加城市
                //封装空数据
                List<AreaDataBean> areaBeanList = cityBean.getChildarr();
                ArrayList<AreaDataBean> areaList = new ArrayList<>();
                if (areaBeanList != null) {
                    for (AreaDataBean areaBean : areaBeanList) {
                        areaList.add(new AreaDataBean(areaBean.getLinkageid(), areaBean.getName()));
                    }
                } else {
                    areaList.add(new AreaDataBean(cityBean.getLinkageid(), cityBean.getName()));
                }
                arrayLists.add(areaList);
            }
            options2Items.add(cityList);
        }
        // The picker receives the two built levels plus the null third level, the wheels are set
        // not to wrap, and the first province and first city are preselected.
        pvOptions.setPicker(options1Items, options2Items, options3Items, true);
        pvOptions.setTitle("");
        pvOptions.setCyclic(false, false, false);
        pvOptions.setSelectOptions(0, 0);
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // When the chosen city's text is empty, the label shows the province alone.
                // Otherwise it shows the province and city names joined with no separator. For
                // example, options1=2 and option2=0 show options1Items[2]'s text followed by
                // options2Items[2][0]'s text.
                if ("".equals(options2Items.get(options1).get(option2).getPickerViewText())) {
                    tvRegion.setText(
                            options1Items.get(options1).getPickerViewText()
                    );
                } else {
                    tvRegion.setText(options1Items.get(options1).getPickerViewText() +
                            options2Items.get(options1).get(option2).getPickerViewText());
                }
                // The list filter always takes the city's linkageid, even when only the province
                // name is displayed. The list then reloads with that id.
                areaId = options2Items.get(options1).get(option2).getLinkageid();
                getGoodsList();
            }
        });
    }

    //读取JSON数据
    public String readRawFile() {
        // Reads the whole citys1 raw resource into one buffer sized by available(). The bytes are
        // decoded with the platform's default charset.
        Resources res = getResources();
        InputStream is = null;
        String content;
        try {
            is = res.openRawResource(R.raw.citys1);
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            content = new String(buffer);
        } catch (IOException e) {
            // Any read failure yields "" instead of an exception, so the caller receives "" in
            // place of JSON.
            return "";
        } finally {
            // Closing is attempted whenever the stream was opened, and a failure while closing is
            // ignored so that it cannot replace the result.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }

        return content;
    }
}
