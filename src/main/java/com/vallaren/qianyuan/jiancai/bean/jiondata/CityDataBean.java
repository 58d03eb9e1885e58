/*
 * Middle level of the picker data. name labels the wheel through getPickerViewText, and childarr
 * holds this city's AreaDataBean districts. The two-argument constructor leaves childarr null, so
 * callers must check it before iterating.
 */
package com.vallaren.qianyuan.jiancai.bean.jiondata;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/** A city of res/raw/citys1; its linkageid is the app's areaid. */
public class CityDataBean implements IPickerViewData {

    private String linkageid;
    private String name;
    private List<AreaDataBean> childarr;

    public CityDataBean() {
    }

    public CityDataBean(String linkageid, String name) {
        this.linkageid = linkageid;
        this.name = name;
    }

    public String getLinkageid() {
        return linkageid;
    }

    public String getName() {
        return name;
    }

    public List<AreaDataBean> getChildarr() {
        return childarr;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
