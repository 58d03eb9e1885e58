/*
 * Holds the shop-collection reply as a status and a list of DataBean entries with xxid, title and
 * thumb strings. It declares no msg field, so a message in the reply is not kept by this type. Any
 * unset field, the list included, stays null.
 */
package com.vallaren.qianyuan.jiancai.bean.collection;

import java.util.List;

/** Reply of Collection_list type 1: collected shops. */
public class ShopsColletionListBean {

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

        private String xxid;
        private String title;
        private String thumb;

        public String getXxid() {
            return xxid;
        }

        public void setXxid(String xxid) {
            this.xxid = xxid;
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
    }
}
