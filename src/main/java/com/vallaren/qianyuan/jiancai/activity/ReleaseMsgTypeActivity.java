/*
 * Shows the messages published under one type, which is passed in as the "lxid" extra, and lets
 * the user narrow them by city and reorder them. Every fetch goes through publishedMsgList, which
 * sends lxid, areaId, page and px as a GET request and rebuilds the list from the reply. The
 * region picker and the sorting popup each store the user's choice in one shared field, areaId or
 * px, and then call publishedMsgList again, so the other filter keeps its last value. initView
 * fills the picker once, from a bundled JSON resource of provinces and cities.
 */
package com.vallaren.qianyuan.jiancai.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.OptionsPickerView;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.vallaren.qianyuan.jiancai.R;
import com.vallaren.qianyuan.jiancai.bean.ImmediateMsgBean;
import com.vallaren.qianyuan.jiancai.bean.jiondata.AreaDataBean;
import com.vallaren.qianyuan.jiancai.bean.jiondata.CityDataBean;
import com.vallaren.qianyuan.jiancai.bean.jiondata.ProvinceDataBean;
import com.vallaren.qianyuan.jiancai.res.UrlRes;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.BaseActivity2;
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

public class ReleaseMsgTypeActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.tv_sorting)
    TextView tvSorting;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.no_data)
    TextView noData;
    /**
     * Type id read from the launching intent and sent unchanged as the lxid parameter on every
     * request.
     */
    String lxid;
    String tilte;
    /**
     * Region filter sent as areaid. It starts as "0" and, once a city is picked, holds that city's
     * linkage id.
     */
    String areaId ="0";  //地区
    int tag=0;
    /**
     * Sent as the page parameter. Nothing in this class changes it from 1.
     */
    int page=1;
    /**
     * Index of the chosen entry in sorting, sent as px, so it is 0, 1 or 2.
     */
    int px =0;  //排序
    CommonAdapter<String> sortingAdapter;
    CommonAdapter<ImmediateMsgBean.DataBean> msgAdapter;
    private CustomPopWindow mListPopWindow;
    List<String> llist = new ArrayList<>();

    /**
     * First picker column: one province per entry, copied with only its id and name.
     */
    private ArrayList<ProvinceDataBean> options1Items = new ArrayList<>();
    /**
     * options2Items.get(i) holds the cities of options1Items.get(i), so both lists share province
     * indexes.
     */
    private ArrayList<ArrayList<CityDataBean>> options2Items = new ArrayList<>();
    /**
     * This stays null, so the picker gets no third column.
     */
    private ArrayList<ArrayList<ArrayList<AreaDataBean>>> options3Items = null;
    private OptionsPickerView pvOptions;
    /**
     * Latest parsed reply. Each fetch replaces it, and item clicks look up the message id in it.
     */
    ImmediateMsgBean listBean;

    /**
     * Labels for the sorting popup. A label's index is the px value sent to the server.
     */
    String[] sorting = new String[]{"默认排序","热度排序","最新排序"};

    @Override
    protected int getResourceId() {
        return R.layout.release_msg_type;
    }

    @Override
    protected void initView() {
        super.initView();
        lxid = getIntent().getStringExtra("lxid");
        tilte = getIntent().getStringExtra("title");
        tvTitle.setText(tilte);
        L.e("lxid - tilte  =",lxid+"--"+ tilte);

        // The first fetch runs with areaId "0" and px 0. pvOptions is built synchronously right
        // after, so it exists before tv_region can be tapped.
        publishedMsgList();
        initPicker();
    }

    /**
     * A region tap opens the picker built in initPicker. A sorting tap rebuilds and shows the
     * popup.
     */
    @OnClick({R.id.tv_region, R.id.tv_sorting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_region:
                pvOptions.show();
                break;
            case R.id.tv_sorting:
                sortingShow();
                break;
        }
    }
    /**
     * Shows a loading dialog, then requests the list for the current lxid, areaId, page and px.
     * The success and error callbacks both dismiss the dialog.
     */
    private void publishedMsgList() {
        L.e("areaid", areaId);
        L.e("px", px + "");
        ViewUtils.createLoadingDialog(this);
        OkGo.<String>get(UrlRes.HOME_URL + UrlRes.Immediate_Msg)
                .params("lxid", lxid)
                .params("areaid", areaId)
                .params("page", page)
                .params("px", px)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        L.e("当前类型信息发布列表", response.body());
                        ViewUtils.cancelLoadingDialog();
                        listBean = JSON.parseObject(response.body(), ImmediateMsgBean.class);
                        // Status 0 shows the list. Status 99 starts LoginActivity and clears the
                        // stored preferences. Any other status hides the list, shows the no-data
                        // view and toasts the server's message.
                        if (listBean.getStatus() == 0) {
                            rvList.setVisibility(View.VISIBLE);
                            noData.setVisibility(View.GONE);
                            setRvListItems();
                        } else if (listBean.getStatus()==99){
                            ToastUtils.showToast(MyApp.getInstance(), "请重新登录");
                            startActivity(new Intent(MyApp.getInstance(), LoginActivity.class));
                            overridePendingTransition(R.anim.translatein, R.anim.translateout);
                            SPUtils.clear(MyApp.getInstance());
                        }else {
                            rvList.setVisibility(View.GONE);
                            noData.setVisibility(View.VISIBLE);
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
     * Each successful reply gets a new layout manager and a new adapter over listBean's data,
     * instead of refilling the old adapter.
     */
    private void setRvListItems() {
        // Vertical scrolling is turned off for this list's own layout manager.
        rvList.setLayoutManager(new LinearLayoutManager(getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

        });
        // Each row shows one DataBean's title, jianjie, areaid_nm and inputtime.
        msgAdapter = new CommonAdapter<ImmediateMsgBean.DataBean>(MyApp.getInstance(), R.layout.item_msg_lsit, listBean.getData()) {
            @Override
            protected void convert(ViewHolder holder, ImmediateMsgBean.DataBean beans, int position) {
                holder.setText(R.id.tv_msg_title, beans.getTitle());
                holder.setText(R.id.tv_msg_theme, beans.getJianjie());
                holder.setText(R.id.tv_msg_explain, beans.getAreaid_nm());
                holder.setText(R.id.tv_date_time, beans.getInputtime());
            }
        };
        rvList.setAdapter(msgAdapter);
        // A tap opens PubLishedMsgDetails with that row's id as the "msgId" extra.
        msgAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(MyApp.getInstance(), PubLishedMsgDetails.class);
                // position indexes the same listBean.getData() list that was handed to msgAdapter.
                intent.putExtra("msgId", listBean.getData().get(position).getId());
                startActivity(intent);
                overridePendingTransition(R.anim.translatein, R.anim.translateout);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        msgAdapter.notifyDataSetChanged();
    }

    /**
     * Flattens the province and city JSON into two parallel lists for a two-column picker, then
     * wires the picker's selection back to the list fetch.
     */
    private void initPicker() {
        pvOptions = new OptionsPickerView(this);

        pvOptions.setCancelable(true);

        //  获取解析的json字符串
        String JsonData = readRawFile();


        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic ArrayList<ProvinceDataBean> type, so
        // Gson can build the nested beans from the JSON.
        Type type = new TypeToken<ArrayList<ProvinceDataBean>>() {
        }.getType();
        List<ProvinceDataBean> provinceBeanList = gson.fromJson(JsonData, type);

        for (ProvinceDataBean provinceBean : provinceBeanList) {
            // Only the id and name are copied, so the picker's entries carry no child arrays.
            options1Items.add(new ProvinceDataBean(provinceBean.getLinkageid(), provinceBean.getName()));
            List<CityDataBean> cityBeanList = provinceBean.getChildarr();
            ArrayList<CityDataBean> cityList = new ArrayList<>();  //该省的城市列表（第二级）
            ArrayList<ArrayList<AreaDataBean>> arrayLists = new ArrayList<>();

            for (CityDataBean cityBean : cityBeanList) {
                // Cities are appended in JSON order, so a city's index here matches the option2
                // index the picker reports.
                cityList.add(new CityDataBean(cityBean.getLinkageid(), cityBean.getName()));
                List<AreaDataBean> areaBeanList = cityBean.getChildarr();
                ArrayList<AreaDataBean> areaList = new ArrayList<>();
                if (areaBeanList != null) {
                    for (AreaDataBean areaBean : areaBeanList) {
                        areaList.add(new AreaDataBean(areaBean.getLinkageid(), areaBean.getName()));
                    }
                } else {
                    areaList.add(new AreaDataBean(cityBean.getLinkageid(), cityBean.getName()));
                }
                //该城市的所有地区列表
                arrayLists.add(areaList);
            }

            //添加城市数据
            options2Items.add(cityList);
        }

        // 只设置省、市两级数据，第三级为空
        pvOptions.setPicker(options1Items, options2Items, options3Items, true);
        //设置选择的标题
        pvOptions.setTitle("");
        //设置是否循环滚动
        pvOptions.setCyclic(false, false, false);
        //设置默认选中项
        pvOptions.setSelectOptions(0, 0);
        //监听确定选择按钮

        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            // options1 indexes options1Items, and option2 indexes the city list at
            // options2Items.get(options1). options3 is not read. If the city's picker text is
            // empty, only the province name is shown; otherwise the two names are joined with no
            // separator. Example: options1 = 0 and option2 = 2 set areaId to the linkage id of the
            // first province's third city.
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是省市区选中的数据
                if ("".equals(options2Items.get(options1).get(option2).getPickerViewText())){
                    tvRegion.setText(options1Items.get(options1).getPickerViewText());
                }else {
                    tvRegion.setText(options1Items.get(options1).getPickerViewText() + options2Items.get(options1).get(option2).getPickerViewText());
                }
                areaId = options2Items.get(options1).get(option2).getLinkageid();   //市

                // px is left as it was, so the newly chosen region keeps the current sort order.
                publishedMsgList();
            }
        });
    }

    /**
     * 读取城市数据原始文件，失败时返回空字符串
     */
    public String readRawFile() {
        Resources resources = getResources();
        InputStream is = null;
        String content = null;
        try {
            is = resources.openRawResource(R.raw.citys1);
            // The buffer is sized from available() and filled by a single read. new String then
            // decodes it with the platform default charset.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            content = new String(buffer);
            return content;
        } catch (IOException e) {
            return "";
        } finally {
            // is is still null if opening the resource failed. Closing runs on both the success
            // and the failure path, and any error from close is swallowed.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
    }

    private void sortingShow() {
        // The popup is rebuilt with a fresh view and adapter on every tap. Its size is
        // match-parent by wrap-content, and it drops 20 px below tvSorting.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_list, null);
        // mListPopWindow is assigned only after this call. The row click handler reads it when a
        // row is tapped, and by then it is set.
        setSortingRv(contentView);
        //显示PopupWindow
        mListPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(tvSorting, 0, 20);
    }
    /**
     * Builds a list of empty strings, one per sorting label, so the adapter has three rows.
     * convert takes each row's text from sorting by position, not from the list item.
     */
    private void setSortingRv(View contentView) {

        RecyclerView recyclerView = contentView.findViewById(R.id.rv_show);
        recyclerView.setLayoutManager(new LinearLayoutManager(MyApp.getInstance()));
        List<String> list = new ArrayList<>();
        for (String item : sorting) {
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
                // Example: tapping the third row shows 最新排序 and sets px to 2. areaId is kept, and
                // the list is fetched again.
                tvSorting.setText(sorting[position]);
                mListPopWindow.dissmiss();
                px=position;
                publishedMsgList();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        sortingAdapter.notifyDataSetChanged();
    }
}
