/*
 * Holds the reply about whether an item is collected: status, message and a DataBean with one int,
 * shoucang.
 */
package com.vallaren.qianyuan.jiancai.bean;

/** Reply of Is_Collection: shoucang is 1 when collected, else 0. */
public class IsCollectionBean {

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
         * An int, not a boolean, so a caller compares it with 1. It reads 0 until set, which looks
         * the same as not collected.
         */
        private int shoucang;

        public int getShoucang() {
            return shoucang;
        }

        public void setShoucang(int shoucang) {
            this.shoucang = shoucang;
        }
    }
}
