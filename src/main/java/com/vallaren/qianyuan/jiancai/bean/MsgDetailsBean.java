/*
 * Holds one message's detail reply: status, message and a DataBean with text fields and a string
 * list. It shares title, jianjie, areaid_nm and inputtime by name with ImmediateMsgBean items, and
 * adds lxren, lxfangshi, xuqiu and zutu. The two classes are separate types, so a list item cannot
 * stand in for a detail.
 */
package com.vallaren.qianyuan.jiancai.bean;

import java.util.List;

/** Reply of published_msg_details: one message. */
public class MsgDetailsBean {

    private int status;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String title;
        private String lxren;
        private String lxfangshi;
        private String inputtime;
        private String areaid_nm;
        private String jianjie;
        /**
         * xuqiu also appears on PublishedMsgListBean items, but not on ImmediateMsgBean items.
         */
        private String xuqiu;
        /**
         * A list of strings. It is null when unset and may be empty, so callers check both before
         * indexing.
         */
        private List<String> zutu;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLxren() {
            return lxren;
        }

        public void setLxren(String lxren) {
            this.lxren = lxren;
        }

        public String getLxfangshi() {
            return lxfangshi;
        }

        public void setLxfangshi(String lxfangshi) {
            this.lxfangshi = lxfangshi;
        }

        public String getInputtime() {
            return inputtime;
        }

        public void setInputtime(String inputtime) {
            this.inputtime = inputtime;
        }

        public String getAreaid_nm() {
            return areaid_nm;
        }

        public void setAreaid_nm(String areaid_nm) {
            this.areaid_nm = areaid_nm;
        }

        public String getJianjie() {
            return jianjie;
        }

        public void setJianjie(String jianjie) {
            this.jianjie = jianjie;
        }

        public String getXuqiu() {
            return xuqiu;
        }

        public void setXuqiu(String xuqiu) {
            this.xuqiu = xuqiu;
        }

        public List<String> getZutu() {
            return zutu;
        }

        public void setZutu(List<String> zutu) {
            this.zutu = zutu;
        }
    }
}
