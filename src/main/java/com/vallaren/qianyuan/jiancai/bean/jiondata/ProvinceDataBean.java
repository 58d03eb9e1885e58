/*
 * Top level of the picker data. Gson writes linkageid, name and childarr straight into the fields
 * by name, so no setters are needed. An object built with the two-argument constructor has a null
 * childarr, and getPickerViewText gives name as the wheel label.
 */
package com.vallaren.qianyuan.jiancai.bean.jiondata;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/** A province of res/raw/citys1 (read by Gson), with its cities. */
public class ProvinceDataBean implements IPickerViewData {

    private String linkageid;
    private String name;
    private List<CityDataBean> childarr;

    public ProvinceDataBean() {
    }

    public ProvinceDataBean(String linkageid, String name) {
        this.linkageid = linkageid;
        this.name = name;
    }

    public String getLinkageid() {
        return linkageid;
    }

    public String getName() {
        return name;
    }

    public List<CityDataBean> getChildarr() {
        return childarr;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
