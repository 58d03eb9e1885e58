/*
 * Shows the details of one engineering team from a serialized bean passed in the intent. initView
 * sets the title. initData fills the text fields from the bean and builds the image list. Images
 * come from the bean's comma-separated thumb string and are loaded by Glide into a list that does
 * not scroll by itself, with a fallback picture when loading fails.
 */
package com.vallaren.qianyuan.jiancai.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.vallaren.qianyuan.jiancai.R;
import com.vallaren.qianyuan.jiancai.bean.EngineerListBean;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.BaseActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class EngineeringTeamDetailsActivity extends BaseActivity {


    @BindView(R.id.tv_msg_theme)
    TextView tvMsgTheme;
    @BindView(R.id.tv_msg_explain)
    TextView tvMsgExplain;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_date_time)
    TextView tvDateTime;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    CommonAdapter<String> adapter;
    /**
     * Set only in initData from the "bean" extra. The cast there requires the extra to be an
     * EngineerListBean.DataBean.
     */
    private EngineerListBean.DataBean bean;
    @BindView(R.id.tv_work_demand)
    TextView tvWorkDemand;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @BindView(R.id.tv_work_address)
    TextView tvWorkAddress;
    @BindView(R.id.tv_work_introduce)
    TextView tvWorkIntroduce;

    @Override
    protected int getResourceId() {
        return R.layout.activity_engineering_team_details;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("工程队信息");
        // Keeps the image list from taking focus when the screen opens.
        rvImg.setFocusable(false);
    }

    @Override
    protected void initData() {
        super.initData();
        bean = (EngineerListBean.DataBean) getIntent().getSerializableExtra("bean");
        tvMsgTheme.setText(bean.getShname());
        tvMsgExplain.setText("联系人：" + bean.getLxren());
        tvMobile.setText("联系电话：" + bean.getLxfangshi());
        tvDateTime.setText("时间：" + bean.getInputtime());
        // Area name and street address are joined with no separator between them.
        tvWorkAddress.setText(bean.getAreaid_nm() + bean.getAddress());
        tvWorkIntroduce.setText(bean.getJyfanwei());
        tvWorkDemand.setText(bean.getDescription());
        setRvImg(bean);
    }

    /**
     * Splits the thumb string on commas, one image per piece. "a.jpg,b.jpg" gives two items, and
     * an empty string gives an empty list with no rows.
     */
    private void setRvImg(EngineerListBean.DataBean bean) {
        final List<String> imgList = new ArrayList<>();
        if (!bean.getThumb().equals("")) {
            String thumbs[] = bean.getThumb().split(",");
            for (int i = 0; i < thumbs.length; i++) {
                imgList.add(thumbs[i]);
            }
        }
        // The layout manager turns off its own vertical scrolling, so the list grows with its
        // content.
        rvImg.setLayoutManager(new LinearLayoutManager(getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter = new CommonAdapter<String>(getApplicationContext(), R.layout.item_msg_img, imgList) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                // Loads the URL at this position, the same value as s, and shows ic_no_pictures if
                // the load fails.
                Glide.with(getApplicationContext()).load(imgList.get(position))
                        .error(R.mipmap.ic_no_pictures)
                        .into((ImageView) holder.getView(R.id.iv_msg));

            }
        };
        rvImg.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBack(View view) {
        finish();
    }


}
