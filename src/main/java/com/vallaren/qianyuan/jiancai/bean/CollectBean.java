/*
 * Holds the reply to collecting or cancelling a collection: an int status and a message string,
 * with no data payload.
 */
package com.vallaren.qianyuan.jiancai.bean;

/** Reply of Collection and Cancel_Collection. */
public class CollectBean {

    private int status;
    private String msg;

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
}
