/*
 * Holds a reply of recommended goods: status plus a list of items with id, title, hits and thumb.
 * The item fields match AllGoodsListBean.DataBean, but the two are separate types, so one cannot
 * be passed where the other is expected.
 */
package com.vallaren.qianyuan.jiancai.bean;

import java.util.List;

/** Reply of Groom_Goods_List: recommended goods. */
public class GroomGoodsListBean {

    private int status;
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
        /**
         * Kept as a string, so any arithmetic on it needs parsing first.
         */
        private String hits;
        private String thumb;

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

        public String getHits() {
            return hits;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }
    }
}
