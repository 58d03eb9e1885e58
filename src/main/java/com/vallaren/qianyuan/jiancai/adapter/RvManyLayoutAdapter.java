/*
 * Gives a RecyclerView one of three row layouts per MoreTypeBean, chosen by its type field.
 * getItemViewType maps type 0 to TYPE_PULL_One and 1 to TYPE_RIGHT_Two, and every other value
 * falls to TYPE_THREE_Three. onCreateViewHolder then inflates item_one, item_two or item_three and
 * wraps the view in the matching private holder class. The holders only pass the view to
 * RecyclerView.ViewHolder.
 */
package com.vallaren.qianyuan.jiancai.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.vallaren.qianyuan.jiancai.R;
import com.vallaren.qianyuan.jiancai.bean.MoreTypeBean;

import java.util.List;

public class RvManyLayoutAdapter extends RecyclerView.Adapter {
    /**
     * These view type ids link getItemViewType to onCreateViewHolder, and they must stay distinct.
     */
    private static final int TYPE_PULL_One = 0;
    private static final int TYPE_RIGHT_Two = 1;
    private static final int TYPE_THREE_Three = 2;

    private List<MoreTypeBean> mData;

    public RvManyLayoutAdapter(List<MoreTypeBean> data) {
        mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        if (viewType == TYPE_PULL_One) {
            // Inflated with a null root; RecyclerView attaches the returned view itself.
            view = View.inflate(parent.getContext(), R.layout.item_one, null);
            holder = new PullImageHolder(view);
        } else if (viewType == TYPE_RIGHT_Two) {
            view = View.inflate(parent.getContext(), R.layout.item_two, null);
            holder = new RightImageHolder(view);
        } else {
            view = View.inflate(parent.getContext(), R.layout.item_three, null);
            holder = new ThreeImageHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so getItemViewType is never called on it.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        //根据position返回相应的type
        MoreTypeBean bean = mData.get(position);
        // Defaults to the third type, so a bean with type 5 maps to TYPE_THREE_Three and shows
        // item_three.
        int type = TYPE_THREE_Three;
        if (bean.type == 0) {
            type = TYPE_PULL_One;
        } else if (bean.type == 1) {
            type = TYPE_RIGHT_Two;
        }
        return type;
    }

    /**
     * Holders keep only the inflated item view.
     */
    private class PullImageHolder extends RecyclerView.ViewHolder {

        PullImageHolder(View itemView) {
            super(itemView);
        }
    }

    private class RightImageHolder extends RecyclerView.ViewHolder {

        RightImageHolder(View itemView) {
            super(itemView);
        }

    }

    private class ThreeImageHolder extends RecyclerView.ViewHolder {

        ThreeImageHolder(View itemView) {
            super(itemView);
        }
    }
}
