/*
 * Leaf level of the province, city and district picker data. Gson fills linkageid and name by
 * field name, and getPickerViewText hands name to the picker wheel as its label.
 */
package com.vallaren.qianyuan.jiancai.bean.jiondata;

import com.bigkoo.pickerview.model.IPickerViewData;

/** A district of res/raw/citys1. */
public class AreaDataBean implements IPickerViewData {

    private String linkageid;
    private String name;

    public AreaDataBean() {
    }

    public AreaDataBean(String linkageid, String name) {
        this.linkageid = linkageid;
        this.name = name;
    }

    public String getLinkageid() {
        return linkageid;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
