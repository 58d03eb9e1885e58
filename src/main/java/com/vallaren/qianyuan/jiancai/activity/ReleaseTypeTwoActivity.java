/*
 * Builds a publishing form whose input rows are defined by the server, adds an area picker and
 * image uploads, and posts everything in one request. initView creates the row adapter, then fills
 * the picker from a raw JSON resource, then fetches the row definitions, which parse puts into the
 * adapter's list. Typed text is stored in the strings array by row position. Each picked image is
 * uploaded at once and its returned id appended to stringBuilder. Confirming the picker sets
 * areaId. submit reads all three, checks that each row is filled, and posts them with the saved
 * auth value and releaseId.
 */
package com.vallaren.qianyuan.jiancai.activity;

import android.Manifest;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.vallaren.qianyuan.jiancai.R;
import com.vallaren.qianyuan.jiancai.bean.BaseBean;
import com.vallaren.qianyuan.jiancai.bean.FaBuLeiXingBean;
import com.vallaren.qianyuan.jiancai.bean.jiondata.AreaDataBean;
import com.vallaren.qianyuan.jiancai.bean.jiondata.CityDataBean;
import com.vallaren.qianyuan.jiancai.bean.jiondata.ProvinceDataBean;
import com.vallaren.qianyuan.jiancai.res.UrlRes;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.BaseActivity2;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.JSONUtils;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.L;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.MyApp;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.SPUtils;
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
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Expects the intent extras title and releaseId. releaseId is both the id the row definitions are
 * fetched for and the lxid posted by submit.
 */
public class ReleaseTypeTwoActivity extends BaseActivity2 {


    //点击发布
    @BindView(R.id.tv_sure)
    TextView tvSure;
    //显示Title
    @BindView(R.id.tv_title)
    TextView tvTitle;
    //选择位置
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    @BindView(R.id.rv_release_item)
    RecyclerView rvReleaseItem;
    private String title;
    /**
     * Scratch reference that parse reassigns for each setting entry; the adapter binds from list,
     * not from this field.
     */
    private FaBuLeiXingBean bean;
    private String releaseId;
    /**
     * Created in initPicker during initView and shown from onViewClicked, so initView must have
     * run before the address row is tapped.
     */
    private OptionsPickerView pvOptions;
    /**
     * Province level of the picker; index i here matches index i of options2Items, which the
     * selection listener relies on.
     */
    private ArrayList<ProvinceDataBean> options1Items = new ArrayList<>();
    /**
     * City lists, one per province and in the same order as options1Items; the selection listener
     * takes the chosen city's linkage id from here.
     */
    private ArrayList<ArrayList<CityDataBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AreaDataBean>>> options3Items = null;
    /**
     * Linkage id of the chosen city; it stays null until the picker is confirmed and is posted as
     * areaid in whatever state it is in.
     */
    private String areaId;
    /**
     * Holds whichever row EditText was bound last, since each bind reassigns it.
     */
    private EditText edHint;
    /**
     * Matched in onActivityResult to recognise the result coming back from selectImg.
     */
    private static final int REQUEST_CODE_SELECT = 27;
    @BindView(R.id.up_data_img)
    ImageView upDataImg;
    @BindView(R.id.rv_img_list)
    RecyclerView rvImgList;
    /**
     * Content Uris of the latest pick, which the image grid displays.
     */
    private List<Uri> result;
    /**
     * File paths of the same pick, in the same order, which are read and uploaded as base64.
     */
    private List<String> path;

    @Override
    protected int getResourceId() {
        return R.layout.activity_release_content;
    }

    @Override
    protected void initView() {
        super.initView();
        title = getIntent().getStringExtra("title");
        releaseId = getIntent().getStringExtra("releaseId");
        tvSure.setVisibility(View.VISIBLE);
        tvSure.setText("发布");
        tvTitle.setText(title);
        // Creates the adapter before setReleaseContent starts the request, because parse calls
        // notifyDataSetChanged on it when the response arrives.
        setRv();
        initPicker();
        setReleaseContent();
    }


    /**
     * list backs the adapter; parse clears and refills it in place, so the adapter keeps the same
     * reference bound.
     */
    CommonAdapter<FaBuLeiXingBean> adapter;
    ArrayList<FaBuLeiXingBean> list = new ArrayList<>();

