/*
 * Runs a merchant application form: the user fills in contact, phone, store name, three
 * comma-separated keyword fields, industry, region, address and description, and picks images.
 * Each picked image is base64-encoded and uploaded on its own request, and each value the server
 * returns is appended to stringBuilder. On submit, judge() checks the fields in a fixed order, and
 * setShopsApply() posts the form with stringBuilder as the image list. The region picker is built
 * at start-up from a raw JSON resource and sets areaId when a choice is made. The industry popup
 * fills its list from a server request that is started each time the popup opens.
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
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 申请商家页面
 */
public class ShopsApply1Activity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_contacts)
    EditText etContacts;//联系人姓名
    @BindView(R.id.et_mobile)
    EditText etMobile;//手机号
    @BindView(R.id.et_email)
    EditText etEmail;//邮箱
    @BindView(R.id.et_store_name)
    EditText etStoreName;//商户名称
    @BindView(R.id.et_one_classify)
    EditText etOneClassify;//一类关键词
    @BindView(R.id.et_two_classify)
    EditText etTwoClassify;//二类关键词
    @BindView(R.id.et_three_classify)
    EditText etThreeClassify;//三类关键词
    @BindView(R.id.tv_industry_type)
    EditText tvIndustryType;//所属行业
    @BindView(R.id.tv_address_select)
    TextView tvAddressSelect;//所在区域
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;//详细地址
    @BindView(R.id.et_shops_msg)
    EditText etShopsMsg;//简单描述
    @BindView(R.id.rv_img_list)
    RecyclerView rvImgList;//图片列表
    @BindView(R.id.btn_apply_shops)
    Button btnApplyShops;//申请商家按钮
    @BindView(R.id.ll_store_name)
    LinearLayout llStoreName;
    @BindView(R.id.et_store_area)
    EditText etStoreArea;
    @BindView(R.id.ll_store_area)
    LinearLayout llStoreArea;
    @BindView(R.id.tv_engineering_team_name)
    TextView tvEngineeringTeamName;
    @BindView(R.id.tv_begin_time)
    TextView tvBeginTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.up_data_img)
    ImageView upDataImg;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.ll_engineering_team_name)
    LinearLayout llEngineeringTeamName;
    @BindView(R.id.ll_one_classify)
    LinearLayout llOneClassify;
    @BindView(R.id.ll_two_classify)
    LinearLayout llTwoClassify;
    @BindView(R.id.ll_three_classify)
    LinearLayout llThreeClassify;
    //选择相册Code
    private static final int REQUEST_CODE_CHOOSE = 23;
    /**
     * URIs from the most recent image pick. judge() requires this list to be non-empty, and
     * setImg() binds it as the grid data. It starts as an empty list, so isEmpty() works before
     * any pick.
     */
    private List<Uri> result = new ArrayList<>();
    /**
     * Last parsed industry-list response. setRv() binds its data list and indexes the same list by
     * position when an item is tapped.
     */
    EngineeringTeamListBean listBean;
    CommonAdapter<EngineeringTeamListBean.DataBean> adapter;
    /**
     * Set to the id of the industry item the user taps in the popup.
     */
    private String engineeringId = "";
    /**
     * Assigned in the submit branch of onViewClicked just before setShopsApply() posts to it.
     */
    private String httpUrl = "";
    /**
     * Store name captured only after validation passes, then sent as shname.
     */
    private String value = "";
    /**
     * Popup built by industryShow(). The item-click handler in setRv() dismisses it.
     */
    private CustomPopWindow mListPopWindow;
    private List<String> base64;
    /**
     * File paths from the most recent pick, parallel by index to result. setImg() reads the
     * thumbnail for position n from path and the log entry from result.
     */
    private List<String> path;
    /**
     * Shared by the submit and upload callbacks; each one parses into it and reads it straight
     * away.
     */
    BaseBean baseBean;
    CommonAdapter<Uri> uriAdapter;
    /**
     * Loaded in initView() from the "level" preference, with "" when the key is absent.
     */
    private String leve = "";
    /**
     * Formatted as "yyyy-MM-dd HH:mm" by getTime(). It stays "" until a start time is picked, and
     * StringUtils.data converts it at submit.
     */
    private String beginTime = "";
    /**
     * Same format and lifecycle as beginTime, filled by the end-time picker.
     */
    private String endTime = "";
    /**
     * Comma-terminated list of values returned by image uploads, e.g. "u1,u2,". It is emptied at
     * the start of each new pick, and setShopsApply() trims the trailing comma before sending.
     */
    StringBuilder stringBuilder = new StringBuilder();
    List<String> url = new ArrayList<>();
    private int tag;

    @Override
    protected int getResourceId() {
        // Layout resource handed to the base class for this screen.
        return R.layout.activity_shop_apply1;
    }

    @Override
    protected void initView() {
        // The base initialization runs first, then this screen's setup.
        super.initView();
        // The default "" keeps the cast to String valid when the preference is missing.
        leve = (String) SPUtils.get(MyApp.getInstance(), "level", "");
        tvTitle.setText(R.string.apply_shops);
        // Storage and camera permissions are requested up front because the image picker reads
        // files and can capture photos. The results are only logged.
        setPermission();
        // Built synchronously here, so the region picker already exists when the address field is
        // tapped.
        initPicker();
        // Caps the first keyword field while the user types. Doubled commas at the end are
        // collapsed, and the text is shortened once it holds six separators.
        etOneClassify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length > 1 guard makes sure two characters exist before the last two are
                // compared. If the text ends in two ASCII commas, e.g. "a,b,,", the last one is
                // dropped, giving "a,b,".
                if (s.toString().length() > 1 && s.toString().substring(s.toString().length() - 1, s.toString().length()).equals(",") &&
                        s.toString().substring(s.toString().length() - 2, s.toString().length() - 1).equals(",")) {
                    etOneClassify.setText(s.toString().substring(0, s.toString().length() - 1));
                }
                // The same collapse for full-width commas, e.g. "a，，" becomes "a，".
                if (s.toString().length() > 1 && s.toString().substring(s.toString().length() - 1, s.toString().length()).equals("，") &&
                        s.toString().substring(s.toString().length() - 2, s.toString().length() - 1).equals("，")) {
                    etOneClassify.setText(s.toString().substring(0, s.toString().length() - 1));
                }

                // replaceAll keeps only the commas, so its length counts them. When either kind
                // alone reaches 6, e.g. "a,b,c,d,e,f,", the final character is removed, leaving
                // five separators and at most six keywords.
                if (s.toString().replaceAll("[^，]", "").length() == 6 || s.toString().replaceAll("[^,]", "").length() == 6) {
                    etOneClassify.setText(s.toString().substring(0, s.toString().length() - 1));
                }
                // Counts both kinds together: three ASCII plus three full-width commas also total
                // 6 and trigger the same one-character removal.
                if (s.toString().replaceAll("[^，]", "").length() + s.toString().replaceAll("[^,]", "").length() == 6) {
                    etOneClassify.setText(s.toString().substring(0, s.toString().length() - 1));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The second keyword field follows exactly the same rules as the first, with the same
        // limit of 6 commas.
        etTwoClassify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 1 && s.toString().substring(s.toString().length() - 1, s.toString().length()).equals(",") &&
                        s.toString().substring(s.toString().length() - 2, s.toString().length() - 1).equals(",")) {
                    etTwoClassify.setText(s.toString().substring(0, s.toString().length() - 1));
                }
                if (s.toString().length() > 1 && s.toString().substring(s.toString().length() - 1, s.toString().length()).equals("，") &&
                        s.toString().substring(s.toString().length() - 2, s.toString().length() - 1).equals("，")) {
                    etTwoClassify.setText(s.toString().substring(0, s.toString().length() - 1));
                }

                if (s.toString().replaceAll("[^，]", "").length() == 6 || s.toString().replaceAll("[^,]", "").length() == 6) {
                    etTwoClassify.setText(s.toString().substring(0, s.toString().length() - 1));
                }
                if (s.toString().replaceAll("[^，]", "").length() + s.toString().replaceAll("[^,]", "").length() == 6) {
                    etTwoClassify.setText(s.toString().substring(0, s.toString().length() - 1));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The third keyword field uses the same collapse rules, but its limit is 8 commas instead
        // of 6.
        etThreeClassify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 1 && s.toString().substring(s.toString().length() - 1, s.toString().length()).equals(",") &&
                        s.toString().substring(s.toString().length() - 2, s.toString().length() - 1).equals(",")) {
                    etThreeClassify.setText(s.toString().substring(0, s.toString().length() - 1));
                }
                if (s.toString().length() > 1 && s.toString().substring(s.toString().length() - 1, s.toString().length()).equals("，") &&
                        s.toString().substring(s.toString().length() - 2, s.toString().length() - 1).equals("，")) {
                    etThreeClassify.setText(s.toString().substring(0, s.toString().length() - 1));
                }

                // For example, typing the eighth ASCII comma into "a,b,c,d,e,f,g,h," drops it,
                // leaving seven separators.
                if (s.toString().replaceAll("[^，]", "").length() == 8 || s.toString().replaceAll("[^,]", "").length() == 8) {
                    etThreeClassify.setText(s.toString().substring(0, s.toString().length() - 1));
                }
                if (s.toString().replaceAll("[^，]", "").length() + s.toString().replaceAll("[^,]", "").length() == 8) {
                    etThreeClassify.setText(s.toString().substring(0, s.toString().length() - 1));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 申请商铺接口
     */
    private void setShopsApply() {
        // The loading dialog is closed in both the success and error callbacks.
        ViewUtils.createLoadingDialog(this);
        // Removes only one trailing comma, e.g. "u1,u2," becomes "u1,u2". The builder is changed
        // in place, so a repeated submit finds nothing left to trim.
        if (stringBuilder.length() > 0 && stringBuilder.charAt(stringBuilder.length() - 1) == ',') {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        L.e("stringBuilder", stringBuilder.toString());

        // areaId is set whenever validation has passed, because judge() requires the region text,
        // and only the picker listener writes that text together with areaId. thumb carries only
        // the uploads whose success response had already arrived.
        OkGo.<String>post(httpUrl)
                .params("auth", (String) SPUtils.get(MyApp.getInstance(), "auth", ""))
                .params("shname", value)//商户名称
                .params("lxyouxiang", "")
                .params("lxfangshi", StringUtils.getEditTextData(etMobile))//商户负责人电话
                .params("lxren", StringUtils.getEditTextData(etContacts))//商户负责人姓名
                .params("jyfanwei", StringUtils.getEditTextData(etOneClassify))//第一类 关键词
                .params("twojyfw", StringUtils.getEditTextData(etTwoClassify))//第二类 关键词
                .params("threejyfw", StringUtils.getEditTextData(etThreeClassify))//第三类 关键词
                .params("areaid", areaId)//地区id
                .params("start_time", com.vallaren.qianyuan.jiancai.utils.util.StringUtils.data(beginTime))//服务开始时间
                .params("end_time", com.vallaren.qianyuan.jiancai.utils.util.StringUtils.data(endTime))//服务结束时间
                .params("hyid", StringUtils.getEditTextData(tvIndustryType))//行业名称
                .params("address", StringUtils.getEditTextData(etAddressDetail))//详细地址
                .params("description", StringUtils.getEditTextData(etShopsMsg))//商户简介
                .params("thumb", stringBuilder.toString())//已上传的商户图片，多张以 , 隔开
                .params("dengji", "1")//商户等级
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        L.e("忘记密码", response.body());
                        ViewUtils.cancelLoadingDialog();
                        // Guards the parse below against a missing response object.
                        if (response != null) {
                            try {
                                baseBean = JSON.parseObject(response.body(), BaseBean.class);
                                // Status 0 shows the server message and closes the screen. Status
                                // 99 is treated as requiring a fresh login. Any other status only
                                // shows the server message, and the form stays open.
                                if (baseBean.getStatus() == 0) {
                                    ToastUtils.showToast(MyApp.getInstance(), baseBean.getMsg());
                                    finish();
                                } else if (baseBean.getStatus() == 99) {
                                    ToastUtils.showToast(MyApp.getInstance(), "请重新登录");
                                    startActivity(new Intent(MyApp.getInstance(), LoginActivity.class));
                                    overridePendingTransition(R.anim.translatein, R.anim.translateout);
                                    // Clears every stored preference after the login screen is
                                    // started; this activity itself is not finished here.
                                    SPUtils.clear(MyApp.getInstance());
                                } else {
                                    ToastUtils.showToast(MyApp.getInstance(), baseBean.getMsg());
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.showToast(MyApp.getInstance(), "服务器返回数据异常");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network or HTTP failure: the dialog is closed and the form stays as it
                        // was, so the user can submit again.
                        ViewUtils.cancelLoadingDialog();
                        ToastUtils.showToast(MyApp.getInstance(), "连接不到服务器了,请检查网络");
                    }
                });
    }


    @OnClick({R.id.tv_engineering_team_name, R.id.btn_apply_shops, R.id.tv_address_select,
            R.id.tv_begin_time, R.id.tv_end_time, R.id.up_data_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_apply_shops:
                // The URL and store name are set only when every check in judge() passes;
                // otherwise judge() has already shown a toast.
                if (judge()) {
                    value = StringUtils.getEditTextData(etStoreName);
                    httpUrl = UrlRes.HOME_URL + UrlRes.shops_apply;
                    setShopsApply();
                }
                break;
            case R.id.tv_address_select://所在区域
                // Hides the keyboard so it does not cover the picker.
                SoftInputUtils.hideSoftInput(this);
                pvOptions.show();
                break;
            case R.id.tv_begin_time://开始时间
                // A new picker is created on every tap and preset to the current time. Only a
                // confirmed selection overwrites beginTime and the label.
                TimePickerView beginTimePicker = new TimePickerView(ShopsApply1Activity.this, TimePickerView.Type.ALL);
                beginTimePicker.show();
                beginTimePicker.setTime(new Date());
                beginTimePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        beginTime = getTime(date);
                        tvBeginTime.setText(beginTime);
                    }
                });
                break;
            case R.id.tv_end_time://结束时间
                // Mirrors the start-time picker, but writes endTime.
                TimePickerView endTimePicker = new TimePickerView(ShopsApply1Activity.this, TimePickerView.Type.ALL);
                endTimePicker.show();
                endTimePicker.setTime(new Date());
                endTimePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        endTime = getTime(date);
                        tvEndTime.setText(endTime);
                    }
                });
                break;
            case R.id.tv_engineering_team_name://所属行业从服务器获取
                // Opens the popup and starts the request that fills it.
                industryShow();
                break;
            case R.id.up_data_img:
                selectImg();
                break;
        }
    }

    private String getTime(Date date) {//可自根据需求自行转换
        // 24-hour clock with zero-padded minutes, e.g. 9:05 in the evening gives "21:05" as the
        // time part.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    private void selectImg() {
        // Allows up to 5 images with numbered selection and a camera option. Captures are saved
        // through the app's FileProvider authority, and the result returns to onActivityResult
        // with REQUEST_CODE_CHOOSE.
        Matisse.from(this)
                .choose(MimeType.ofImage())//图片类型
                .countable(true)//true:选中后显示数字;false:选中后显示对号
                .maxSelectable(5)//可选的最大数
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.vallaren.qianyuan.jiancai.fileprovider"))
                .imageEngine(new GlideEngine())//图片加载引擎
                .forResult(REQUEST_CODE_CHOOSE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or unrelated results are ignored. Each chosen file is base64-encoded and
        // uploaded on its own, and the returned URLs of this pick collect in stringBuilder in the
        // order the responses arrive.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // Emptying the builder first keeps values from a previous pick out of thumb.
            stringBuilder.setLength(0);
            result = Matisse.obtainResult(data);
            path = Matisse.obtainPathResult(data);
            L.e("path", path.toString());

            // One upload request is sent per path. The requests are not awaited, so setImg() shows
            // the local images before any upload has finished.
            for (int i = 0; i < path.size(); i++) {
                String imageBase64 = StringUtils.imageToBase64(path.get(i));
                sumbitImg(imageBase64);
            }
            setImg();
        }
    }

    private void setImg() {
        // Three-column grid; a new adapter replaces the old one on each pick.
        rvImgList.setLayoutManager(new GridLayoutManager(MyApp.getInstance(), 3));
        uriAdapter = new CommonAdapter<Uri>(MyApp.getInstance(), R.layout.item_img, result) {
            @Override
            protected void convert(ViewHolder holder, Uri uri, int position) {
                L.e("imgPath", result.get(position).toString());
                // The thumbnail is loaded from the local path at the same position; the app logo
                // is shown if loading fails.
                Glide.with(MyApp.getInstance()).load("" + path.get(position)).error(R.mipmap.iv_logo).into(((ImageView) holder.getView(R.id.iv_show)));
            }
        };
        rvImgList.setAdapter(uriAdapter);
        uriAdapter.notifyDataSetChanged();
    }

    private void sumbitImg(String imageData) {
        // Each upload opens its own loading dialog, and its callback closes one.
        ViewUtils.createLoadingDialog(this);
        OkGo.<String>post(UrlRes.HOME_URL + UrlRes.Upload_Img)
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
                                // Appends the returned value plus a comma, so two successful
                                // uploads give "u1,u2,". A failed upload adds nothing, and the
                                // pick keeps its entry in result.
                                stringBuilder.append(baseBean.getData() + ",");
                            } else if (baseBean.getStatus() == 99) {
                                ToastUtils.showToast(MyApp.getInstance(), "请重新登录");
                                startActivity(new Intent(MyApp.getInstance(), LoginActivity.class));
                                overridePendingTransition(R.anim.translatein, R.anim.translateout);
                                SPUtils.clear(MyApp.getInstance());
                            } else {
                                ToastUtils.showToast(MyApp.getInstance(), baseBean.getMsg());
                            }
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
     * 判断内容是否正确填写
     */
    private boolean judge() {
        // Checks run in order; the first failure shows its toast and leaves flag false. true is
        // returned only when every check passes.
        boolean flag = false;
        if (StringUtils.EditDataIsEmpty(etContacts)) {
            ToastUtils.showToast(MyApp.getInstance(), "请填写联系人姓名");
        } else if (StringUtils.EditDataIsEmpty(etMobile)) {
            ToastUtils.showToast(MyApp.getInstance(), "请填写手机号");
        } else if (!RegUtils.isMobileNumber(StringUtils.getEditTextData(etMobile))) {
            ToastUtils.showToast(MyApp.getInstance(), "请输入正确的手机号");
        } else if (StringUtils.EditDataIsEmpty(etStoreName)) {
            ToastUtils.showToast(MyApp.getInstance(), "请填写商户名称");
        } else {
            String oneClassify = etOneClassify.getText().toString().trim();
            if (StringUtils.EditDataIsEmpty(etOneClassify)) {
                ToastUtils.showToast(MyApp.getInstance(), "请填写一类关键词");
            } else if (oneClassify.replaceAll("[^，]", "").length() < 6 && oneClassify.replaceAll("[^,]", "").length() < 6) {
                String twoClassify = etTwoClassify.getText().toString().trim();
                if (StringUtils.EditDataIsEmpty(etTwoClassify)) {
                    ToastUtils.showToast(MyApp.getInstance(), "请填写二类关键词");
                } else if (twoClassify.replaceAll("[^，]", "").length() < 6 && twoClassify.replaceAll("[^,]", "").length() < 6) {
                    String threeClassify = etThreeClassify.getText().toString().trim();
                    if (StringUtils.EditDataIsEmpty(etThreeClassify)) {
                        ToastUtils.showToast(MyApp.getInstance(), "请填写三类关键词");
                    } else if (threeClassify.replaceAll("[^，]", "").length() < 8 && threeClassify.replaceAll("[^,]", "").length() < 8) {
                        if (StringUtils.EditDataIsEmpty(tvIndustryType)) {
                            ToastUtils.showToast(MyApp.getInstance(), "请填写所属行业");
                        } else if (tvAddressSelect.getText().toString().isEmpty()) {
                            ToastUtils.showToast(MyApp.getInstance(), "请选择所在区域");
                        } else if (StringUtils.EditDataIsEmpty(etAddressDetail)) {
                            ToastUtils.showToast(MyApp.getInstance(), "请填写详细地址");
                        } else if (StringUtils.EditDataIsEmpty(etShopsMsg)) {
                            ToastUtils.showToast(MyApp.getInstance(), "请填写简单描述");
                        } else if (result.isEmpty()) {
                            ToastUtils.showToast(MyApp.getInstance(), "请至少选择一张图片");
                        } else {
                            flag = true;
                        }
                    } else {
                        ToastUtils.showToast(MyApp.getInstance(), "只能输入8个关键词");
                    }
                } else {
                    ToastUtils.showToast(MyApp.getInstance(), "只能输入6个关键词");
                }
            } else {
                ToastUtils.showToast(MyApp.getInstance(), "只能输入6个关键词");
            }
        }
        return flag;
    }

    private void industryShow() {
        // The request is started with the inflated view before the popup exists. setRv() fills the
        // list inside that view once the response arrives.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_list, null);
        netIndustryList(contentView);
        // Full width and 150 px tall, shown 20 px below the industry label. It is assigned before
        // any response can arrive, so the item-click handler can dismiss it.
        mListPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)//显示的布局，还可以通过设置一个View
                .size(ViewGroup.LayoutParams.MATCH_PARENT, 150)//设置显示的大小，不设置就默认包裹内容
                .create()//创建PopupWindow
                .showAsDropDown(tvEngineeringTeamName, 0, 20);
    }

    private void netIndustryList(View contentView) {
        OkGo.<String>get(UrlRes.HOME_URL + UrlRes.Engineering_team_list)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ViewUtils.cancelLoadingDialog();
                        if (response != null) {
                            // Stores the parsed list in listBean, where setRv() and its click
                            // handler read it.
                            listBean = JSON.parseObject(response.body(), EngineeringTeamListBean.class);
                            if (listBean.getStatus() == 0) {
                                setRv(contentView);
                            } else if (listBean.getStatus() == 99) {
                                ToastUtils.showToast(MyApp.getInstance(), "请重新登录");
                                startActivity(new Intent(MyApp.getInstance(), LoginActivity.class));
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

    private void setRv(View contentView) {
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_show);
        recyclerView.setLayoutManager(new LinearLayoutManager(MyApp.getInstance()));
        // The adapter binds listBean's data list directly, showing each item's name.
        adapter = new CommonAdapter<EngineeringTeamListBean.DataBean>(getApplicationContext(), R.layout.item_industry_ltypr, listBean.getData()) {
            @Override
            protected void convert(ViewHolder holder, EngineeringTeamListBean.DataBean dataBean, int position) {
                holder.setText(R.id.tv_item, dataBean.getName());
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Records the tapped item's id and shows its name on the label, then closes the
                // popup.
                engineeringId = listBean.getData().get(position).getId();
                tvEngineeringTeamName.setText(listBean.getData().get(position).getName());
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
     * Region picker built once in initPicker() and shown from the address click.
     */
    private OptionsPickerView pvOptions;
    /**
     * Province entries rebuilt with only id and name; index i here matches index i of
     * options2Items.
     */
    private ArrayList<ProvinceDataBean> options1Items = new ArrayList<>();
    /**
     * City lists per province, addressed as options2Items.get(province).get(city), matching the
     * picker's first two indexes.
     */
    private ArrayList<ArrayList<CityDataBean>> options2Items = new ArrayList<>();
    /**
     * Left null and passed to setPicker; the selection listener reads only the first two indexes.
     */
    private ArrayList<ArrayList<ArrayList<AreaDataBean>>> options3Items = null;
    /**
     * The linkageid of the chosen city. It stays null until a selection is made, and is sent as
     * areaid.
     */
    private String areaId;

    private void initPicker() {
        pvOptions = new OptionsPickerView(this);
        pvOptions.setCancelable(true);//点击外侧，是否可取消
        //pvOptions加载json数据源
        String cityJson = readRawFile();
        // The TypeToken keeps the element type so Gson builds ProvinceDataBean objects rather than
        // generic maps.
        Gson gson = new Gson();
        // 用TypeToken保留泛型的真实类型，解析省份列表
        Type type = new TypeToken<ArrayList<ProvinceDataBean>>() {
        }.getType();
        List<ProvinceDataBean> provinceBeanList = gson.fromJson(cityJson, type);//ProvinceDataBean集合，多个省
        // Each province adds one entry to options1Items and exactly one city list to
        // options2Items, so the two lists stay aligned by index.
        for (ProvinceDataBean provinceBean : provinceBeanList) {
            options1Items.add(new ProvinceDataBean(provinceBean.getLinkageid(), provinceBean.getName()));//1个省添加到option1Items
            List<CityDataBean> cityBeanList = provinceBean.getChildarr();//CityDataBean集合，多个市
            ArrayList<CityDataBean> cityList = new ArrayList<>();
            ArrayList<ArrayList<AreaDataBean>> arrayLists = new ArrayList<>();
            for (CityDataBean cityBean : cityBeanList) {
                cityList.add(new CityDataBean(cityBean.getLinkageid(), cityBean.getName()));//1个市添加到cityList
                List<AreaDataBean> areaBeanList = cityBean.getChildarr();//AreaDataBean集合，多个区县
                ArrayList<AreaDataBean> areaList = new ArrayList<>();
                // A city with no child list gets a single area entry made from the city's own id
                // and name.
                if (areaBeanList != null) {
                    for (AreaDataBean areaBean : areaBeanList) {
                        areaList.add(new AreaDataBean(areaBean.getLinkageid(), areaBean.getName()));
                    }
                } else {//没有区县时用市本身代替
                    areaList.add(new AreaDataBean(cityBean.getLinkageid(), cityBean.getName()));
                }
                arrayLists.add(areaList);//添加到arrayLists
            }
            options2Items.add(cityList);//该省的市列表
        }
        // The final true is passed through to the picker library as its linkage setting.
        pvOptions.setPicker(options1Items, options2Items, options3Items, true);//添加数据源
        pvOptions.setTitle("");
        //设置循环不
        pvOptions.setCyclic(false, false, false);
        //设置默认值
        pvOptions.setSelectOptions(0, 0);
        //选择后显示省市并记录地区id
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // An empty city text shows the province alone; otherwise the two names are joined
                // with no separator, e.g. "A" and "B" give "AB".
                if ("".equals(options2Items.get(options1).get(option2).getPickerViewText())) {
                    tvAddressSelect.setText(options1Items.get(options1).getPickerViewText());
                } else {
                    tvAddressSelect.setText(options1Items.get(options1).getPickerViewText() + options2Items.get(options1).get(option2).getPickerViewText());
                }
                // The id always comes from the city level, even when only the province name is
                // shown.
                areaId = options2Items.get(options1).get(option2).getLinkageid();
            }
        });
    }

    /**
     * 读取raw资源中的城市json内容
     */
    public String readRawFile() {
        // Reads the whole raw resource into one buffer sized by available() and decodes it with
        // the platform default charset. An IOException yields "".
        Resources resources = getResources(); // 获得res资源对象
        // 获得res资源对象中的资源
        InputStream is = null;

        try {
            is = resources.openRawResource(R.raw.citys1);
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            return new String(buffer);
        } catch (IOException e) {
            return "";
        } finally {
            // The stream is closed in all cases, and a failure while closing is ignored.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
    }

    private void setPermission() {
        // requestEach emits one Permission result per requested name, in order. Each result is
        // only logged, and nothing else waits on it.
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // The three branches separate granted, denied but askable again, and
                        // denied permanently.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields and the @OnClick handler are connected to this activity's views
        // here.
        ButterKnife.bind(this);
    }

}
