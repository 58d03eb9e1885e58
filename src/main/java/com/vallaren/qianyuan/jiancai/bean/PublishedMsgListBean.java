/*
 * Holds a reply listing the user's own messages: status, message and items with id, title, xuqiu
 * and inputtime. Compared with ImmediateMsgBean items, it has xuqiu where those have jianjie and
 * areaid_nm.
 */
package com.vallaren.qianyuan.jiancai.bean;

import java.util.List;

/** Reply of published_msg_list: my published messages. */
public class PublishedMsgListBean {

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

        /**
         * Every field is a string. inputtime is kept as given and is not parsed.
         */
        private String id;
        private String title;
        private String xuqiu;
        private String inputtime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getXuqiu() {
            return xuqiu;
        }

        public void setXuqiu(String xuqiu) {
            this.xuqiu = xuqiu;
        }

        public String getInputtime() {
            return inputtime;
        }

        public void setInputtime(String inputtime) {
            this.inputtime = inputtime;
        }
    }
}
