/*
 * Drives a RecyclerView multi-type adapter over a list of SettingBean items, where each of three
 * delegates tests an item and, for the items it claims, supplies its own row layout and binding.
 * The constructor registers the delegates once. The base adapter then asks them, per position,
 * which one fits the item and calls that delegate's convert with the matching holder. Two
 * delegates put the item's name into tv_content and attach a click listener that passes that name
 * to T.showShort; the status-based delegate binds nothing.
 */
package com.vallaren.qianyuan.jiancai.adapter.recyclew;

import android.content.Context;
import android.view.View;

import com.vallaren.qianyuan.jiancai.R;
import com.vallaren.qianyuan.jiancai.bean.AloneReleaseaTypeBean;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.MyApp;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.T;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * The list given to the constructor is what the delegates test, one element per row; an element
 * that passes none of the three tests has no layout to render with.
 */
public class RecyclerViewAdapter extends MultiItemTypeAdapter<AloneReleaseaTypeBean.DataBean.SettingBean>{

    public RecyclerViewAdapter(Context context, List<AloneReleaseaTypeBean.DataBean.SettingBean> datas)
    {
        super(context, datas);
        // The three tests are not exclusive by construction: an item with status "1" and key
        // "areaid" passes two of them. The data must keep them apart, or the library's lookup
        // decides which delegate wins.
        addItemViewDelegate(new MsgSendItemDelagate());
        addItemViewDelegate(new MsgComingItemDelagate());
        addItemViewDelegate(new ComingItemDelagate());

    }


    // Items whose status is "1"
    private  class MsgSendItemDelagate implements ItemViewDelegate<AloneReleaseaTypeBean.DataBean.SettingBean>
    {

        @Override
        public int getItemViewLayoutId()
        {
            return R.layout.item_one;
        }

        @Override
        public boolean isForViewType(AloneReleaseaTypeBean.DataBean.SettingBean item, int position)
        {
            // Because equals is called on getStatus(), an item with a null status throws
            // NullPointerException here. The comparison is exact, so "01" or " 1" do not match.
            return item.getStatus().equals("1");
        }

        @Override
        public void convert(ViewHolder holder, AloneReleaseaTypeBean.DataBean.SettingBean settingBean, int position)
        {

        }
    }


    // Items keyed "zutu"
    private  class ComingItemDelagate implements ItemViewDelegate<AloneReleaseaTypeBean.DataBean.SettingBean>
    {

        @Override
        public int getItemViewLayoutId()
        {
            return R.layout.item_three;
        }

        @Override
        public boolean isForViewType(AloneReleaseaTypeBean.DataBean.SettingBean item, int position)
        {
            // Exact, case-sensitive match on getKey(); a null key throws NullPointerException, so
            // every item reaching this test needs a key.
            return item.getKey().equals("zutu");
        }

        @Override
        public void convert(ViewHolder holder, final AloneReleaseaTypeBean.DataBean.SettingBean settingBean, final int position)
        {
            // Binding is by view id, so item_three must contain a view with id tv_content.
            holder.setText(R.id.tv_content, settingBean.getName());
            // settingBean and position are final so the anonymous listener can capture them.
            // Because the listener is set again on each bind, a recycled row reports the name of
            // the item it currently shows, not one it showed earlier.
            holder.setOnClickListener(R.id.tv_content, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    T.showShort(MyApp.getInstance(), settingBean.getName());
                }
            });
        }
    }







    // Items keyed "areaid"
    class MsgComingItemDelagate implements ItemViewDelegate<AloneReleaseaTypeBean.DataBean.SettingBean>
    {

        @Override
        public int getItemViewLayoutId()
        {
            return R.layout.item_two;
        }

        @Override
        public boolean isForViewType(AloneReleaseaTypeBean.DataBean.SettingBean item, int position)
        {
            // Same exact equals test as the zutu delegate, but on "areaid". Unlike its two
            // siblings this class is package-private, not private, so other code in the package
            // can refer to it.
            return item.getKey().equals("areaid");
        }

        @Override
        public void convert(ViewHolder holder, final AloneReleaseaTypeBean.DataBean.SettingBean settingBean, final int position)
        {
            // Binding mirrors ComingItemDelagate line for line; only the layout differs, so
            // item_two must also contain a tv_content view.
            holder.setText(R.id.tv_content, settingBean.getName());
            holder.setOnClickListener(R.id.tv_content, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    T.showShort(MyApp.getInstance(), settingBean.getName());
                }
            });
        }
    }


}
