/*
 * Supplies the info banner with one full-size page per xxlbtu item, each a newly created ImageView
 * filled with that item's thumb.
 */
package com.vallaren.qianyuan.jiancai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.vallaren.qianyuan.jiancai.R;
import com.vallaren.qianyuan.jiancai.bean.HomeDataBean;

import java.util.List;

/**
 * Info tab banner: one full-size page per xxlbtu item, showing its thumb. Clicks
 * are handled by the caller.
 */
public class HomeXXAdapter extends StaticPagerAdapter {

    private Context context;

    private List<HomeDataBean.DataBean.XxlbtuBean> list;

    public HomeXXAdapter(Context context, List<HomeDataBean.DataBean.XxlbtuBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        ImageView view = new ImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        // The image is stretched to the page by FIT_XY, and ic_no_pictures replaces it when the
        // load fails.
        Glide.with(context).load(list.get(position).getThumb()).error(R.mipmap.ic_no_pictures).into(view);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the pager never asks getView for a page from it.
        return list == null ? 0 : list.size();
    }
}
