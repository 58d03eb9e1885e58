/*
 * Builds one full-size page for a rolling banner from each fblbtu item, showing that item's thumb
 * stretched to fill the page. A new ImageView is created on every getView call, so pages are not
 * recycled.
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
 * Products and publish tab banner: one full-size page per fblbtu item, showing
 * its thumb. Clicks are handled by the caller.
 */
public class HomeFBAdapter extends StaticPagerAdapter {

    private Context context;

    private List<HomeDataBean.DataBean.FblbtuBean> list;

    public HomeFBAdapter(Context context, List<HomeDataBean.DataBean.FblbtuBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        ImageView view = new ImageView(container.getContext());
        // FIT_XY stretches the image to the page bounds without keeping its aspect ratio.
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(context).load(list.get(position).getThumb()).error(R.mipmap.ic_no_pictures).into(view);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so getView, which has no null check, is never called with
        // a null list.
        return list == null ? 0 : list.size();
    }
}
