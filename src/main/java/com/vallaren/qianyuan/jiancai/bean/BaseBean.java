package com.vallaren.qianyuan.jiancai.bean;

/** Plain reply: status, msg and a string data (auth token or uploaded image URL). */
public class BaseBean {

    private int status;
    private String msg;
    /**
     * One String for every use; which meaning it has depends on the request that produced it.
     */
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
