/*
 * Holds the message-collection reply: a status, a message and a list of DataBean entries. Unlike
 * the goods and shop entries, each entry carries no thumb but adds lx_nm and inputtime. Unset
 * fields stay null, the list itself included, so callers test before iterating.
 */
package com.vallaren.qianyuan.jiancai.bean.collection;

import java.util.List;

/** Reply of Collection_list type 3: collected messages. */
public class MsgCollectionListBean {

    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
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
        private String lx_nm;
        /**
         * A String, not a date type, so the reply's text is kept exactly as sent, with no parsing,
         * ordering or time zone handling here.
         */
        private String inputtime;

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

        public String getLx_nm() {
            return lx_nm;
        }

        public void setLx_nm(String lx_nm) {
            this.lx_nm = lx_nm;
        }

        public String getInputtime() {
            return inputtime;
        }

        public void setInputtime(String inputtime) {
            this.inputtime = inputtime;
        }
    }
}
