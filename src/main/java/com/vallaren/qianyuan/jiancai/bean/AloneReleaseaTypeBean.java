/*
 * Holds one reply whose data wraps a list of SettingBean rows, each a key, name and status kept as
 * strings. Reading the rows takes two steps, getData() then getSetting(), and either step can
 * return null when that part was never set.
 */
package com.vallaren.qianyuan.jiancai.bean;

import java.util.List;

/** Reply of release_type: the form rows of a category. */
public class AloneReleaseaTypeBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Rows stay in the order they were set; nothing here sorts or filters them.
         */
        private List<SettingBean> setting;

        public List<SettingBean> getSetting() {
            return setting;
        }

        public void setSetting(List<SettingBean> setting) {
            this.setting = setting;
        }

        public static class SettingBean {

            private String key;
            private String name;
            /**
             * Per-row status, a String unlike the reply's int status. Its values are not checked
             * here.
             */
            private String status;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
