/*
 * Lists shop search results, one row per shop from item_shops, showing the shop name and
 * thumbnail. Each getView call reuses or inflates a row, fills it, and binds a click on the
 * details area that opens ShopsDetailsActivity. The intent carries the owner's userid under "shid"
 * and the thumbnail under "thump".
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
import com.vallaren.qianyuan.jiancai.activity.ShopsDetailsActivity;
import com.vallaren.qianyuan.jiancai.bean.SearchShopsBean;

import java.util.List;

/**
 * Shop search results, on the caller's own list. A tap opens the shop; a shop is keyed by its
 * owner's userid, so that is the shid.
 */
public class ShopsSearchListAdapter extends BaseAdapter {

    /**
     * Kept as given, not copied. getCount reads its size directly, so the list must be non-null.
     */
    private List<SearchShopsBean.DataBean> list;

    private Context context;

    public ShopsSearchListAdapter(List<SearchShopsBean.DataBean> list, Context context) {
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
        // The position doubles as the id, so the id shifts when earlier rows change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Only runs when no recycled row was handed in. attachToRoot is false because the list
            // attaches the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shops, parent, false);
        }
        // Final so the click listener can capture it. Each call replaces the listener, so a
        // recycled row opens its current shop.
        final SearchShopsBean.DataBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_goods_title)).setText(bean.getShname());
        // The no-pictures image stands in when the thumb cannot be loaded.
        Glide.with(context).load(bean.getThumb()).error(R.mipmap.ic_no_pictures)
                .into((ImageView) convertView.findViewById(R.id.iv_product));
        convertView.findViewById(R.id.ll_product_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShopsDetailsActivity.class);
                // The shop key sent here is the userid, not a separate shop id field.
                intent.putExtra("shid", bean.getUserid());
                // The extra key is spelled "thump", and the receiving screen must read that exact
                // key.
                intent.putExtra("thump", bean.getThumb());
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}
