/*
 * Holds a list of DataBean records of String fields under an outer object with an int status and a
 * String msg. Both levels implement Serializable, so the whole graph can be written with Java
 * serialization. The accessors store and return values unchanged, with no checks or copies, and
 * every field is null (status is 0) until set.
 */
package com.vallaren.qianyuan.jiancai.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's shape. Adding, removing
 * or retyping a field changes it, and previously serialized instances then fail to deserialize
 * with InvalidClassException; the same holds for DataBean.
 */
public class EngineerListBean implements Serializable{

    /**
     * Stays 0 until setStatus is called. It is an int, unlike the String status inside each
     * DataBean, and the two are independent.
     */
    private int status;
    private String msg;
    /**
     * Serializing succeeds only if the List implementation stored here is itself serializable and
     * every element is. DataBean is, so an ArrayList of them works, while a list type that is not
     * serializable fails with NotSerializableException.
     */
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

    /**
     * It must stay both static and Serializable. A non-static inner class would carry a hidden
     * reference to its outer instance into every serialized element.
     */
    public static class DataBean implements Serializable{

        private String areaid;
        private String jyfanwei;
        private String shname;
        private String description;
        private String lxren;
        private String lxfangshi;
        private String lxyouxiang;
        private String shtime;
        private String inputtime;
        private String share_num;
        private String hits;
        private String hasrz;
        private String status;
        /**
         * Every scalar field is a String, so numeric or time-like content must be parsed by
         * callers, who must handle null themselves.
         */
        private String userid;
        private String dengji;
        private String gcd_id;
        private String areaid_nm;
        private String hyid;
        private String thumb;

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

        /**
         * Declared after the accessors that use it, which is legal in Java, since instance fields
         * are in scope throughout the class body. It is serialized like every other field.
         */
        private String address;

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

        /**
         * gcd_id has a plain accessor pair like the rest; nothing here ties it to any other field.
         */
        public String getGcd_id() {
            return gcd_id;
        }

        public void setGcd_id(String gcd_id) {
            this.gcd_id = gcd_id;
        }

        public String getAreaid_nm() {
            return areaid_nm;
        }

        public void setAreaid_nm(String areaid_nm) {
            this.areaid_nm = areaid_nm;
        }
    }
}
