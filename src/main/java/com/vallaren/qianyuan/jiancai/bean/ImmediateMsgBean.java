/*
 * Holds a reply listing messages: status, message and a list of items with id, title, jianjie,
 * areaid_nm and inputtime. Every field is a string, inputtime included, and no formatting is done
 * here.
 */
package com.vallaren.qianyuan.jiancai.bean;

import java.util.List;

/** Reply of Immediate_Msg: published messages. */
public class ImmediateMsgBean {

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

        /**
         * The item's key. It is a string, so comparisons are string comparisons.
         */
        private String id;
        private String title;
        private String jianjie;
        /**
         * The underscore name stands as written, so its accessors are getAreaid_nm and
         * setAreaid_nm.
         */
        private String areaid_nm;
        /**
         * A string. No date parsing or time zone handling is done here.
         */
        private String inputtime;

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

        public String getJianjie() {
            return jianjie;
        }

        public void setJianjie(String jianjie) {
            this.jianjie = jianjie;
        }

        public String getAreaid_nm() {
            return areaid_nm;
        }

        public void setAreaid_nm(String areaid_nm) {
            this.areaid_nm = areaid_nm;
        }

        public String getInputtime() {
            return inputtime;
        }

        public void setInputtime(String inputtime) {
            this.inputtime = inputtime;
        }
    }
}
