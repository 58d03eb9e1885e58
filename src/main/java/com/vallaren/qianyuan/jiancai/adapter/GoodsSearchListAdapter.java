/*
 * Turns each SearchBean.DataBean into a goods row: its title, a sold count built from hits, and a
 * thumbnail loaded with Glide. Rows are recycled through convertView, and every getView call
 * rebinds all fields and the click listener from the current item. A tap on the row's
 * ll_product_details area starts ProductDetailsActivity with that item's id.
 */
package com.vallaren.qianyuan.jiancai.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.vallaren.qianyuan.jiancai.R;
import com.vallaren.qianyuan.jiancai.activity.ProductDetailsActivity;
import com.vallaren.qianyuan.jiancai.bean.SearchBean;

import java.util.List;

/**
 * Goods search results. The list is the caller's own, so its clear/addAll followed by
 * notifyDataSetChanged shows the new rows. A tap opens the product.
 */
public class GoodsSearchListAdapter extends BaseAdapter {

    private List<SearchBean.DataBean> list;

    private Context context;

    public GoodsSearchListAdapter(List<SearchBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with the parent for layout params but not attached, because an adapter must
            // return its view unattached.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_goods, parent, false);
        }
        // Declared final so the click listener below captures this row's item. The listener is
        // replaced on each call, so a recycled row never opens the item it showed before.
        final SearchBean.DataBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_goods_title)).setText(bean.getTitle());
        ((TextView) convertView.findViewById(R.id.sale_how)).setText("已售出 " + bean.getHits() + " 件");
        // When the thumb fails to load, the ic_no_pictures image is shown instead.
        Glide.with(context).load(bean.getThumb()).error(R.mipmap.ic_no_pictures)
                .into((ImageView) convertView.findViewById(R.id.goods_img_show));
        convertView.findViewById(R.id.ll_product_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                // The activity is started from context without extra intent flags, so an Activity
                // context is expected here.
                intent.putExtra("id", bean.getId());
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}
