/*
 * Holds the home reply: status, message and one DataBean with six lists. Two item shapes cover all
 * six lists: LbtuBean carries type, glid and thumb, and GgxiaBean carries api, glid, thumb and
 * title. The other four item types only subclass one of these two, so each list has its own
 * element type while sharing the fields. Reading any list goes through getData() first, and each
 * list is null until it is set.
 */
package com.vallaren.qianyuan.jiancai.bean;

import java.util.List;

/** Reply of Home_Data: the six banner and advert lists. */
public class HomeDataBean {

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
         * Items of the LbtuBean shape. fblbtu and xxlbtu hold the same fields through subclasses.
         */
        private List<LbtuBean> lbtu;
        /**
         * Items of the GgxiaBean shape, which lbtuxia and gytjshang also use through subclasses.
         */
        private List<GgxiaBean> ggxia;
        private List<LbtuxiaBean> lbtuxia;
        private List<GytjshangBean> gytjshang;
        /**
         * Declared with its own subclass type, so a List<LbtuBean> cannot be passed to setFblbtu
         * even though the items hold the same fields.
         */
        private List<FblbtuBean> fblbtu;
        private List<XxlbtuBean> xxlbtu;

        public List<LbtuBean> getLbtu() {
            return lbtu;
        }

        public void setLbtu(List<LbtuBean> lbtu) {
            this.lbtu = lbtu;
        }

        public List<GgxiaBean> getGgxia() {
            return ggxia;
        }

        public void setGgxia(List<GgxiaBean> ggxia) {
            this.ggxia = ggxia;
        }

        public List<LbtuxiaBean> getLbtuxia() {
            return lbtuxia;
        }

        public void setLbtuxia(List<LbtuxiaBean> lbtuxia) {
            this.lbtuxia = lbtuxia;
        }

        public List<GytjshangBean> getGytjshang() {
            return gytjshang;
        }

        public void setGytjshang(List<GytjshangBean> gytjshang) {
            this.gytjshang = gytjshang;
        }

        public List<FblbtuBean> getFblbtu() {
            return fblbtu;
        }

        public void setFblbtu(List<FblbtuBean> fblbtu) {
            this.fblbtu = fblbtu;
        }

        public List<XxlbtuBean> getXxlbtu() {
            return xxlbtu;
        }

        public void setXxlbtu(List<XxlbtuBean> xxlbtu) {
            this.xxlbtu = xxlbtu;
        }

        /**
         * Base of FblbtuBean and XxlbtuBean. type and glid are plain strings whose values are not
         * checked here.
         */
        public static class LbtuBean {

            private String type;
            private String glid;
            private String thumb;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getGlid() {
                return glid;
            }

            public void setGlid(String glid) {
                this.glid = glid;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }
        }

        /**
         * Base of LbtuxiaBean and GytjshangBean. It differs from LbtuBean by having api and title
         * where LbtuBean has type.
         */
        public static class GgxiaBean {

            private String api;
            private String glid;
            private String thumb;
            private String title;

            public String getApi() {
                return api;
            }

            public void setApi(String api) {
                this.api = api;
            }

            public String getGlid() {
                return glid;
            }

            public void setGlid(String glid) {
                this.glid = glid;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Adds nothing. It gives the lbtuxia list its own element type while reusing the GgxiaBean
         * fields.
         */
        public static class LbtuxiaBean extends GgxiaBean {
        }

        /**
         * Adds nothing. gytjshang items carry api, glid, thumb and title from GgxiaBean.
         */
        public static class GytjshangBean extends GgxiaBean {
        }

        /**
         * Adds nothing. fblbtu items carry type, glid and thumb from LbtuBean.
         */
        public static class FblbtuBean extends LbtuBean {
        }

        /**
         * Adds nothing. xxlbtu items share the LbtuBean fields.
         */
        public static class XxlbtuBean extends LbtuBean {
        }
    }
}
