/*
 * Holds a reply with status, message and one DataBean of three strings: gonggao, ptzsrxian and
 * jianjie. There are no lists here. A caller reads each text through getData() and then its
 * getter, checking data for null first.
 */
package com.vallaren.qianyuan.jiancai.bean;

/** Reply of Home_Show_Data: notice, hotline and introduction. */
public class HomeDataShowBean {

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

    /**
     * A flat holder. All three values are strings, and none is parsed or checked here.
     */
    public static class DataBean {

        private String gonggao;
        private String ptzsrxian;
        private String jianjie;

        public String getGonggao() {
            return gonggao;
        }

        public void setGonggao(String gonggao) {
            this.gonggao = gonggao;
        }

        public String getPtzsrxian() {
            return ptzsrxian;
        }

        public void setPtzsrxian(String ptzsrxian) {
            this.ptzsrxian = ptzsrxian;
        }

        public String getJianjie() {
            return jianjie;
        }

        public void setJianjie(String jianjie) {
            this.jianjie = jianjie;
        }
    }
}
