/*
 * Industry information screen: it binds its layout's title and detail text views. In initView,
 * after the base setup, it sets only the title from the industry_core string resource, and this
 * class sets no text on the other bound views.
 */
package com.vallaren.qianyuan.jiancai.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.vallaren.qianyuan.jiancai.R;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.BaseActivity2;

/**
 * @DESC 行业核心页面
 */

public class IndustryCoreActivity extends BaseActivity2 {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_industry_msg)
    TextView tvIndustryMsg;
    @BindView(R.id.tv_contacts)
    TextView tvContacts;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_location)
    TextView tvLocation;

    @Override
    protected int getResourceId() {
        return R.layout.activity_industry_core;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(R.string.industry_core);

    }


}
