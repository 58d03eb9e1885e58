/*
 * Plain holder of two public fields, type and pic, read and written directly without accessors.
 */
package com.vallaren.qianyuan.jiancai.bean;

public class MoreTypeBean {
    public int type;
    public String pic;
}
