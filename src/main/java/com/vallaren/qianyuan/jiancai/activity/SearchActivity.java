/*
 * Searches goods or shops by the keyword typed into edSearch and shows the results in a
 * pull-to-refresh list. px holds the chosen type (0 for goods, 1 for shops), set from the
 * drop-down built in sortingShow, and page holds the page number sent with each request. A tap on
 * the search button resets page to 1, clears that type's list and installs a new adapter. Pulling
 * down reloads page 1, pulling up asks for the next page, and successful replies are appended to
 * goodsList or shopsList. initView also fetches the user's profile so the stored userid, sent with
 * goods and shop searches, is current.
 */
package com.vallaren.qianyuan.jiancai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.zhouwei.library.CustomPopWindow;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.vallaren.qianyuan.jiancai.R;
import com.vallaren.qianyuan.jiancai.adapter.GoodsSearchListAdapter;
import com.vallaren.qianyuan.jiancai.adapter.ShopsSearchListAdapter;
import com.vallaren.qianyuan.jiancai.bean.EngineerListBean;
import com.vallaren.qianyuan.jiancai.bean.SearchBean;
import com.vallaren.qianyuan.jiancai.bean.SearchShopsBean;
import com.vallaren.qianyuan.jiancai.bean.UserIngorBean;
import com.vallaren.qianyuan.jiancai.res.UrlRes;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.BaseActivity2;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.L;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.MyApp;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.SPUtils;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.StringUtils;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.T;
import com.vallaren.qianyuan.jiancai.utils.util.ToastUtils;
import com.vallaren.qianyuan.jiancai.utils.util.ViewUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity2 {
    private GoodsSearchListAdapter goodsSearchListAdapter;
    private ShopsSearchListAdapter shopsSearchListAdapter;
    SearchBean searchMsgBean;
    CommonAdapter<SearchBean.DataBean> adapter1;
    CommonAdapter<SearchShopsBean.DataBean> adapter2;
    CommonAdapter<EngineerListBean.DataBean> adapter3;
    SearchShopsBean searchShopsBean;
    private EngineerListBean bean;
    /**
     * Index into sorting picked in the drop-down: 0 searches goods, 1 searches shops; it starts at
     * 0, so goods is the default type.
     */
    int px = 0;
    /**
     * Sent as the "page" parameter; set to 1 by a new search or a pull-down and raised by one on a
     * pull-up.
     */
    int page = 1;
    /**
     * Backing list for goodsSearchListAdapter; replies are appended to it, so it must be cleared
     * before page 1 is loaded or old rows stay above the new ones.
     */
    List<SearchBean.DataBean> goodsList = new ArrayList<>();
    List<SearchShopsBean.DataBean> shopsList = new ArrayList<>();


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.search_type)
    TextView searchType;
    @BindView(R.id.refresh_listView)
    PullToRefreshListView refreshListView;
    @BindView(R.id.no_data)
    TextView noData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler below to this activity's views.
        ButterKnife.bind(this);

    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        super.initView();

        // BOTH turns on the pull-down and pull-up gestures, which the listener maps to reload and
        // next page.
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                // Which list is reset depends on px at the moment of the pull, so a type change in
                // the drop-down affects the next pull.
                if (px == 0) {//搜索商品
                    goodsList.clear();
                    page = 1;
                    searchData();

                } else if (px == 1) {//商户
                    shopsList.clear();
                    page = 1;
                    searchShopsData();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (px == 0) {//搜索商品
                    // page goes up before the request and goes back down if it fails, so the next
                    // pull asks for the same page again.
                    page++;
                    searchData();

                } else if (px == 1) {//商户
                    page++;
                    searchShopsData();

                }
            }
        });

        // The goods adapter is attached at start because px starts at 0, so the list has an
        // adapter before any search is made.
        goodsSearchListAdapter = new GoodsSearchListAdapter(goodsList, this);
        refreshListView.setAdapter(goodsSearchListAdapter);

        getUserInfor();

    }

    UserIngorBean baseBean;

    /**
     * 获取个人信息
     */
    private void getUserInfor() {
        // The auth value read from stored preferences is the only parameter sent with the profile
        // request.
        String auth = (String) SPUtils.get(this, "auth", "");
        Log.e("ssss", auth);
        OkGo.<String>get(UrlRes.HOME_URL + UrlRes.User_Info)
                .params("auth", (String) SPUtils.get(this, "auth", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ViewUtils.cancelLoadingDialog();
                        if (response != null) {
                            baseBean = JSON.parseObject(response.body(),
                                    UserIngorBean.class);
                            L.e("个人资料", response.body());
                            // Only a status of 0 stores the userid; other replies leave the stored
                            // value as it was.
                            if (baseBean.getStatus() == 0) {//成功
                                // searchData and searchShopsData read this same "userid" key as
                                // user_id, so a search started before this reply arrives sends
                                // whatever was stored earlier.
                                SPUtils.put(MyApp.getInstance(), "userid", baseBean.getData().getUserid());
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

    @OnClick({R.id.iv_back, R.id.tv_search, R.id.search_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // With an empty keyword no request is made: a short toast asks for one, and page
                // and both lists stay unchanged.
                if (!StringUtils.getEditTextData(edSearch).isEmpty()) {
                    page = 1;
                    if (px == 0) {//搜索商品
                        // Each new search clears the list and makes a new adapter, so rows from
                        // the other type or an older keyword are not kept, and starts at page 1.
                        goodsList.clear();
                        goodsSearchListAdapter = new GoodsSearchListAdapter(goodsList, this);
                        refreshListView.setAdapter(goodsSearchListAdapter);

                        searchData();

                    } else if (px == 1) {//商户
                        shopsList.clear();

                        shopsSearchListAdapter = new ShopsSearchListAdapter(shopsList, this);
                        refreshListView.setAdapter(shopsSearchListAdapter);

                        searchShopsData();
                    } else if (px == 2) {//工程队
                    }
                } else {
                    T.showShort(MyApp.getInstance(), "请输入搜索关键字");
                }
                break;
            case R.id.search_type:
                // sortingShow only opens the drop-down; px changes later when an item is tapped,
                // so the log below prints the type chosen before this tap.
                sortingShow();
                L.e("tag: " + px);

                break;
            default:
                break;
        }
    }

    /**
     * 工程队搜索
     */
    private void searchEngineeringData() {

        ViewUtils.createLoadingDialog(this);
        // Sends the keyword as "q" rather than "keyword", and sends no user_id, unlike the goods
        // and shop searches.
        OkGo.<String>get(UrlRes.HOME_URL + UrlRes.Search_Engineering_team_list)
                .params("areaid", (String) SPUtils.get(this, "areId", ""))
                .params("page", page)
                .params("q", StringUtils.getEditTextData(edSearch))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        L.e("商品搜索", response.body());

                        ViewUtils.cancelLoadingDialog();
                        if (response != null) {
                            bean = JSON.parseObject(response.body(),
                                    EngineerListBean.class);

                            // On status 0 the list is shown and the server's msg is toasted; the
                            // rows are not added to any adapter here.
                            if (bean.getStatus() == 0) {//成功
                                ToastUtils.showToast(MyApp.getInstance(), bean.getMsg());
                                refreshListView.setVisibility(View.VISIBLE);
                                noData.setVisibility(View.GONE);

                            } else if (bean.getStatus() == 99) {//请重新登录
                                ToastUtils.showToast(MyApp.getInstance(), "请重新登录");
                                startActivity(new Intent(MyApp.getInstance(), LoginActivity.class));
                                overridePendingTransition(R.anim.translatein, R.anim.translateout);
                                SPUtils.clear(MyApp.getInstance());
                            } else {
                                // Any status other than 0 or 99 hides the list, shows the no-data
                                // text and toasts the server's msg.
                                refreshListView.setVisibility(View.GONE);
                                noData.setVisibility(View.VISIBLE);
                                ToastUtils.showToast(MyApp.getInstance(), bean.getMsg());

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
     * 商品搜索
     */
    private void searchData() {

        ViewUtils.createLoadingDialog(this);
        // Sends the area id stored under "areId", the stored userid, the current page and the
        // keyword text.
        OkGo.<String>get(UrlRes.HOME_URL + UrlRes.Goods_Search_List)
                .params("areaid", (String) SPUtils.get(this, "areId", ""))
                .params("user_id", (String) SPUtils.get(this, "userid", ""))
                .params("page", page)
                .params("keyword", StringUtils.getEditTextData(edSearch))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("商品搜索", response.body());
                        ViewUtils.cancelLoadingDialog();
                        // onRefreshComplete is called in both callbacks, so the pull indicator
                        // stops whether the request succeeds or fails.
                        refreshListView.onRefreshComplete(); //停止刷新

                        searchMsgBean = JSON.parseObject(response.body(),
                                SearchBean.class);
                        // This reply is checked by msgcode, not status; for codes other than 0 and
                        // 99 nothing changes and no message is shown, so the list keeps its
                        // earlier rows.
                        if (searchMsgBean.getMsgcode() == 0) {//成功
                            refreshListView.setVisibility(View.VISIBLE);
                            noData.setVisibility(View.GONE);
                            // Rows are appended: if page 1 returned 10 rows, a pull-up asks for
                            // page 2 and its rows go after those 10.
                            goodsList.addAll(searchMsgBean.getData());
                            goodsSearchListAdapter.notifyDataSetChanged();
                        } else if (searchMsgBean.getMsgcode() == 99) {//请重新登录
                            ToastUtils.showToast(MyApp.getInstance(), "请重新登录");
                            startActivity(new Intent(MyApp.getInstance(), LoginActivity.class));
                            overridePendingTransition(R.anim.translatein, R.anim.translateout);
                            SPUtils.clear(MyApp.getInstance());
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ViewUtils.cancelLoadingDialog();
                        refreshListView.onRefreshComplete(); //停止刷新
                        page--;

                        ToastUtils.showToast(MyApp.getInstance(), "连接不到服务器了,请检查网络");
                    }
                });
    }

    private void setRv() {
        adapter1.notifyDataSetChanged();

    }

    /**
     * 商户搜索
     */
    private void searchShopsData() {

        ViewUtils.createLoadingDialog(this);
        // Uses the same area, user, page and keyword parameters as the goods search, against the
        // shop list address.
        OkGo.<String>get(UrlRes.HOME_URL + UrlRes.Shopss_Search_List)
                .params("areaid", (String) SPUtils.get(this, "areId", ""))
                .params("user_id", (String) SPUtils.get(this, "userid", ""))
                .params("page", page)
                .params("keyword", StringUtils.getEditTextData(edSearch))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        L.e("商户搜索", response.body());

                        ViewUtils.cancelLoadingDialog();

                        refreshListView.onRefreshComplete(); //停止刷新
                        // Any exception while parsing or handling the shop reply is printed and
                        // dropped, so a malformed body leaves the list as it was instead of ending
                        // the callback with an error.
                        try {
                            searchShopsBean = JSON.parseObject(response.body(),
                                    SearchShopsBean.class);
                            // As in the goods search, msgcode decides the outcome, and codes other
                            // than 0 and 99 change nothing.
                            if (searchShopsBean.getMsgcode() == 0) {//成功
                                refreshListView.setVisibility(View.VISIBLE);
                                shopsList.addAll(searchShopsBean.getData());
                                shopsSearchListAdapter.notifyDataSetChanged();
                            } else if (searchShopsBean.getMsgcode() == 99) {//请重新登录
                                ToastUtils.showToast(MyApp.getInstance(), "请重新登录");
                                startActivity(new Intent(MyApp.getInstance(), LoginActivity.class));
                                overridePendingTransition(R.anim.translatein, R.anim.translateout);
                                SPUtils.clear(MyApp.getInstance());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        refreshListView.onRefreshComplete(); //停止刷新
                        page--;
                        ViewUtils.cancelLoadingDialog();
                        ToastUtils.showToast(MyApp.getInstance(), "连接不到服务器了,请检查网络");
                    }
                });
    }

    /**
     * Kept in a field so the item click listener can close it; each sortingShow replaces it with a
     * new window.
     */
    private CustomPopWindow mListPopWindow;
    CommonAdapter<String> sortingAdapter;
    /**
     * The position of a label here becomes px, so the order must match the px checks: index 0 is
     * goods, index 1 is shops.
     */
    String[] sorting = {"商品", "商户"};

    /**
     * 筛选
     */
    private void sortingShow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_list, null);
        // The list is set up before the window is built; the click listener reads mListPopWindow
        // only when an item is tapped, by which time the builder below has assigned it.
        setSortingRv(contentView);
        // The window spans the full width and wraps its height, and it drops down under searchType
        // with a 20-pixel vertical offset.
        mListPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(searchType, 0, 20);

    }

    private void setSortingRv(View contentView) {
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_show);
        recyclerView.setLayoutManager(new LinearLayoutManager(MyApp.getInstance()));
        List<String> list = new ArrayList<>();
        // One placeholder per label gives the adapter as many rows as sorting has; convert takes
        // each row's text from sorting[position], so two labels give two rows showing 商品 and 商户.
        for (String aSorting : sorting) {
            list.add("");
        }
        sortingAdapter = new CommonAdapter<String>(MyApp.getInstance(),
                R.layout.item_industry_ltypr, list) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                holder.setText(R.id.tv_item, sorting[position]);
            }
        };
        recyclerView.setAdapter(sortingAdapter);
        sortingAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The tap shows the chosen label, closes the window and stores the position in px;
                // the lists are not cleared here, so the new type applies from the next search or
                // pull.
                searchType.setText(sorting[position]);
                mListPopWindow.dissmiss();
                px = position;
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });

        sortingAdapter.notifyDataSetChanged();
    }
}
