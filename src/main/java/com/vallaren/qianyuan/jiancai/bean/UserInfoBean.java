/*
 * Holds a user reply on three levels: the outer status and message, a DataBean, and inside it one
 * GcdInfoBean with twelve string fields. Reaching any field takes getData().getGcd_info() and then
 * its getter. Each of the two levels is null until set, so callers check both. Every value, ids
 * included, is a string, so nothing is parsed or validated here.
 */
package com.vallaren.qianyuan.jiancai.bean;

/** Reply of User_Info as the engineering team manager reads it. */
public class UserInfoBean {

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

        /**
         * The only field of DataBean, so anything else under data has no place to be stored.
         */
        private GcdInfoBean gcd_info;

        public GcdInfoBean getGcd_info() {
            return gcd_info;
        }

        public void setGcd_info(GcdInfoBean gcd_info) {
            this.gcd_info = gcd_info;
        }

        public static class GcdInfoBean {

            /**
             * The record's identifier, kept as a string.
             */
            private String gcd_id;
            private String shname;
            private String lxren;
            private String lxfangshi;
            private String jyfanwei;
            /**
             * A string id, stored without being checked against any list.
             */
            private String hyid;
            /**
             * province, area_name and areaid are three separate strings; nothing here keeps them
             * consistent with one another.
             */
            private String province;
            private String area_name;
            private String areaid;
            private String address;
            private String description;
            /**
             * A single string value, unlike ProductDetailsBean, which also holds a list next to
             * its thumb.
             */
            private String thumb;

            public String getGcd_id() {
                return gcd_id;
            }

            public void setGcd_id(String gcd_id) {
                this.gcd_id = gcd_id;
            }

            public String getShname() {
                return shname;
            }

            public void setShname(String shname) {
                this.shname = shname;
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

            public String getJyfanwei() {
                return jyfanwei;
            }

            public void setJyfanwei(String jyfanwei) {
                this.jyfanwei = jyfanwei;
            }

            public String getHyid() {
                return hyid;
            }

            public void setHyid(String hyid) {
                this.hyid = hyid;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getArea_name() {
                return area_name;
            }

            public void setArea_name(String area_name) {
                this.area_name = area_name;
            }

            public String getAreaid() {
                return areaid;
            }

            public void setAreaid(String areaid) {
                this.areaid = areaid;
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

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }
        }
    }
}
