/*
 * Holds one decoded server reply about a shop: an int status, a message string and a nested
 * DataBean whose shop fields are all kept as strings. The getter and setter pairs are what
 * bean-style JSON mappers such as fastjson use to fill and read the object, so a field's accessor
 * names decide which JSON key it binds to.
 */
package com.vallaren.qianyuan.jiancai.bean;

/**
 * Every accessor only reads or writes its field, so a value that is never set stays at its Java
 * default: 0 for status, null for msg and data.
 */
public class ShopsMsgBean {

    /**
     * Numeric here, while DataBean keeps its own separate status as a String; no code in this
     * class links the two.
     */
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

    /**
     * Static nested, so it can be created without an outer ShopsMsgBean instance, which a mapper
     * needs when it builds the data object on its own.
     */
    public static class DataBean {

        private String shname;
        private String thumb;
        private String description;
        private String hyid;
        private String areaid;
        private String jyfanwei;   //经营范围
        private String address;
        private String lxren;   //联系人
        private String lxfangshi; //联系方式
        private String lxyouxiang;
        private String inputtime;
        private String shtime;
        private String hasrz;
        private String status;
        private String userid;
        /**
         * hyid_nm and areaid_nm sit beside hyid and areaid as independent strings; nothing here
         * derives one from the other, so each must be set separately.
         */
        private String hyid_nm;
        private String areaid_nm;

        /**
         * Accessor order does not follow field order; bean mappers find properties by name, so the
         * order has no effect.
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

        public String getHyid_nm() {
            return hyid_nm;
        }

        public void setHyid_nm(String hyid_nm) {
            this.hyid_nm = hyid_nm;
        }

        public String getAreaid_nm() {
            return areaid_nm;
        }

        public void setAreaid_nm(String areaid_nm) {
            this.areaid_nm = areaid_nm;
        }
    }
}
