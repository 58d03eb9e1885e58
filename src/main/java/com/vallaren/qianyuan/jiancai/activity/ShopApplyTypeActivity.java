/*
 * Lets the user pick one of two shop types and opens the matching application screen. Tapping the
 * first type starts ShopsApplyActivity with an int extra "tag" set to 1, while tapping the second
 * starts ShopsApply1Activity with no extra. initData sets the title, and onBack closes the screen.
 * The activity does not finish when it starts the next screen, so back returns to this choice.
 */
package com.vallaren.qianyuan.jiancai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallaren.qianyuan.jiancai.R;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.BaseActivity;

/**
 * 商铺类型选择
 */

public class ShopApplyTypeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.tv_type2)
    TextView tvType2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
        tvTitle.setText("商铺类型");
    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_shop_apply_type;
    }

    /**
     * Closes this screen without starting another one or returning a result to the caller.
     */
    @Override
    public void onBack(android.view.View view) {
        finish();
    }

    @OnClick({R.id.tv_type1, R.id.tv_type2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_type1://独立商户
                // The "tag" extra is passed only on this path, with the value 1.
                startActivity(new Intent(this, ShopsApplyActivity.class).putExtra("tag", 1));
                break;
            case R.id.tv_type2://店铺商户
                startActivity(new Intent(this, ShopsApply1Activity.class));

                break;
            default:
                break;
        }
    }
}
