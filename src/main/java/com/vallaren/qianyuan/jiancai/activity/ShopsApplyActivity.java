/*
 * Shows one application form in two modes chosen by the int extra "tag": 1 submits a merchant
 * application and 2 an engineering team certification, and initView hides the rows the chosen mode
 * does not use. Picked images are base64-encoded and uploaded one by one through sumbitImg, and
 * the ids it gets back collect in stringBuilder as a comma list. The region picker, built from a
 * raw JSON resource, sets areaId, and the team popup sets engineeringId and engineeringName. On
 * submit, judge validates the form, then onViewClicked sets httpUrl and value and calls the
 * matching post method, which routes on the returned status.
 */
package com.vallaren.qianyuan.jiancai.activity;

import android.Manifest;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.vallaren.qianyuan.jiancai.R;
import com.vallaren.qianyuan.jiancai.bean.BaseBean;
import com.vallaren.qianyuan.jiancai.bean.EngineeringTeamListBean;
import com.vallaren.qianyuan.jiancai.bean.jiondata.AreaDataBean;
import com.vallaren.qianyuan.jiancai.bean.jiondata.CityDataBean;
import com.vallaren.qianyuan.jiancai.bean.jiondata.ProvinceDataBean;
import com.vallaren.qianyuan.jiancai.res.UrlRes;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.BaseActivity2;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.L;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.MyApp;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.RegUtils;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.SPUtils;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.SoftInputUtils;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.StringUtils;
import com.vallaren.qianyuan.jiancai.utils.util.ToastUtils;
import com.vallaren.qianyuan.jiancai.utils.util.ViewUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/*
 * 描述：商户入驻
 */
