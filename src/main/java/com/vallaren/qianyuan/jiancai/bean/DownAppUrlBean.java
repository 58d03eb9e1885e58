/*
 * Holds a reply with status, message and a nested DataBean carrying a single url1 string.
 */
package com.vallaren.qianyuan.jiancai.bean;

/** Reply of Down_App_Code: the app download link. */
public class DownAppUrlBean {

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
         * Reached through getData().getUrl1(). data is null if it was never set, so callers check
         * it before making the second call.
         */
        private String url1;

        public String getUrl1() {
            return url1;
        }

        public void setUrl1(String url1) {
            this.url1 = url1;
        }
    }
}