    /**
     * Fetches the row definitions for releaseId behind a loading dialog, which both callbacks
     * cancel. Status "0" goes to parse. Status "99" shows a re-login toast, opens LoginActivity
     * and clears saved preferences. Any other status shows the server's msg.
     */
    private void setReleaseContent() {
        ViewUtils.createLoadingDialog(this);
        GetRequest<String> stringGetRequest = OkGo.<String>get(UrlRes.HOME_URL + UrlRes.release_type)
                .params("id", releaseId);

        stringGetRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ViewUtils.cancelLoadingDialog();
                String status = JSONUtils.getString(response.body(), "status", "");
                if ("0".equals(status)) {
                    parse(response.body());
                } else if ("99".equals(status)) {
                    ToastUtils.showToast(MyApp.getInstance(), "请重新登录");
                    startActivity(new Intent(MyApp.getInstance(), LoginActivity.class));
                    overridePendingTransition(R.anim.translatein, R.anim.translateout);
                    SPUtils.clear(MyApp.getInstance());
                } else {
                    ToastUtils.showToast(MyApp.getInstance(),
                            JSONUtils.getString(response.body(), "msg", ""));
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
     * Typed values, one slot per row of list; parse reallocates it so its length equals
     * list.size() and every slot starts null.
     */
    String[] strings;

    /**
     * Keeps only setting entries whose status is "1", in server order, so a row's position in list
     * is also its index in strings. Example: entries with status 1, 0, 1 give two rows at
     * positions 0 and 1 and a strings array of length 2. A blank data field returns right after
     * clearing list, before strings is resized or the adapter notified. An entry that throws
     * JSONException is skipped and the loop continues.
     */
    private void parse(String body) {
        list.clear();
        String data = JSONUtils.getString(body, "data", "");
        if (StringUtils.isBlank(data)) return;
        JSONArray setting = JSONUtils.getJSONArray(data, "setting", new JSONArray());
        for (int i = 0; i < setting.length(); i++) {
            try {

                bean = new FaBuLeiXingBean();
                String status = JSONUtils.getString(setting.getJSONObject(i), "status", "");
                if ("1".equals(status)) {
                    bean.setKey(JSONUtils.getString(setting.getJSONObject(i),
                            "status", ""));
                    bean.setKey(JSONUtils.getString(setting.getJSONObject(i),
                            "key", ""));
                    bean.setName(JSONUtils.getString(setting.getJSONObject(i),
                            "name", ""));
                    bean.setPlaceholder(JSONUtils.getString(setting.getJSONObject(i),
                            "placeholder", ""));
                    list.add(bean);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Allocated after the loop and before the notify, so each bind that follows finds a slot
        // for its position.
        strings = new String[list.size()];
        adapter.notifyDataSetChanged();
    }

    /**
     * Each row shows its name and placeholder and restores its stored text. The watcher writes
     * back through the position captured at bind time, so index i of strings tracks the text of
     * row i.
     */
    private void setRv() {
        rvReleaseItem.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<FaBuLeiXingBean>(MyApp.getInstance(),
                R.layout.item_release_content, list) {
            @Override
            protected void convert(ViewHolder holder, FaBuLeiXingBean bean, final int position) {
                holder.setText(R.id.tv_name, bean.getName());
                // Rows are recycled, so a bind first drops the watcher of the row this EditText
                // showed before (kept in its tag) and shows this row's own text; the new watcher
                // writes into this position only.
                edHint = holder.getView(R.id.ed_input);
                edHint.setHint(bean.getPlaceholder());
                edHint.removeTextChangedListener((TextWatcher) edHint.getTag());
                // The old watcher is already detached here, so this setText cannot write the text
                // into another row's slot; a null slot leaves the field empty.
                edHint.setText(strings[position]);
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Trimmed text is stored, so input of only spaces becomes "" and counts as
                        // blank in submit.
                        etInput(position, s.toString().trim());

                    }
                };
                edHint.addTextChangedListener(watcher);
                // Kept in the tag so the next bind of this view can remove exactly this watcher.
                edHint.setTag(watcher);
            }
        };

        rvReleaseItem.setAdapter(adapter);

    }


    /**
     * Writes only within the array that parse sized for the current list; position is the adapter
     * position captured when the row was bound.
     */
    private void etInput(int position, String string) {
        strings[position] = string;
    }

    @OnClick({R.id.ll_select_address, R.id.tv_sure, R.id.up_data_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_address:
                // Opens the province and city picker that initPicker built.
                pvOptions.show();
                break;
            case R.id.tv_sure:
                submit();
                break;
            case R.id.up_data_img:
                // Permissions are requested asynchronously; the picker opens from setPermission once
                // all of them are answered.
                setPermission();
                break;
        }
    }

    /**
     * Opens Matisse for up to 5 images, with camera capture saved through the app's FileProvider
     * authority. The chosen items return to onActivityResult under REQUEST_CODE_SELECT.
     */
    private void selectImg() {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(5)
                .capture(true)//允许拍照
                .captureStrategy(new CaptureStrategy(true, "com.vallaren.qianyuan.jiancai.fileprovider"))
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_CODE_SELECT);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each selected image is uploaded at once; the returned ids of this pick collect in
        // stringBuilder for submit.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SELECT) {
            stringBuilder.setLength(0);
            result = Matisse.obtainResult(data);
            path = Matisse.obtainPathResult(data);
            L.e("result--path", "result --  " + result);
            L.e("result--path", "path-- " + path);
            L.e("path", path.toString());
            // Starts one upload per path, all at once. Each response appends its id when it
            // arrives, so the ids can end up in a different order from the picks. Example: picks
            // a, b, c may yield "idB,idA,idC,".
            for (int i = 0; i < path.size(); i++) {
                // Each image file is read from its path and sent as base64 text in a form
                // parameter.
                String base64 = StringUtils.imageToBase64(path.get(i));
                sumbitImg(base64);
            }


            // The grid is built at once from the Uris, before any upload has answered, so a shown
            // image may still fail to upload.
            setImg();
        }
    }

    /**
     * Rebuilt on every selection and shows only the latest batch, as stringBuilder holds only its
     * ids.
     */
    CommonAdapter<Uri> uriAdapter;

    /**
     * Lays the picked Uris out in a three-column grid. Each cell loads its Uri by string through
     * Glide and shows the app logo if loading fails.
     */
    private void setImg() {
        rvImgList.setLayoutManager(new GridLayoutManager(MyApp.getInstance(), 3));
        uriAdapter = new CommonAdapter<Uri>(MyApp.getInstance(), R.layout.item_img, result) {
            @Override
            protected void convert(ViewHolder holder, Uri uri, int position) {
                L.e("imgPath", result.get(position).toString());
                Glide.with(MyApp.getInstance())
                        .load(result.get(position).toString())
                        .error(R.mipmap.iv_logo)
                        .into((ImageView) holder.getView(R.id.iv_show));
            }
        };
        rvImgList.setAdapter(uriAdapter);
        uriAdapter.notifyDataSetChanged();

    }


    BaseBean baseBean;
    /**
     * Accumulates uploaded image ids as "id," in upload-completion order; it is cleared at each
     * new image selection.
     */
    StringBuilder stringBuilder = new StringBuilder();

    /**
     * Checks every row before posting. A blank value shows a toast naming that row and clears
     * flag, but the loop keeps going, so each blank row gets its own toast. Only when all rows are
     * filled does it post auth, lxid, zutu, areaid and one parameter per row, keyed by the row's
     * key. Example: rows "a" = "x" and "b" = "" give one toast for b's name and no request.
     */
    private void submit() {
        HttpParams httpParams = new HttpParams();
        boolean flag = true;
        for (int i = 0; i < list.size(); i++) {
            // Indexes strings by list position, which is valid because parse sizes strings from
            // the same list.
            String string = strings[i];
            if (StringUtils.isBlank(string)) {
                com.vallaren.qianyuan.jiancai.utils.oftenUtils.T.staticShowToast(list.get(i).getName() + "不能为空");
                flag = false;
            } else {
                httpParams.put(list.get(i).getKey(), strings[i].trim());
            }
        }
        if (flag) {
            L.e("---" + httpParams.toString());
            ViewUtils.createLoadingDialog(this);
//        auth	用户授权码
//        lxid	所属信息分类id

            // 去掉末尾的逗号，不改动已上传的图片串
            String zutu = stringBuilder.toString();
            // Drops the one trailing comma left by the last append: "12,15," becomes "12,15". With
            // no successful uploads zutu is "" and is sent empty.
            if (zutu.endsWith(",")) {
                zutu = zutu.substring(0, zutu.length() - 1);
            }
            L.e("stringBuilder", zutu);

            PostRequest<String> stringPostRequest = OkGo.<String>post(UrlRes.HOME_URL + UrlRes.release_msg)
                    .params("auth", (String) SPUtils.get(getApplicationContext(), "auth", ""))
                    .params("lxid", releaseId)
                    .params("zutu", zutu)
                    .params("areaid", areaId)//区域ID
                    .params(httpParams);//需要发布的信息

            stringPostRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    ViewUtils.cancelLoadingDialog();
                    // On status 0 the message is shown and the screen finishes, so the form and
                    // its uploaded ids are discarded only after the server accepts the post.
                    baseBean = JSON.parseObject(response.body(), BaseBean.class);

                    if (baseBean.getStatus() == 0) {
                        ToastUtils.showToast(MyApp.getInstance(), baseBean.getMsg());
                        finish();
                    } else if (baseBean.getStatus() == 99) {
                        ToastUtils.showToast(MyApp.getInstance(), "请重新登录");
                        startActivity(new Intent(MyApp.getInstance(), LoginActivity.class));
                        overridePendingTransition(R.anim.translatein, R.anim.translateout);
                        SPUtils.clear(MyApp.getInstance());
                    } else {
                        ToastUtils.showToast(MyApp.getInstance(), baseBean.getMsg());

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


    List<String> url = new ArrayList<>();

    /**
     * Uploads one base64 image with the saved auth value. On status 0 the returned data is
     * appended to stringBuilder for submit. A body that fails to parse is caught and reported by a
     * toast, and no id is added for that image.
     */
    private void sumbitImg(String base64) {
        ViewUtils.createLoadingDialog(this);
//        auth	用户授权码
//        tudata	图片data数据流
        PostRequest<String> stringPostRequest = OkGo.<String>post(UrlRes.HOME_URL + UrlRes.Upload_Img)
                .params("auth", (String) SPUtils.get(MyApp.getInstance(), "auth", ""))
                .params("tudata", base64);

        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                L.e("sumbitImg", response.body());
                ViewUtils.cancelLoadingDialog();
                try {
                    baseBean = JSON.parseObject(response.body(), BaseBean.class);
                    if (baseBean.getStatus() == 0) {
                        // Every id is followed by a comma; submit removes only the last one.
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
     * Fills the province and city levels from the raw JSON resource using Gson. options1Items and
     * options2Items stay index-aligned because each province adds exactly one city list. The
     * confirm listener shows the chosen names and stores the city's linkage id in areaId.
     */
    private void initPicker() {
        //选项选择器
        pvOptions = new OptionsPickerView<>(this);
        pvOptions.setCancelable(true);
        String cityJson = readRawFile();
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<ProvinceDataBean>>() {
        }.getType();
        List<ProvinceDataBean> provinceBeanList = gson.fromJson(cityJson, type);
        /**
         * 添加省份数据
         */
        for (ProvinceDataBean provinceBean : provinceBeanList) {
            // Only the id and name are copied, so the picker entries carry no nested children.
            options1Items.add(new ProvinceDataBean(provinceBean.getLinkageid(), provinceBean.getName()));
            List<CityDataBean> cityBeanList = provinceBean.getChildarr();
            ArrayList<CityDataBean> cityList = new ArrayList<>();
            ArrayList<ArrayList<AreaDataBean>> arrayLists = new ArrayList<>();
            for (CityDataBean cityBean : cityBeanList) {
                cityList.add(new CityDataBean(cityBean.getLinkageid(), cityBean.getName()));
                List<AreaDataBean> areaDataBeans = cityBean.getChildarr();
                ArrayList<AreaDataBean> areaList = new ArrayList<>();
                if (areaDataBeans != null) {
                    for (AreaDataBean areaBean : areaDataBeans) {
                        areaList.add(new AreaDataBean(areaBean.getLinkageid(), areaBean.getName()));
                    }
                } else {
                    areaList.add(new AreaDataBean(cityBean.getLinkageid(), cityBean.getName()));

                }
                arrayLists.add(areaList);
            }
            options2Items.add(cityList);
        }
        // The last argument is passed as true to the picker library's setPicker.
        pvOptions.setPicker(options1Items, options2Items, options3Items, true);
        pvOptions.setTitle("");
        //设置是否循环滚动
        pvOptions.setCyclic(false, false, false);
        //默认选中项
        pvOptions.setSelectOptions(0, 0);
        //监听确定选择按钮
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                if ("".equals(options2Items.get(options1).get(option2).getPickerViewText())) {
                    tvSelectAddress.setText(options1Items.get(options1).getPickerViewText());
                } else {
                    tvSelectAddress.setText(options1Items.get(options1).getPickerViewText()
                            + options2Items.get(options1).get(option2).getPickerViewText());
                }
                areaId = options2Items.get(options1).get(option2).getLinkageid();
            }
        });
    }


    /**
     * Reads the whole citys1 raw resource into one String using the platform default charset. It
     * returns "" on IOException, and the finally block closes the stream on every path.
     */
    public String readRawFile() {
        Resources resources = this.getResources();
        InputStream inputStream = resources.openRawResource(R.raw.citys1);
        try {
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            return new String(buffer);//此数据为你的资源文件中的数据
        } catch (IOException e) {
            return "";
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * 动态权限申请
     */
    private void setPermission() {
        // requestEach emits one Permission for each of the three names, so the counter in the
        // consumer reaches 3 once per request. The picker then opens whatever the answers were.
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    // Answers so far; the picker opens once all three are answered.
                    int answered;

                    @Override
                    public void accept(Permission permission) throws Exception {
                        // All three branches only log; none of them keeps the picker from opening.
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
                        if (++answered == 3) {
                            selectImg();
                        }
                    }
                });
    }


}