public class ShopsApplyActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.et_store_name)
    EditText etStoreName;
    @BindView(R.id.ll_store_name)
    LinearLayout llStoreName;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.ll_two_classify)
    LinearLayout llTwoClassify;
    @BindView(R.id.ll_store_area)
    LinearLayout llStoreArea;
    @BindView(R.id.ll_one_classify)
    LinearLayout llOneClassify;
    @BindView(R.id.ll_three_classify)
    LinearLayout llThreeClassify;
    @BindView(R.id.ll_engineering_team_name)
    LinearLayout llEngineeringTeamName;
    /**
     * Holds the popup from the latest industryShow call so the item click wired in setRv can
     * dismiss it; every call to industryShow replaces it.
     */
    private CustomPopWindow mListPopWindow;
    /**
     * Team list adapter, rebuilt by setRv each time a team list fetch succeeds.
     */
    CommonAdapter<EngineeringTeamListBean.DataBean> adapter;
    /**
     * Last parsed team list; the item click in setRv reads the tapped entry from it by position,
     * so it has to be the same list the adapter was built from.
     */
    EngineeringTeamListBean listBean;
    /**
     * Shared by the callbacks of the two form posts and the image upload; each response overwrites
     * it.
     */
    BaseBean baseBean;
    @BindView(R.id.et_two_classify)
    EditText etTwoClassify;
    @BindView(R.id.et_store_area)
    EditText etStoreArea;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.et_three_classify)
    EditText etThreeClassify;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.et_contacts)
    EditText etContacts;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.tv_address_select)
    TextView tvAddressSelect;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.et_shops_msg)
    EditText etShopsMsg;
    /**
     * 1 selects the merchant form and 2 the engineering team form; any other value, including the
     * default 0 when the extra is absent, hides nothing and makes the submit button send nothing.
     */
    private int tag;
    @BindView(R.id.tv_engineering_team_name)
    TextView tvEngineeringTeamName;
    @BindView(R.id.btn_apply_shops)
    Button btnApplyShops;
    @BindView(R.id.et_one_classify)
    EditText etOneClassify;
    @BindView(R.id.up_data_img)
    ImageView upDataImg;
    @BindView(R.id.rv_img_list)
    RecyclerView rvImgList;
    /**
     * Request code passed to Matisse in selectImg and checked in onActivityResult to recognise its
     * answer.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;
    /**
     * Uris of the latest image pick; it is the data of the preview grid and the list judge checks
     * for at least one image.
     */
    private List<Uri> result = new ArrayList<>();
    CommonAdapter<Uri> uriAdapter;
    /**
     * Empty until a team is tapped in the popup; judge refuses a tag 2 submission while it is
     * empty, and it is sent as gcd_id.
     */
    private String engineeringId = "";
    /**
     * Name of the tapped team; shown in tvEngineeringTeamName and copied into value for the shname
     * parameter.
     */
    private String engineeringName = "";
    /**
     * Endpoint of the next form post; onViewClicked assigns it just before calling setShopsApply
     * or setEngineeringTeamApply.
     */
    private String httpUrl = "";
    /**
     * Sent as shname: the store name in tag 1, the team name in tag 2.
     */
    private String value = "";
    private String level = "";
    private OptionsPickerView pvOptions;
    @BindView(R.id.tv_industry_type)
    EditText tvIndustryType;
    /**
     * Stays null until the region picker is confirmed; then holds the linkageid of the chosen city
     * entry.
     */
    private String areaId;
    private List<String> base64;
    /**
     * Comma list of the ids returned by image uploads; cleared when a new pick arrives and
     * stripped of its trailing comma just before a form post.
     */
    StringBuilder stringBuilder = new StringBuilder();
    private String gcd_id;//工程队ID
    List<String> url = new ArrayList<>();

    /**
     * Gives the base class the form layout.
     */
    @Override
    protected int getResourceId() {
        return R.layout.activity_shop_apply;
    }

    @Override
    protected void initView() {
        super.initView();
        // Reads the mode; 0 when the starting intent carries no "tag" extra.
        tag = getIntent().getIntExtra("tag", 0);
        level = (String) SPUtils.get(MyApp.getInstance(), "level", "");
        // Merchant mode hides the business scope row and the team row.
        if (tag == 1) {
            tvTitle.setText(R.string.apply_shops);
            llStoreArea.setVisibility(View.GONE);
            llEngineeringTeamName.setVisibility(View.GONE);
            tv1.setVisibility(View.GONE);
            tv2.setVisibility(View.GONE);
        } else if (tag == 2) {
            tvTitle.setText("工程队认证");
            llOneClassify.setVisibility(View.GONE);
            llStoreName.setVisibility(View.GONE);
            llTwoClassify.setVisibility(View.GONE);
            llOneClassify.setVisibility(View.GONE);
            llThreeClassify.setVisibility(View.GONE);
            tv2.setVisibility(View.GONE);
            tv3.setVisibility(View.GONE);
            tv1.setVisibility(View.GONE);
        }
        // Permissions are requested before the picker is built; the picker is built here once,
        // with the region data already loaded.
        setPermission();
        initPicker();
        // Keeps the keyword field from holding doubled commas or reaching six commas of one kind.
        etTwoClassify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Every setText below fires this watcher again with the shortened text, so one edit
            // can pass through several rounds until no rule matches.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //解决连续逗号的问题
                if (s.toString().length() > 1 && s.toString().substring(s.toString().length() - 1, s.toString().length()).equals(",") &&
                        s.toString().substring(s.toString().length() - 2, s.toString().length() - 1).equals(",")) {
                    etTwoClassify.setText(s.toString().substring(0, s.toString().length() - 1));
                }
                //解决连续逗号的问题
                if (s.toString().length() > 1 && s.toString().substring(s.toString().length() - 1, s.toString().length()).equals("，") &&
                        s.toString().substring(s.toString().length() - 2, s.toString().length() - 1).equals("，")) {
                    etTwoClassify.setText(s.toString().substring(0, s.toString().length() - 1));
                }
                //逗号达到6个时去掉最后输入的字符
                if (!s.toString().isEmpty() && s.toString().replaceAll("[^，]", "").length() == 6 ||
                        !s.toString().isEmpty() && s.toString().replaceAll("[^,]", "").length() == 6
                        ) {
                    etTwoClassify.setText(s.toString().substring(0, s.toString().length() - 1));
                }
                //中英文逗号合计达到6个时同样处理
                if (!s.toString().isEmpty() && s.toString().replaceAll("[^，]", "").length()+s.toString().replaceAll("[^,]", "").length() == 6
                        ) {
                    etTwoClassify.setText(s.toString().substring(0, s.toString().length() - 1));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 网络请求商户入驻信息（商家）
     */

    private void setShopsApply() {
        // Loading dialog stays up until one of the callbacks below cancels it.
        ViewUtils.createLoadingDialog(this);
        // Every uploaded image id is appended with a trailing comma. Removing the trailing comma
        // turns "12,15," into "12,15" for the "thumb" parameter.
        if (stringBuilder.length() > 0 && stringBuilder.charAt(stringBuilder.length() - 1) == ',') {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        L.e("stringBuilder", stringBuilder.toString());
        // Merchant post: shname carries the store name, twojyfw the keyword text, areaid the city
        // id from the picker, hyid the industry field text, thumb the image id list, and dengji is
        // always "0".
        OkGo.<String>post(httpUrl)
                .params("auth", (String) SPUtils.get(MyApp.getInstance(), "auth", ""))
                .params("shname", value)
                .params("lxyouxiang", "")
                .params("lxfangshi", StringUtils.getEditTextData(etMobile))
                .params("lxren", StringUtils.getEditTextData(etContacts))
                .params("twojyfw", StringUtils.getEditTextData(etTwoClassify))
                .params("areaid", areaId)
                .params("hyid", StringUtils.getEditTextData(tvIndustryType))
                .params("address", StringUtils.getEditTextData(etAddressDetail))
                .params("description", StringUtils.getEditTextData(etShopsMsg))
                .params("thumb", stringBuilder.toString())
                .params("dengji", "0")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        L.e("忘记密码", response.body());
                        ViewUtils.cancelLoadingDialog();
                        // Status 0 shows the server message and closes the form; 99 sends the user
                        // to log in; any other status only shows the message, so the form stays
                        // filled for another try.
                        try {
                            baseBean = JSON.parseObject(response.body(), BaseBean.class);
                            if (baseBean.getStatus() == 0) {
                                ToastUtils.showToast(MyApp.getInstance(), baseBean.getMsg());
                                finish();
                            } else if (baseBean.getStatus() == 99) {
                                ToastUtils.showToast(MyApp.getInstance(), "请重新登录");
                                // 重新登录，删除SharePreference里的数据
                                Intent loginIntent = new Intent(MyApp.getInstance(), LoginActivity.class);
                                startActivity(loginIntent);
                                overridePendingTransition(R.anim.translatein, R.anim.translateout);
                                SPUtils.clear(MyApp.getInstance());
                            } else
                                ToastUtils.showToast(MyApp.getInstance(), baseBean.getMsg());
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast(MyApp.getInstance(), "服务器返回数据异常");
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
     * Routes the submit button, region label, team label and image button clicks.
     */
    @OnClick({R.id.btn_apply_shops, R.id.tv_address_select, R.id.tv_engineering_team_name,R.id.up_data_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_apply_shops:
                // Nothing is sent unless judge passes; httpUrl and value are set only afterwards
                // because both post methods read them.
                if (judge()) {
                    if (tag == 1) {
                        value = StringUtils.getEditTextData(etStoreName);
                        httpUrl = UrlRes.HOME_URL + UrlRes.shops_apply;
                        setShopsApply();
                    } else if (tag == 2) {
                        httpUrl = UrlRes.HOME_URL + UrlRes.Engineering_team_Authentication;
                        value = engineeringName;
                        setEngineeringTeamApply();
                    }
                }
                break;
            case R.id.tv_address_select:
                // Keyboard is hidden first so it does not cover the picker.
                SoftInputUtils.hideSoftInput(this);
                pvOptions.show();
                break;
            case R.id.tv_engineering_team_name:
                // Opens the team list popup under the team label.
                industryShow();
                break;
            case R.id.up_data_img:
                //选择图片
               selectImg();
                break;
        }
    }

    /**
     * Team post: unlike the merchant post it sends gcd_id and jyfanwei (from the business scope
     * field) instead of twojyfw, and no dengji.
     */
    private void setEngineeringTeamApply() {
        ViewUtils.createLoadingDialog(this);
        // Same trailing comma trim as in setShopsApply.
        if (stringBuilder.length() > 0 && stringBuilder.charAt(stringBuilder.length() - 1) == ',') {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        L.e("stringBuilder", stringBuilder.toString());
        OkGo.<String>post(httpUrl)
                .params("auth", (String) SPUtils.get(MyApp.getInstance(), "auth", ""))
                .params("shname", value)
                .params("gcd_id", engineeringId)
                .params("lxyouxiang", "")
                .params("lxfangshi", StringUtils.getEditTextData(etMobile))
                .params("lxren", StringUtils.getEditTextData(etContacts))
                .params("jyfanwei", StringUtils.getEditTextData(etStoreArea))
                .params("areaid", areaId)
                .params("hyid", StringUtils.getEditTextData(tvIndustryType))
                .params("address", StringUtils.getEditTextData(etAddressDetail))
                .params("description", StringUtils.getEditTextData(etShopsMsg))
                .params("thumb", stringBuilder.toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        L.e("忘记密码", response.body());
                        ViewUtils.cancelLoadingDialog();
                        // As in setShopsApply, a body that fastjson cannot read is caught and
                        // reported, and the form stays open.
                        try {
                            baseBean = JSON.parseObject(response.body(), BaseBean.class);
                            if (baseBean.getStatus() == 0) {
                                ToastUtils.showToast(MyApp.getInstance(), baseBean.getMsg());
                                finish();
                            } else if (baseBean.getStatus() == 99) {
                                ToastUtils.showToast(MyApp.getInstance(), "请重新登录");
                                // 重新登录，删除SharePreference里的数据
                                Intent loginIntent = new Intent(MyApp.getInstance(), LoginActivity.class);
                                startActivity(loginIntent);
                                overridePendingTransition(R.anim.translatein, R.anim.translateout);
                                SPUtils.clear(MyApp.getInstance());
                            } else
                                ToastUtils.showToast(MyApp.getInstance(), baseBean.getMsg());
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast(MyApp.getInstance(), "服务器返回数据异常");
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
     * 图片选择器
     */
    private void selectImg() {
        // Opens Matisse for up to five images with numbered selection and a camera entry; photos
        // taken are stored through the FileProvider authority given here, and the choice comes
        // back to onActivityResult under REQUEST_CODE_CHOOSE.
        Matisse.from(ShopsApplyActivity.this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(5)
                .capture(true)
                .captureStrategy(
                        new CaptureStrategy(true, "com.vallaren.qianyuan.jiancai.fileprovider"))
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }
    /**
     * File paths of the latest pick, in the same order and count as result; setImg loads the
     * thumbnails from these.
     */
    private List<String> path;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each pick replaces result and path wholesale, so the grid shows only the latest
        // selection, and the ids of earlier picks are dropped from stringBuilder.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            stringBuilder.setLength(0);
            result = Matisse.obtainResult(data);
            path = Matisse.obtainPathResult(data);
            L.e("path", path.toString());
            // Each image goes out in its own request; ids are appended as responses arrive, so
            // their order in stringBuilder follows response order, and an image whose upload fails
            // stays in the grid with no id in the list.
            for (int i=0;i<path.size();i++){
                String imageBase64 = StringUtils.imageToBase64(path.get(i));
                sumbitImg(imageBase64);
            }
            // The grid is shown at once, without waiting for the uploads to finish.
            setImg();
        }
    }

    /**
     * 展示图片
     */

    private void setImg() {
        // Three-column grid; a new adapter is built on each pick rather than updating the old one.
        rvImgList.setLayoutManager(new GridLayoutManager(MyApp.getInstance(), 3));
        uriAdapter = new CommonAdapter<Uri>(MyApp.getInstance(), R.layout.item_img,
                result) {
            @Override
            protected void convert(ViewHolder holder, Uri uri, int position) {

                L.e("imgPath", result.get(position).toString());
                // The adapter iterates result but loads the thumbnail from path at the same
                // position, so both lists must stay equal in size and order.
                Glide.with(MyApp.getInstance())
                        .load("" + path.get(position))
                        .error(R.mipmap.iv_logo)
                        .into((ImageView) holder.getView(R.id.iv_show));
            }
        };

        rvImgList.setAdapter(uriAdapter);
        uriAdapter.notifyDataSetChanged();
    }
    /**
     * 提交图片
     */
    private void sumbitImg( String imageData) {
        // Every upload shows the loading dialog and its callback cancels it, so a five-image pick
        // makes five create and cancel pairs.
        ViewUtils.createLoadingDialog(this);
        OkGo.<String>post(UrlRes.HOME_URL+UrlRes.Upload_Img)
                .params("auth", (String) SPUtils.get(MyApp.getInstance(), "auth", ""))
                .params("tudata", imageData)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        L.e("sumbitImg", response.body());
                        ViewUtils.cancelLoadingDialog();
                        try {
                            baseBean = JSON.parseObject(response.body(), BaseBean.class);
                            if (baseBean.getStatus() == 0) {
                                // getData() is concatenated as text, so whatever the server
                                // returns as data becomes one entry of the thumb list.
                                stringBuilder.append(baseBean.getData() + ",");
                            } else if (baseBean.getStatus() == 99) {
                                ToastUtils.showToast(MyApp.getInstance(), "请重新登录");
                                // 重新登录，删除SharePreference里的数据
                                Intent loginIntent = new Intent(MyApp.getInstance(), LoginActivity.class);
                                startActivity(loginIntent);
                                overridePendingTransition(R.anim.translatein, R.anim.translateout);
                                SPUtils.clear(MyApp.getInstance());
                            } else
                                ToastUtils.showToast(MyApp.getInstance(), baseBean.getMsg());
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast(MyApp.getInstance(), "服务器返回数据异常");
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
     * 判空
     */

    private boolean judge() {
        // Stays false on every early return and every failed check; only the final else sets it
        // true.
        boolean isCommit = false;

        // Checks run in a fixed order and the first failure shows its toast and ends validation.
        if (StringUtils.EditDataIsEmpty(etContacts)) {
            ToastUtils.showToast(MyApp.getInstance(), "请填写联系人姓名");
        } else if (StringUtils.EditDataIsEmpty(etMobile)) {
            ToastUtils.showToast(MyApp.getInstance(), "请填写手机号");
        } else if (!RegUtils.isMobileNumber(StringUtils.getEditTextData(etMobile))) {
            ToastUtils.showToast(MyApp.getInstance(), "请输入正确的手机号");
        } else {
            //商户名
            if (tag == 1) {
                if (StringUtils.EditDataIsEmpty(etStoreName)) {
                    ToastUtils.showToast(MyApp.getInstance(), "请填写商户名称");
                    return isCommit;
                }
                //工程队名称
            } else if (tag == 2) {
                if (TextUtils.isEmpty(engineeringId)) {
                    ToastUtils.showToast(MyApp.getInstance(), "请选择工程队");
                    return isCommit;
                }
            }
            // Tag 1 needs keywords with fewer than six commas of either kind; "a,b,c,d,e,f,g" has
            // six ',' and is rejected, while three ',' plus three '，' are not added together here.
            if (tag == 1) {
                String twoClassify = etTwoClassify.getText().toString().trim();
                if (StringUtils.EditDataIsEmpty(etTwoClassify)) {
                    ToastUtils.showToast(MyApp.getInstance(), "请填写二类关键词");
                    return isCommit;
                } else if (!twoClassify.isEmpty() && twoClassify.replaceAll("[^，]", "").length() >= 6 ||
                        !twoClassify.isEmpty() && twoClassify.replaceAll("[^,]", "").length() >= 6
                        ) {
                    ToastUtils.showToast(MyApp.getInstance(), "只能输入6个关键词");
                    return isCommit;
                }
            } else if (tag == 2) {
                // Tag 2 needs the business scope text instead of keywords.
                if (StringUtils.EditDataIsEmpty(etStoreArea)) {
                    ToastUtils.showToast(MyApp.getInstance(), "请填写经营范围");
                    return isCommit;
                }
            }
            // Checks shared by both modes follow, again in order, ending with the image check.
            if (StringUtils.EditDataIsEmpty(tvIndustryType)) {
                ToastUtils.showToast(MyApp.getInstance(), "请填写所属行业");
            } else if (tvAddressSelect.getText().toString().isEmpty()) {
                ToastUtils.showToast(MyApp.getInstance(), "请选择所在区域");
            } else if (StringUtils.EditDataIsEmpty(etAddressDetail)) {
                ToastUtils.showToast(MyApp.getInstance(), "请填写详细地址");
            } else if (StringUtils.EditDataIsEmpty(etShopsMsg)) {
                ToastUtils.showToast(MyApp.getInstance(), "请填写简单描述");
            }else if(result.isEmpty()){
                ToastUtils.showToast(MyApp.getInstance(), "请至少选择一张图片");
            } else {
                isCommit = true;
            }
        }
        return isCommit;
    }

    /**
     * 弹出信息窗
     */

    private void industryShow() {
        // Inflates the popup view, starts the list fetch into it and shows the popup right away
        // below the team label with a vertical offset of 20; the rows appear when the fetch
        // returns.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_list, null);
        netIndustryList(contentView);
        mListPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(tvEngineeringTeamName, 0, 20);
    }

    /**
     * 网络请求工程队列表
     */
    private void netIndustryList(View contentView) {
        // GET with no auth parameter; on success the rows are built inside the popup view passed
        // in.
        OkGo.<String>get(UrlRes.HOME_URL + UrlRes.Engineering_team_list)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ViewUtils.cancelLoadingDialog();
                        if (response != null) {
                            listBean = JSON.parseObject(response.body(), EngineeringTeamListBean.class);
                            //判断返回Code
                            if (listBean.getStatus() == 0) {
                                setRv(contentView);
                            } else if (listBean.getStatus() == 99) {
                                ToastUtils.showToast(MyApp.getInstance(), "请重新登录");
                                // 重新登录，删除SharePreference里的数据
                                Intent loginIntent = new Intent(MyApp.getInstance(), LoginActivity.class);
                                startActivity(loginIntent);
                                overridePendingTransition(R.anim.translatein, R.anim.translateout);
                                SPUtils.clear(MyApp.getInstance());
                            } else {
                                ToastUtils.showToast(MyApp.getInstance(), listBean.getMsg());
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
     * 设置适配器
     */

    private void setRv(View contentView) {
        // Looks the list up in the popup view, not in the activity layout.
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_show);
        recyclerView.setLayoutManager(new LinearLayoutManager(MyApp.getInstance()));
        adapter = new CommonAdapter<EngineeringTeamListBean.DataBean>(getApplicationContext(), R.layout.item_industry_ltypr,
                listBean.getData()) {
            @Override
            protected void convert(ViewHolder holder, EngineeringTeamListBean.DataBean dataBean, int position) {
                holder.setText(R.id.tv_item, dataBean.getName());
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes listBean's data, the same list the adapter was built from.
                engineeringName = listBean.getData().get(position).getName();
                engineeringId = listBean.getData().get(position).getId();
                tvEngineeringTeamName.setText(engineeringName);
                // Picking a team closes the popup; the name is now on the label and the id is
                // ready for judge and the post.
                mListPopWindow.dissmiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        adapter.notifyDataSetChanged();
    }

    /**
     * 实例化地址解析器
     */

    private void initPicker() {

        //选项选择器
        pvOptions = new OptionsPickerView(this);
        //点击外部可取消
        pvOptions.setCancelable(true);
        //解析数据
        //加载数据
        String json = readRawFile();
        // Parses the raw JSON as a list of provinces, each with a childarr of cities, each city
        // with an optional childarr of areas.
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<ProvinceDataBean>>() {
        }.getType();
        /**
         * 添加省份数据
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        List<ProvinceDataBean> provinceBeanList = gson.fromJson(json, type);
        for (ProvinceDataBean provinceBean : provinceBeanList) {
            // Only id and name of each province are copied into the first picker column.
            options1Items.add(new ProvinceDataBean(provinceBean.getLinkageid(), provinceBean.getName()));
            /**
             * 添加城市数据
             */
            List<CityDataBean> cityBeanList = provinceBean.getChildarr();
            // One city list per province, added to options2Items in the same order so index i of
            // options2Items belongs to province i of options1Items.
            ArrayList<CityDataBean> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<AreaDataBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            for (CityDataBean cityBean : cityBeanList) {
                CityList.add(new CityDataBean(cityBean.getLinkageid(), cityBean.getName()));
                /**
                 * 添加地区数据
                 */
                List<AreaDataBean> areaBeanList = cityBean.getChildarr();
                ArrayList<AreaDataBean> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，用城市本身补位
                if (areaBeanList != null) {
                    for (AreaDataBean areaBean : areaBeanList) {
                        City_AreaList.add(new AreaDataBean(areaBean.getLinkageid(), areaBean.getName()));
                    }
                } else {
                    City_AreaList.add(new AreaDataBean(cityBean.getLinkageid(), cityBean.getName()));
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(CityList);
        }

        // Provinces and their cities feed two linked wheels; the third level is null, so the
        // second wheel follows the first and there is no third wheel.
        pvOptions.setPicker(options1Items, options2Items, options3Items, true);
        pvOptions.setTitle("");
        //不循环滚动
        pvOptions.setCyclic(false, false, false);
        //默认选中第一项
        pvOptions.setSelectOptions(0, 0);
        //监听确定选择按钮
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                if ("".equals((options2Items.get(options1)).get(option2).getPickerViewText())) {

                    tvAddressSelect.setText(options1Items.get(options1).getPickerViewText());
                } else {
                    tvAddressSelect.setText(options1Items.get(options1).getPickerViewText() + options2Items.get(options1).get(option2).getPickerViewText());
                }
                areaId = options2Items.get(options1).get(option2).getLinkageid();
            }
        });
    }

    /**
     * 获取本地数据
     *
     * @return
     */
    public String readRawFile() {
        // Reads the whole citys1 raw resource into one string, sizing the buffer with available()
        // and decoding with the platform default charset; an IOException yields "", and the stream
        // is closed in finally either way.
        InputStream is = null;
        Resources resources = getResources();
        try {
            //获得res/raw下面资源的Stream
            is = resources.openRawResource(R.raw.citys1);
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            return new String(buffer);
        } catch (IOException e) {
        } finally {
            if (is != null)
                try {
                    is.close();
                } catch (IOException e) {
                }
        }
        return "";
    }


    /**
     * Field initializers run when the activity is constructed, before initView, so initPicker can
     * fill these lists although they are declared below it; options3Items stays null, hence no
     * third wheel.
     */
    private ArrayList<ProvinceDataBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<CityDataBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AreaDataBean>>> options3Items = null;

    /**
     * 动态获取权限
     */
    private void setPermission() {
        // Asks for storage read and write and camera, then logs each permission's outcome; nothing
        // else in this class waits on or checks the result.
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // `permission.name` is granted !
                            L.e("用户已经同意该权限", permission.name + " is granted.");
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // Denied permission without ask never again
                            L.e("用户拒绝了该权限", permission.name + " is denied. More info should be provided.");
                        } else {
                            // Denied permission with ask never again
                            // Need to go to the settings
                            L.e("用户拒绝了该权限", permission.name + " is denied.");
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @BindView field and @OnClick handler of this class to the inflated layout;
        // the form code uses these fields throughout.
        ButterKnife.bind(this);
    }
}
