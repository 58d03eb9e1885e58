/*
 * Holds a reply with status, message and a list of categories, each an id, name and thumb string.
 * ReleaseMsgTypeListBean and ReleaseTypeBean extend it without adding fields, so all three share
 * exactly this shape.
 */
package com.vallaren.qianyuan.jiancai.bean;

import java.util.List;

/** Reply of Engineering_team_list and Engineering_Team_One_List: team categories. */
public class EngineeringTeamListBean {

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

    /**
     * One category. The id stays a string even when it looks numeric, so comparing ids means
     * comparing strings.
     */
    public static class DataBean {

        private String id;
        private String name;
        private String thumb;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }
    }
}
