/*
 * Holds one form row as three strings, key, name and placeholder, with no status or nesting. Each
 * field is null until its setter runs.
 */
package com.vallaren.qianyuan.jiancai.bean;

/** One input row of a publishing form (key, name, placeholder). */
public class FaBuLeiXingBean {

    private String key;
    private String name;
    private String placeholder;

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

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }
}
