/*
 * Supplies one page per image URL in the product's zutu list to a RollViewPager carousel. getCount
 * sizes the carousel from that list. getView builds a full-size ImageView stretched with FIT_XY
 * and has Glide load the URL at that position, falling back to ic_no_pictures on error.
 */
package com.vallaren.qianyuan.jiancai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.vallaren.qianyuan.jiancai.R;
import com.vallaren.qianyuan.jiancai.bean.ProductDetailsBean;

public class GoodsDetailsImgAdapter extends StaticPagerAdapter {

    private int[] pictures;

    private Context context;

    private ProductDetailsBean.DataBean lunBoBean;

    public GoodsDetailsImgAdapter(Context context, ProductDetailsBean.DataBean lunBoBean) {
        this.context = context;
        this.lunBoBean = lunBoBean;
    }


    @Override
    public View getView(ViewGroup container, int position) {

        // The ImageView takes the container's context, while Glide is bound to the context passed
        // to the constructor.
        ImageView view = new ImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.FIT_XY);

        Glide.with(context)//
                .load(lunBoBean.getZutu().get(position))//
                .error(R.mipmap.ic_no_pictures)//
                .into(view);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public int getCount() {
        // A null zutu list gives zero pages, so getView is not asked for any position.
        return lunBoBean.getZutu() == null ? 0 : lunBoBean.getZutu().size();
    }
}
