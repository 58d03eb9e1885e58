/*
 * Favourites screen with three tabs backed by three collection fragments in a ViewPager. initView
 * sets the title, hides the confirm text view and builds the pager and its tabs, and the tab
 * labels are then set by index.
 */
package com.vallaren.qianyuan.jiancai.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.vallaren.qianyuan.jiancai.R;
import com.vallaren.qianyuan.jiancai.adapter.CollectionFragmentAdapter;
import com.vallaren.qianyuan.jiancai.fragment.collection.CollectionFragment1;
import com.vallaren.qianyuan.jiancai.fragment.collection.CollectionFragment2;
import com.vallaren.qianyuan.jiancai.fragment.collection.CollectionFragment3;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.BaseActivity2;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tab_group)
    TabLayout tabGroup;

    private List<Fragment> fragments;
    private CollectionFragmentAdapter adapter;

    @BindView(R.id.no_data)
    TextView noData;

    @Override
    protected int getResourceId() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("我的收藏");
        tvSure.setVisibility(View.GONE);
        initViewPager();

    }

    /**
     * The order of the fragments fixes the page order: index 0 is CollectionFragment1, 1 is
     * CollectionFragment2 and 2 is CollectionFragment3, and the tab labels below use the same
     * indices.
     */
    private void initViewPager() {
        fragments = new ArrayList<>();
        fragments.add(new CollectionFragment1());
        fragments.add(new CollectionFragment2());
        fragments.add(new CollectionFragment3());
        adapter = new CollectionFragmentAdapter(getSupportFragmentManager());
        adapter.setFragments((ArrayList) fragments);
        viewPager.setAdapter(adapter);

        tabGroup.addTab(tabGroup.newTab());
        tabGroup.addTab(tabGroup.newTab());
        tabGroup.addTab(tabGroup.newTab());
        // setupWithViewPager rebuilds the tab list from the pager's adapter, so the tab texts must
        // be set after this call to keep them.
        tabGroup.setupWithViewPager(viewPager);

        // getTabAt returns null for an index beyond the tab count, so these three calls rely on
        // the adapter exposing all three fragments.
        tabGroup.getTabAt(0).setText("商户收藏");
        tabGroup.getTabAt(1).setText("商品收藏");
        tabGroup.getTabAt(2).setText("信息收藏");

    }

}
