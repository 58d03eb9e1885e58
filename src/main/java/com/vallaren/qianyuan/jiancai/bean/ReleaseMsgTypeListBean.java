package com.vallaren.qianyuan.jiancai.bean;

/** Reply of Release_Msg_Type_List: categories to browse. */
public class ReleaseMsgTypeListBean extends EngineeringTeamListBean {
}
