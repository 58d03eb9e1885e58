package com.vallaren.qianyuan.jiancai.bean;

/** Reply of release_type_list: categories to publish in. */
public class ReleaseTypeBean extends EngineeringTeamListBean {
}
