/*
 * Holds one reply listing a shop's goods: an int status and a list of DataBean items, each with
 * id, title, thumb and hits as strings. ShopAllGoodsListAdapter draws its rows from these items
 * and passes the id on when a row is tapped.
 */
package com.vallaren.qianyuan.jiancai.bean;

import java.util.List;

/** Reply of All_Goods_list: the goods of one shop. */
public class AllGoodsListBean {

    /**
     * Reads 0 until set.
     */
    private int status;
    /**
     * Null until set. The adapter accepts a null list and shows no rows.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        private String title;
        private String thumb;
        /**
         * A string, not a number. The adapter puts it into the sold label as-is, so nothing parses
         * it.
         */
        private String hits;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getHits() {
            return hits;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }
    }
}
