/*
 * Plain holder for the User_Info reply: an int status, a message string and one nested DataBean
 * with the account's fields. All of them go through getters and setters that check nothing. The
 * class fills nothing in itself, so a status never set reads 0 and any unset field, data included,
 * reads null. Readers must check data before calling its getters.
 */
package com.vallaren.qianyuan.jiancai.bean;

/** Reply of User_Info as the My tab reads it. */
public class UserIngorBean {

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
     * One account record. Every field is a String except gcd_info, so values that look numeric,
     * such as level, are never parsed or range-checked here.
     */
    public static class DataBean {

        private String userid;
        private String username;
        private String nickname;
        private String headimgurl;
        private String groupid;
        private String groupid_nm;
        private String level;
        /**
         * Typed Object, so this class fixes no shape for it; callers must check the runtime type
         * before casting it.
         */
        private Object gcd_info;

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public String getGroupid() {
            return groupid;
        }

        public void setGroupid(String groupid) {
            this.groupid = groupid;
        }

        public String getGroupid_nm() {
            return groupid_nm;
        }

        public void setGroupid_nm(String groupid_nm) {
            this.groupid_nm = groupid_nm;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public Object getGcd_info() {
            return gcd_info;
        }

        public void setGcd_info(Object gcd_info) {
            this.gcd_info = gcd_info;
        }
    }
}
