/*
 * Shows the stored shop's location, address, industry, business range and description, fetched
 * from the shop info endpoint. initView reads the shop id from preferences into shId and then
 * calls getShopsMsg, which sends it. The success callback parses the body into shopsMsgBean and
 * fills the five bound text views on status 0. Status 99 leads to LoginActivity and clears
 * preferences. Other statuses toast the server message, and network errors toast a connection
 * warning.
 */
package com.vallaren.qianyuan.jiancai.fragment.shopsfragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.vallaren.qianyuan.jiancai.R;
import com.vallaren.qianyuan.jiancai.activity.LoginActivity;
import com.vallaren.qianyuan.jiancai.bean.ShopsMsgBean;
import com.vallaren.qianyuan.jiancai.res.UrlRes;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.BaseFragment;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.L;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.MyApp;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.SPUtils;
import com.vallaren.qianyuan.jiancai.utils.util.ToastUtils;
import com.vallaren.qianyuan.jiancai.utils.util.ViewUtils;

/**
 * 商铺信息
 */
public class ShopsFragment2 extends BaseFragment {
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_address_detail)
    TextView tvAddressDetail;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_range)
    TextView tvRange;
    @BindView(R.id.tv_industry_msg)
    TextView tvIndustryMsg;
    String goTag;
    /**
     * Read in initView before the request; if the key is absent it is the empty string, and that
     * is sent as is.
     */
    String shId ;
    ShopsMsgBean shopsMsgBean;
    @Override
    public int getLayoutResID() {
        return R.layout.shops_msg_fragment;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // This must run before getShopsMsg, because the request reads shId when it is built.
        shId = (String) SPUtils.get(MyApp.getInstance(), "shid", "");
        L.e("shId = = ", shId);

        getShopsMsg();

    }

    /**
     * Fetches the shop info for shId and fills the text views from the response.
     */
    private void getShopsMsg() {
        ViewUtils.createLoadingDialog(getActivity());

        OkGo.<String>get(UrlRes.HOME_URL + UrlRes.Shops_msg)
                .params("shid", shId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {


                        L.e("商铺信息", response.body());

                        // The dialog is cancelled before the view check, so it closes even when
                        // the fragment's view is gone.
                        ViewUtils.cancelLoadingDialog();
                        if (getView() == null) return;
                        // Parsing happens only after the view check, so shopsMsgBean is not
                        // updated for a detached fragment.
                        shopsMsgBean = JSON.parseObject(response.body(),ShopsMsgBean.class);
                        // On status 0 the five views are filled from one data object; the other
                        // statuses leave them as they are.
                        if (shopsMsgBean.getStatus() == 0) {
                            tvLocation.setText(shopsMsgBean.getData().getAreaid_nm());
                            tvAddressDetail.setText(shopsMsgBean.getData().getAddress());
                            tvIndustry.setText(shopsMsgBean.getData().getHyid_nm());
                            tvRange.setText(shopsMsgBean.getData().getJyfanwei());
                            tvIndustryMsg.setText(shopsMsgBean.getData().getDescription());
                        } else if (shopsMsgBean.getStatus() == 99) {
                            ToastUtils.showToast(MyApp.getInstance(), "请重新登录");
                            startActivity(new Intent(MyApp.getInstance(), LoginActivity.class));
                            getActivity().overridePendingTransition(R.anim.translatein, R.anim.translateout);
                            // This clears all stored preferences after LoginActivity is started.
                            SPUtils.clear(MyApp.getInstance());

                        } else {
                            // A failure while showing the server message is only printed, so the
                            // callback does not throw.
                            try {
                                ToastUtils.showToast(MyApp.getInstance(), shopsMsgBean.getMsg());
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


}
