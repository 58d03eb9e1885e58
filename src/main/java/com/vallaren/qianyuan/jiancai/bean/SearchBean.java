/*
 * Holds a list of DataBean records under an outer object whose int msgcode and String msg sit
 * beside the list. Each DataBean has plain String fields, including two sets of similarly named
 * fields, with and without an sh_ prefix, that are stored independently, plus a list of strings in
 * zutu. Accessors only store and return values; nothing is derived, validated or copied, so every
 * field reads null, or 0 for msgcode, until set.
 */
package com.vallaren.qianyuan.jiancai.bean;

import java.util.List;

public class SearchBean {

    /**
     * The outer code field is named msgcode here, not status as in BusinessKeywordBean and
     * EngineerListBean, so code reading it must call getMsgcode; it is 0 until set.
     */
    private int msgcode;
    private String msg;
    /**
     * Null until setData is called. Callers must treat a null list and an empty list as distinct
     * states.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so each record can be created without an outer SearchBean and keeps no reference to
     * one.
     */
    public static class DataBean {

        /**
         * Every scalar here is a String, so ordering by any field as held compares text: "10"
         * sorts before "9". Parse digits to numbers before comparing numerically, and handle null
         * first.
         */
        private String id;
        private String title;
        private String thumb;
        private String jiage;
        private String description;
        private String inputtime;
        private String status;
        private String jian;
        private String listorder;
        /**
         * Each sh_-prefixed field is separate from its unprefixed namesake, such as shname,
         * jyfanwei, jyfw, twojyfw and threejyfw. Setting one never changes the other, so a pair
         * can disagree, or one can be null while the other is set.
         */
        private String sh_thumb;
        private String sh_address;
        private String sh_lxren;
        private String sh_lxfangshi;
        private String sh_dengji;
        private String sh_one_jyfw;
        private String sh_two_jyfw;
        private String sh_three_jyfw;
        private String sh_jyfanwei;
        private String shname;
        private String areaid_nm;
        private String userid;
        private String areaid;
        private String threejyfw;
        private String twojyfw;
        private String jyfw;
        private String px_status;
        private String jyfanwei;
        private String hits; //查看次数
        /**
         * A list of strings, separate from the single String thumb; nothing here keeps the two
         * consistent.
         */
        private List<String> zutu;

        /**
         * Accessor order follows neither declaration order nor any grouping, which has no effect
         * on behavior.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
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

        public String getJiage() {
            return jiage;
        }

        public void setJiage(String jiage) {
            this.jiage = jiage;
        }

        public String getAreaid() {
            return areaid;
        }

        public void setAreaid(String areaid) {
            this.areaid = areaid;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getHits() {
            return hits;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }

        public String getInputtime() {
            return inputtime;
        }

        public void setInputtime(String inputtime) {
            this.inputtime = inputtime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getJian() {
            return jian;
        }

        public void setJian(String jian) {
            this.jian = jian;
        }

        public String getListorder() {
            return listorder;
        }

        public void setListorder(String listorder) {
            this.listorder = listorder;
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

        public String getJyfanwei() {
            return jyfanwei;
        }

        public void setJyfanwei(String jyfanwei) {
            this.jyfanwei = jyfanwei;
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

        public String getShname() {
            return shname;
        }

        public void setShname(String shname) {
            this.shname = shname;
        }

        public String getSh_thumb() {
            return sh_thumb;
        }

        public void setSh_thumb(String sh_thumb) {
            this.sh_thumb = sh_thumb;
        }

        public String getSh_jyfanwei() {
            return sh_jyfanwei;
        }

        public void setSh_jyfanwei(String sh_jyfanwei) {
            this.sh_jyfanwei = sh_jyfanwei;
        }

        public String getSh_one_jyfw() {
            return sh_one_jyfw;
        }

        public void setSh_one_jyfw(String sh_one_jyfw) {
            this.sh_one_jyfw = sh_one_jyfw;
        }

        public String getSh_two_jyfw() {
            return sh_two_jyfw;
        }

        public void setSh_two_jyfw(String sh_two_jyfw) {
            this.sh_two_jyfw = sh_two_jyfw;
        }

        public String getSh_three_jyfw() {
            return sh_three_jyfw;
        }

        public void setSh_three_jyfw(String sh_three_jyfw) {
            this.sh_three_jyfw = sh_three_jyfw;
        }

        public String getSh_dengji() {
            return sh_dengji;
        }

        public void setSh_dengji(String sh_dengji) {
            this.sh_dengji = sh_dengji;
        }

        public String getSh_address() {
            return sh_address;
        }

        public void setSh_address(String sh_address) {
            this.sh_address = sh_address;
        }

        public String getSh_lxren() {
            return sh_lxren;
        }

        public void setSh_lxren(String sh_lxren) {
            this.sh_lxren = sh_lxren;
        }

        public String getSh_lxfangshi() {
            return sh_lxfangshi;
        }

        public void setSh_lxfangshi(String sh_lxfangshi) {
            this.sh_lxfangshi = sh_lxfangshi;
        }

        public String getAreaid_nm() {
            return areaid_nm;
        }

        public void setAreaid_nm(String areaid_nm) {
            this.areaid_nm = areaid_nm;
        }

        /**
         * Returns the stored list itself, not a copy, so edits made through it change this bean;
         * returns null until setZutu is called.
         */
        public List<String> getZutu() {
            return zutu;
        }

        /**
         * Stores the caller's list reference, so later changes the caller makes to that list are
         * visible through getZutu.
         */
        public void setZutu(List<String> zutu) {
            this.zutu = zutu;
        }
    }
}
