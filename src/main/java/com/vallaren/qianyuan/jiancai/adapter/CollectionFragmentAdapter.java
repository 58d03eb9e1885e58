/*
 * Gives a view pager the fragments passed to setFragments, in list order by position. The adapter
 * starts with an empty list, so the pager shows no pages until setFragments is called. The list is
 * stored by reference and must not be null, because getCount reads its size.
 */
package com.vallaren.qianyuan.jiancai.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of My Collections: shops, goods and info, in the order of the fragments given.
 */
public class CollectionFragmentAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments = new ArrayList<>();

    public CollectionFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(ArrayList<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
