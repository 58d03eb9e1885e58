/*
 * Binds a form for a construction team looking for work, with fields for contact, contact method,
 * team size, profile and title, plus a service-region selector. initView shows the header's
 * confirm text labelled for publishing. Clicks on the region selector, its row and the confirm
 * text all go to one handler that switches on the view id.
 */
package com.vallaren.qianyuan.jiancai.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallaren.qianyuan.jiancai.R;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.BaseActivity2;

public class FindWorkActivity extends BaseActivity2 {

    @BindView(R.id.et_contacts)
    EditText etContacts;
    @BindView(R.id.et_contact_way)
    EditText etContactWay;
    @BindView(R.id.et_team_number)
    EditText etTeamNumber;
    @BindView(R.id.et_team_profile)
    EditText etTeamProfile;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.select_service_region)
    TextView selectServiceRegion;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getResourceId() {
        return R.layout.activity_find_work;
    }

    /**
     * The confirm text is made visible here before it is relabelled.
     */
    @Override
    protected void initView() {
        super.initView();
        tvSure.setVisibility(View.VISIBLE);
        tvTitle.setText("施工队找活");
        tvSure.setText("发布");
    }


    /**
     * The row id ll_select_service_region is bound here but has no matching case in the switch.
     */
    @OnClick({R.id.select_service_region, R.id.ll_select_service_region, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_service_region:
                break;
            case R.id.tv_sure:
                break;
        }
    }
}
