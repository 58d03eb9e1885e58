/*
 * Holds one product reply: status, message and a DataBean that mixes product fields with shop
 * fields. title, description, thumb and zutu sit beside shid and the sh-prefixed fields in one
 * flat object, all as strings except zutu, which is a string list.
 */
package com.vallaren.qianyuan.jiancai.bean;

import java.util.List;

/** Reply of Product_details: one product with its shop. */
public class ProductDetailsBean {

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
        private String description;
        private String thumb;
        /**
         * A string. Nothing here checks that it is set before it is used as a key.
         */
        private String shid;
        private String shname;
        private String sh_address;
        private String sh_lxfangshi;
        /**
         * A list of strings, null if unset. thumb is a separate single value, so either can be
         * present without the other.
         */
        private List<String> zutu;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public String getShid() {
            return shid;
        }

        public void setShid(String shid) {
            this.shid = shid;
        }

        public String getShname() {
            return shname;
        }

        public void setShname(String shname) {
            this.shname = shname;
        }

        public String getSh_address() {
            return sh_address;
        }

        public void setSh_address(String sh_address) {
            this.sh_address = sh_address;
        }

        public String getSh_lxfangshi() {
            return sh_lxfangshi;
        }

        public void setSh_lxfangshi(String sh_lxfangshi) {
            this.sh_lxfangshi = sh_lxfangshi;
        }

        public List<String> getZutu() {
            return zutu;
        }

        public void setZutu(List<String> zutu) {
            this.zutu = zutu;
        }
    }
}
