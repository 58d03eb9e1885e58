/*
 * Holds a list of DataBean records of plain String fields under an outer object with an int
 * msgcode and a String msg. The record's fields match BusinessKeywordBean.DataBean by name, minus
 * hyid_nm, areaid_nm and keyword, but the two classes are unrelated types and one cannot be used
 * as the other. Accessors store and return values with no checks or copies, so every field is
 * null, or 0 for msgcode, until set.
 */
package com.vallaren.qianyuan.jiancai.bean;

import java.util.List;

public class SearchShopsBean {

    /**
     * Named msgcode as in SearchBean; it stays 0 until setMsgcode is called.
     */
    private int msgcode;
    private String msg;

    public int getMsgcode() {
        return msgcode;
    }

    public void setMsgcode(int msgcode) {
        this.msgcode = msgcode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Uses the data field declared further down. Java lets methods refer to instance fields
     * declared later in the class, so moving that declaration changes nothing.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Null until setData is called; the stored reference is returned as is, so edits through
     * getData change this bean.
     */
    private List<DataBean> data;

    /**
     * Static, so records are created on their own without an outer SearchShopsBean instance.
     */
    public static class DataBean {

        /**
         * All fields are Strings, so callers needing numbers or times from them must parse them
         * and handle null or unparsable text.
         */
        private String areaid;
        private String jyfanwei;
        private String shname;
        private String description;
        private String lxren;
        private String lxfangshi;
        private String lxyouxiang;
        private String inputtime;
        private String shtime;
        private String share_num;
        private String hits;
        private String hasrz;
        /**
         * A String, unrelated to the outer int msgcode; nothing here links the two.
         */
        private String status;
        private String dengji;
        private String twojyfw;
        private String threejyfw;
        /**
         * end_time and start_time are independent strings. Nothing here checks that either parses
         * or that one comes before the other.
         */
        private String end_time;
        private String start_time;
        private String jyfw;
        private String px_status;
        private String userid;
        private String address;
        private String hyid;
        private String thumb;

        /**
         * Accessor order differs from declaration order; every getter returns its field unchanged,
         * and every setter overwrites it, null included.
         */
        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getShname() {
            return shname;
        }

        public void setShname(String shname) {
            this.shname = shname;
        }

        public String getHyid() {
            return hyid;
        }

        public void setHyid(String hyid) {
            this.hyid = hyid;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getAreaid() {
            return areaid;
        }

        public void setAreaid(String areaid) {
            this.areaid = areaid;
        }

        public String getJyfanwei() {
            return jyfanwei;
        }

        public void setJyfanwei(String jyfanwei) {
            this.jyfanwei = jyfanwei;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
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

        public String getLxyouxiang() {
            return lxyouxiang;
        }

        public void setLxyouxiang(String lxyouxiang) {
            this.lxyouxiang = lxyouxiang;
        }

        public String getInputtime() {
            return inputtime;
        }

        public void setInputtime(String inputtime) {
            this.inputtime = inputtime;
        }

        public String getShtime() {
            return shtime;
        }

        public void setShtime(String shtime) {
            this.shtime = shtime;
        }

        public String getShare_num() {
            return share_num;
        }

        public void setShare_num(String share_num) {
            this.share_num = share_num;
        }

        public String getHits() {
            return hits;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }

        public String getHasrz() {
            return hasrz;
        }

        public void setHasrz(String hasrz) {
            this.hasrz = hasrz;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDengji() {
            return dengji;
        }

        public void setDengji(String dengji) {
            this.dengji = dengji;
        }

        public String getTwojyfw() {
            return twojyfw;
        }

        public void setTwojyfw(String twojyfw) {
            this.twojyfw = twojyfw;
        }

        public String getThreejyfw() {
            return threejyfw;
        }

        public void setThreejyfw(String threejyfw) {
            this.threejyfw = threejyfw;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getJyfw() {
            return jyfw;
        }

        public void setJyfw(String jyfw) {
            this.jyfw = jyfw;
        }

        public String getPx_status() {
            return px_status;
        }

        public void setPx_status(String px_status) {
            this.px_status = px_status;
        }
    }
}
