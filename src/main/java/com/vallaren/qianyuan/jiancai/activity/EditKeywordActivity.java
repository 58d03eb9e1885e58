/*
 * Lets the user edit comma-separated keyword lists for up to three classification levels and posts
 * them to the server. onCreate reads the tag and prefilled text from the intent and attaches a
 * watcher to each box. Each watcher removes a doubled trailing comma and drops the last character
 * once a box reaches its comma limit. The confirm button checks the boxes according to the tag and
 * then calls http(). http() posts all three boxes with the tag and acts on the status code in the
 * reply.
 */
package com.vallaren.qianyuan.jiancai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.vallaren.qianyuan.jiancai.R;
import com.vallaren.qianyuan.jiancai.bean.BaseBean;
import com.vallaren.qianyuan.jiancai.res.UrlRes;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.BaseActivity;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.MyApp;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.SPUtils;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.StringUtils;
import com.vallaren.qianyuan.jiancai.utils.util.ToastUtils;
import com.vallaren.qianyuan.jiancai.utils.util.ViewUtils;

public class EditKeywordActivity extends BaseActivity {


    @BindView(R.id.et_one_classify)
    EditText etOneClassify;
    @BindView(R.id.ll_one_classify)
    LinearLayout llOneClassify;
    @BindView(R.id.et_two_classify)
    EditText etTwoClassify;
    @BindView(R.id.ll_two_classify)
    LinearLayout llTwoClassify;
    @BindView(R.id.et_three_classify)
    EditText etThreeClassify;
    @BindView(R.id.ll_three_classify)
    LinearLayout llThreeClassify;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.header)
    RelativeLayout header;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Holds the intent's "tag" extra. It chooses the validation branch in onViewClicked and is
     * posted as "dengji" in http().
     */
    private String tag = "";     //标记0,1

    /**
     * Holds the most recently parsed reply. It is only read inside the success callback of http().
     */
    BaseBean baseBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("编辑");
        // "tag" is "0" or "1". With "0", only the second-level row stays visible. The check in
        // onViewClicked also sends "0" with just the second level validated.
        tag = getIntent().getStringExtra("tag");
        if (tag.equals("0")) {
            llOneClassify.setVisibility(View.GONE);
            llThreeClassify.setVisibility(View.GONE);
        }
        // An empty extra leaves its box empty for the user to fill; only the tag hides rows.
        if (!getIntent().getStringExtra("one").equals("")) {
            etOneClassify.setText(getIntent().getStringExtra("one"));
        }
        if (!getIntent().getStringExtra("two").equals("")) {
            etTwoClassify.setText(getIntent().getStringExtra("two"));
        }
        if (!getIntent().getStringExtra("three").equals("")) {
            etThreeClassify.setText(getIntent().getStringExtra("three"));
        }


        //防止出现空逗号
        etOneClassify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Each setText here runs this watcher again on the shortened text, and the check that
            // fired no longer matches, so the nesting stops. Example: typing a second comma into
            // "a,b," gives "a,b,,", whose last two characters are both ASCII commas, so the text
            // is reset to "a,b,". Only a doubled ASCII or a doubled full-width comma is caught
            // here, not one of each.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //结尾连续两个以上逗号不保存
                if (s.toString().length() > 1 && s.toString().substring(s.toString().length() - 1, s.toString().length()).equals(",") && s.toString().substring(s.toString().length() - 2, s.toString().length() - 1).equals(",")) {
                    etOneClassify.setText(s.toString().substring(0, s.toString().length() - 1));
                }

                //结尾连续两个以上逗号不保存
                if (s.toString().length() > 1 && s.toString().substring(s.toString().length() - 1, s.toString().length()).equals("，") && s.toString().substring(s.toString().length() - 2, s.toString().length() - 1).equals("，")) {
                    etOneClassify.setText(s.toString().substring(0, s.toString().length() - 1));
                }

                //关键词最多输入6个
                if (s.toString().replaceAll("[^，]", "").length() == 6 || s.toString().replaceAll("[^,]", "").length() == 6) {
                    etOneClassify.setText(s.toString().substring(0, s.toString().length() - 1));
                }

                //关键词最多输入6个
                if (s.toString().replaceAll("[^，]", "").length() + s.toString().replaceAll("[^,]", "").length() == 6) {
                    etOneClassify.setText(s.toString().substring(0, s.toString().length() - 1));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //防止出现空逗号
        etTwoClassify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Same rules as the first box: a doubled trailing comma is trimmed, and six commas of
            // either kind, or in total, remove the last character.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //结尾连续两个以上逗号不保存
                if (s.toString().length() > 1 && s.toString().substring(s.toString().length() - 1, s.toString().length()).equals(",") && s.toString().substring(s.toString().length() - 2, s.toString().length() - 1).equals(",")) {
                    etTwoClassify.setText(s.toString().substring(0, s.toString().length() - 1));
                }

                //结尾连续两个以上逗号不保存
                if (s.toString().length() > 1 && s.toString().substring(s.toString().length() - 1, s.toString().length()).equals("，") && s.toString().substring(s.toString().length() - 2, s.toString().length() - 1).equals("，")) {
                    etTwoClassify.setText(s.toString().substring(0, s.toString().length() - 1));
                }

                //关键词最多输入6个
                if (s.toString().replaceAll("[^，]", "").length() == 6 || s.toString().replaceAll("[^,]", "").length() == 6) {
                    etTwoClassify.setText(s.toString().substring(0, s.toString().length() - 1));
                }

                //关键词最多输入6个
                if (s.toString().replaceAll("[^，]", "").length() + s.toString().replaceAll("[^,]", "").length() == 6) {
                    etTwoClassify.setText(s.toString().substring(0, s.toString().length() - 1));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //防止出现空逗号
        etThreeClassify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Third-level box with a higher limit. The eighth comma is removed, which allows at
            // most seven commas and so eight keywords.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //结尾连续两个以上逗号不保存
                if (s.toString().length() > 1 && s.toString().substring(s.toString().length() - 1, s.toString().length()).equals(",") && s.toString().substring(s.toString().length() - 2, s.toString().length() - 1).equals(",")) {
                    etThreeClassify.setText(s.toString().substring(0, s.toString().length() - 1));
                }

                //结尾连续两个以上逗号不保存
                if (s.toString().length() > 1 && s.toString().substring(s.toString().length() - 1, s.toString().length()).equals("，") && s.toString().substring(s.toString().length() - 2, s.toString().length() - 1).equals("，")) {
                    etThreeClassify.setText(s.toString().substring(0, s.toString().length() - 1));
                }

                //关键词最多输入8个
                if (s.toString().replaceAll("[^，]", "").length() == 8 || s.toString().replaceAll("[^,]", "").length() == 8) {
                    etThreeClassify.setText(s.toString().substring(0, s.toString().length() - 1));
                }

                //关键词最多输入8个
                if (s.toString().replaceAll("[^，]", "").length() + s.toString().replaceAll("[^,]", "").length() == 8) {
                    etThreeClassify.setText(s.toString().substring(0, s.toString().length() - 1));
                }

            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    @Override
    protected int getResourceId() {
        return R.layout.activity_edit_keyword;
    }

    @Override
    public void onBack(View view) {
        finish();
    }


    /**
     * Shows a toast for the first failed check, or posts if every check passes. Tag "0" checks
     * only the second box, because the other rows are hidden. Tag "1" checks all three boxes in
     * the order one, two, three. Any other tag does nothing. These counts look at each comma kind
     * separately, whereas the watchers also limit the combined total.
     */
    @OnClick(R.id.btn_sure)
    public void onViewClicked() {
        String twoKeywords=etTwoClassify.getText().toString().trim();
        if(tag.equals("0")){
            if(StringUtils.EditDataIsEmpty(etTwoClassify)){
                ToastUtils.showToast(MyApp.getInstance(),"请填写二类关键词");
            }else if (twoKeywords.replaceAll("[^，]", "").length()<6&&twoKeywords.replaceAll("[^,]", "").length()<6) {
                http();
            } else {
                ToastUtils.showToast(MyApp.getInstance(),"只能输入6个关键词");
            }

        }else if(tag.equals("1")){
            if(StringUtils.EditDataIsEmpty(etOneClassify)){
                ToastUtils.showToast(MyApp.getInstance(),"请填写一类关键词");
            }else if(!(etOneClassify.getText().toString().trim().replaceAll("[^，]", "").length()<6&&etOneClassify.getText().toString().trim().replaceAll("[^,]", "").length()<6)){
                ToastUtils.showToast(MyApp.getInstance(),"只能输入6个关键词");
            }else if(StringUtils.EditDataIsEmpty(etTwoClassify)){
                ToastUtils.showToast(MyApp.getInstance(),"请填写二类关键词");
            }else if(!(etTwoClassify.getText().toString().trim().replaceAll("[^，]", "").length()<6&&etTwoClassify.getText().toString().trim().replaceAll("[^,]", "").length()<6)){
                ToastUtils.showToast(MyApp.getInstance(),"只能输入6个关键词");
            }else if(!(etThreeClassify.getText().toString().trim().replaceAll("[^，]", "").length()<8&&etThreeClassify.getText().toString().trim().replaceAll("[^,]", "").length()<8)){
                ToastUtils.showToast(MyApp.getInstance(),"只能输入8个关键词");
            }else if(StringUtils.EditDataIsEmpty(etThreeClassify)){
                ToastUtils.showToast(MyApp.getInstance(),"请填写三类关键词");
            }else{
                http();
            }
        }

    }

    /**
     * A loading dialog is shown before the request, and both callbacks cancel it. The auth value
     * comes from shared preferences, with "" when none is stored. All three boxes are sent even
     * when tag "0" hid two of them.
     */
    private void http(){
        ViewUtils.createLoadingDialog(this);
        OkGo.<String>post(UrlRes.HOME_URL + UrlRes.Edit_keyword)
                .params("auth",(String) SPUtils.get(MyApp.getInstance(), "auth", ""))
                .params("jyfanwei", StringUtils.getEditTextData(etOneClassify))
                .params("twojyfw", StringUtils.getEditTextData(etTwoClassify))
                .params("threejyfw", StringUtils.getEditTextData(etThreeClassify))
                .params("dengji", tag)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ViewUtils.cancelLoadingDialog();
                        // A null reply closes the dialog without a message and leaves the screen
                        // open.
                        if (response != null) {
                            try {
                                baseBean = JSON.parseObject(response.body(), BaseBean.class);
                                if (baseBean.getStatus() == 0) {
                                    ToastUtils.showToast(MyApp.getInstance(),baseBean.getMsg());
                                    finish();
                                } else if (baseBean.getStatus() == 99) {
                                    ToastUtils.showToast(MyApp.getInstance(), "请重新登录");
                                    //跳转到登录界面,同时清除保存的数据
                                    startActivity(new Intent(MyApp.getInstance(), LoginActivity.class));
                                    overridePendingTransition(R.anim.translatein, R.anim.translateout);
                                    SPUtils.clear(MyApp.getInstance());
                                } else {
                                    ToastUtils.showToast(MyApp.getInstance(),baseBean.getMsg());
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
                        ViewUtils.cancelLoadingDialog();
                        ToastUtils.showToast(MyApp.getInstance(), "连接不到服务器了,请检查网络");
                    }
                });
    }
}
