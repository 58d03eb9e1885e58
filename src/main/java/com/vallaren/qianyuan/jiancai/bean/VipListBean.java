/*
 * Holds a status, a message and a list of DataBean levels, each pairing an id with a level_name,
 * both kept as strings. The list is null when never set and may be empty, so callers need both
 * checks before iterating.
 */
package com.vallaren.qianyuan.jiancai.bean;

import java.util.List;

/** Reply of VIP_LIST (and of VIP_up): membership levels. */
public class VipListBean {

    private int status;
    private String msg;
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

    public static class DataBean {

        private String id;
        private String level_name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }
    }
}
