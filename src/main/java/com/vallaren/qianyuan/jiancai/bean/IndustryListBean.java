/*
 * Holds a reply with status, message and a list of entries that carry only a name string. Because
 * an entry has no id, its name is the only value a caller can use to tell entries apart.
 */
package com.vallaren.qianyuan.jiancai.bean;

import java.util.List;

/** Reply of industry_type_list: industries. */
public class IndustryListBean {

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

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
