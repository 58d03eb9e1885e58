/*
 * Sets up a labour-posting screen. initView reads the title and releaseId extras, shows the title,
 * and labels and reveals the publish button. ButterKnife binds the contact, location, profile,
 * demand and title views, and sends clicks on the location row, the location text and the publish
 * button to onViewClicked.
 */
package com.vallaren.qianyuan.jiancai.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallaren.qianyuan.jiancai.R;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.BaseActivity2;

public class ReleaseWorkActivity extends BaseActivity2 {

    private String title;
    private String releaseId;
    //显示Title
    @BindView(R.id.tv_title)
    TextView tvTitle;
    //联系人
    @BindView(R.id.et_contacts)
    EditText etContacts;
    //联系电话
    @BindView(R.id.et_contact_way)
    EditText etContactWay;
    //施工地点
    @BindView(R.id.select_work_where)
    TextView selectWorkWhere;
    //劳务概述
    @BindView(R.id.et_work_profile)
    EditText etWorkProfile;
    //劳务需求
    @BindView(R.id.et_work_demand)
    EditText etWorkDemand;
    //发布
    @BindView(R.id.tv_sure)
    TextView tvSure;
    //标题
    @BindView(R.id.et_title)
    EditText etTitle;

    /**
     * Layout that must contain every id bound below, since ButterKnife's required bindings fail
     * when a view is missing.
     */
    @Override
    protected int getResourceId() {
        return R.layout.activity_release_work;
    }

    @Override
    protected void initView() {
        super.initView();
        title = getIntent().getStringExtra("title");
        releaseId = getIntent().getStringExtra("releaseId");
        tvSure.setVisibility(View.VISIBLE);
        tvSure.setText("发布");
        tvTitle.setText(title);
    }


    /**
     * One handler serves all three ids, and the switch tells them apart by view id.
     */
    @OnClick({R.id.select_work_where, R.id.ll_select_workWhere, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_work_where:
                break;

            case R.id.ll_select_workWhere:
                break;

            case R.id.tv_sure:
                break;
        }
    }
}
