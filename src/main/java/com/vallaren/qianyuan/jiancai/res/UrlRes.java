/*
 * Holds the backend's base address and endpoint paths as string constants, with no logic. HOME_URL
 * ends in a slash, and each relative path starts with api/ and no slash, so plain concatenation
 * yields exactly one slash. For example, HOME_URL + Login gives the base followed by api/Login.
 * Send_SMS already includes HOME_URL, so prefixing it again would repeat the base.
 */
package com.vallaren.qianyuan.jiancai.res;

/**
 * The backend's address and its endpoints; every request is HOME_URL + an endpoint, except Send_SMS.
 */
public class UrlRes {
    public static final String HOME_URL = "http://127.0.0.1:8765/";
    /**
     * Both parts are literals, so this is a compile-time constant inlined into callers. A changed
     * HOME_URL reaches them only when they are recompiled.
     */
    public static final String Send_SMS = HOME_URL + "api/Send_SMS";
    public static final String Login = "api/Login";
    public static final String Register = "api/Register";
    public static final String Forfet_Pwd = "api/Forfet_Pwd";
    public static final String User_Info = "api/User_Info";
    public static final String chage_name = "api/chage_name";
    public static final String Upload_Img = "api/Upload_Img";
    public static final String Upload_head_img = "api/Upload_head_img";
    public static final String Home_Data = "api/Home_Data";
    public static final String Home_Show_Data = "api/Home_Show_Data";
    public static final String Groom_Goods_List = "api/Groom_Goods_List";
    public static final String Product_details = "api/Product_details";
    public static final String Is_Collection = "api/Is_Collection";
    public static final String Collection = "api/Collection";
    public static final String Cancel_Collection = "api/Cancel_Collection";
    /**
     * One endpoint for three reply shapes: type 1 is read as ShopsColletionListBean, type 2 as
     * GoodsCollectionListBean and type 3 as MsgCollectionListBean.
     */
    public static final String Collection_list = "api/Collection_list";
    public static final String Shops_msg = "api/Shops_msg";
    public static final String All_Goods_list = "api/All_Goods_list";
    public static final String Goods_Search_List = "api/Goods_Search_List";
    public static final String Shopss_Search_List = "api/Shopss_Search_List";
    public static final String Search_Engineering_team_list = "api/Search_Engineering_team_list";
    public static final String Engineering_team_list = "api/Engineering_team_list";
    public static final String Engineering_Team_One_List = "api/Engineering_Team_One_List";
    public static final String Engineering_team_Authentication = "api/Engineering_team_Authentication";
    public static final String shops_apply = "api/shops_apply";
    public static final String industry_type_list = "api/industry_type_list";
    public static final String Release_Msg_Type_List = "api/Release_Msg_Type_List";
    public static final String Immediate_Msg = "api/Immediate_Msg";
    public static final String release_type_list = "api/release_type_list";
    public static final String release_type = "api/release_type";
    public static final String release_msg = "api/release_msg";
    public static final String published_msg_list = "api/published_msg_list";
    public static final String published_msg_details = "api/published_msg_details";
    public static final String published_msg_del = "api/published_msg_del";
    public static final String Down_App_Code = "api/Down_App_Code";
    public static final String Edit_keyword = "api/Edit_keyword";
    /**
     * VIP_LIST and VIP_up both reply in the VipListBean shape, so one parser serves the two paths.
     */
    public static final String VIP_LIST = "api/VIP_LIST";
    public static final String VIP_up = "api/VIP_up";
}
