/*
 * Checks the engineering-team path against the backend: first certification through the shop apply
 * form opened with tag 2, then editing the saved team in the team manager. Both screens are filled
 * through helpers shared with MerchantTest. Results are read back from the stored user record
 * through user(auth), and uploaded pictures are fetched by their URLs. The second test steps each
 * screen through its validation messages in order.
 */
package com.vallaren.qianyuan.jiancai;

import static com.vallaren.qianyuan.jiancai.MerchantTest.area;
import static com.vallaren.qianyuan.jiancai.MerchantTest.get;
import static com.vallaren.qianyuan.jiancai.MerchantTest.pickTeam;
import static com.vallaren.qianyuan.jiancai.MerchantTest.rules;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.vallaren.qianyuan.jiancai.activity.EngineeringTeamManagerActivity;
import com.vallaren.qianyuan.jiancai.activity.ShopsApplyActivity;
import com.vallaren.qianyuan.jiancai.res.UrlRes;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.MyApp;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.HashSet;

import backend.BackendServer;

public class TeamTest extends AppTestBase {

    /** Also on the certification path, a retried submit keeps the whole URL and three pictures are saved;
     *  an empty reply to a submit shows a message and keeps the form. */
    @Test
    public void certificationThenTeamManagementSaves() throws Exception {
        String auth = loggedIn();
        ActivityController<MainActivity> main = openMy();
        click(main.get(), R.id.ll_authentication);
        Intent i = waitStarted(main.get());
        assertEquals(ShopsApplyActivity.class.getName(), i.getComponent().getClassName());
        // Tag 2 selects the team variant of the apply form, whose title is checked once the form
        // starts.
        assertEquals(2, i.getIntExtra("tag", 0));
        // The main screen is paused while the form is on top, and it is resumed and settled before
        // the next click on it.
        main.pause();
        Activity form = start(i);
        assertEquals("工程队认证", text(form, R.id.tv_title));
        type(form, R.id.et_contacts, "王工");
        type(form, R.id.et_mobile, "13912345671");
        String team = pickTeam(form, 1);
        type(form, R.id.et_store_area, "水电安装");
        type(form, R.id.tv_industry_type, "装修");
        area(form).run();
        type(form, R.id.et_address_detail, "朝阳路2号");
        type(form, R.id.et_shops_msg, "十年经验");
        pick(form, 0xAAAAAA);
        // The first submit gets an empty reply, so the form shows the bad-data message and stays
        // open; the same filled form is reused for the next two attempts.
        assertEquals("服务器返回数据异常", replyEmpty(() -> toastOn(form, R.id.btn_apply_shops)));
        assertFalse(form.isFinishing());
        // With the backend stopped, the submit fails with the network message. Starting it again
        // only opens a new listener, so the stored data survives and the third submit succeeds and
        // finishes the form.
        BackendServer.stop();
        assertEquals("连接不到服务器了,请检查网络", toastOn(form, R.id.btn_apply_shops));
        BackendServer.start();
        assertEquals("工程队认证成功", toastOn(form, R.id.btn_apply_shops));
        assertTrue(form.isFinishing());
        JSONObject t = user(auth).getJSONObject("gcd_info");
        // Picking row 1 must save category id 2. The team name is the one pickTeam returned, and
        // the area chosen through area(form) is saved as 35.
        assertEquals(team + "|2|王工|水电安装|35", t.getString("shname") + "|" + t.getString("gcd_id") + "|"
                + t.getString("lxren") + "|" + t.getString("jyfanwei") + "|" + t.getString("areaid"));
        // The bytes served at the saved thumb URL must equal png(0xAAAAAA), the picture handed to
        // pick, so the upload keeps the picture unchanged.
        assertArrayEquals(png(0xAAAAAA), get(t.getString("thumb")));

        main.resume();
        settle();
        click(main.get(), R.id.ll_engineering_manage);
        Intent m = waitStarted(main.get());
        assertEquals(EngineeringTeamManagerActivity.class.getName(), m.getComponent().getClassName());
        Activity manager = start(m);
        // The manager fills its fields only after loading, so the test waits for the team name
        // before reading the rest; the saved area shows as 北京市北京市.
        waitFor(() -> text(manager, R.id.tv_engineering_team_name).equals(team));
        assertEquals("王工|水电安装|北京市北京市", text(manager, R.id.et_contacts) + "|"
                + text(manager, R.id.et_store_area) + "|" + text(manager, R.id.tv_address_select));
        type(manager, R.id.et_contacts, "李工");
        type(manager, R.id.et_store_area, "水电改造");
        pick(manager, 0x010101, 0x020202, 0x030303);
        assertEquals("服务器返回数据异常", replyEmpty(() -> toastOn(manager, R.id.btn_confirm_submit)));
        assertEquals("工程队认证成功", toastOn(manager, R.id.btn_confirm_submit));
        assertTrue(manager.isFinishing());
        t = user(auth).getJSONObject("gcd_info");
        assertEquals(team + "|李工|水电改造", t.getString("shname") + "|" + t.getString("lxren") + "|" + t.getString("jyfanwei"));
        // Three different pictures must give three distinct comma-separated URLs, so no picture is
        // saved twice.
        String[] thumbs = t.getString("thumb").split(",");
        assertEquals(3, new HashSet<>(Arrays.asList(thumbs)).size());
        // The URL is the failure message, so a picture that is missing names its address.
        for (String url : thumbs) assertNotNull(url, get(url));
    }

    @Test
    public void teamFormsRulesInOrder() {
        String auth = loggedIn();
        Activity a = start(ShopsApplyActivity.class, new Intent(MyApp.getInstance(), ShopsApplyActivity.class).putExtra("tag", 2));
        type(a, R.id.et_contacts, "王工");
        type(a, R.id.et_mobile, "13912345671");
        // The arguments come in threes: a message, a field id or 0, and a text or a Runnable. The
        // apply form asks for a team first, then the business scope, and this run ends on the
        // industry message.
        rules(a, R.id.btn_apply_shops,
                "请选择工程队", 0, (Runnable) () -> pickTeam(a, 0),
                "请填写经营范围", R.id.et_store_area, "水电",
                "请填写所属行业", 0, null);

        // A direct call to the certification endpoint gives this user a saved team, so the manager
        // has values to load without going through the apply form.
        call(UrlRes.HOME_URL + UrlRes.Engineering_team_Authentication, "auth", auth, "gcd_id", "1", "lxren", "王工",
                "lxfangshi", "13912345671", "jyfanwei", "水电", "hyid", "装修", "areaid", "35", "address", "a", "description", "b");
        Activity m = start(EngineeringTeamManagerActivity.class);
        waitFor(() -> text(m, R.id.et_contacts).equals("王工"));
        // All six fields are emptied so that every check below starts from an empty form.
        for (int id : new int[]{R.id.et_contacts, R.id.et_mobile, R.id.et_store_area, R.id.tv_industry_type,
                R.id.et_address_detail, R.id.et_shops_msg}) type(m, id, "");
        // The manager checks contact, mobile, mobile format, scope, industry, address and
        // description in that order. The ten-digit 1391234567 passes the empty check but fails the
        // format check, and the eleven-digit number then passes.
        rules(m, R.id.btn_confirm_submit,
                "请填写联系人姓名", R.id.et_contacts, "张工",
                "请填写手机号", R.id.et_mobile, "1391234567",
                "请输入正确的手机号", R.id.et_mobile, "13912345672",
                "请填写经营范围", R.id.et_store_area, "泥瓦",
                "请填写所属行业", R.id.tv_industry_type, "建材",
                "请填写详细地址", R.id.et_address_detail, "c",
                "请填写简单描述", R.id.et_shops_msg, "d",
                "工程队认证成功", 0, null);
        // The last, successful submit stored the new contact in the team record.
        assertEquals("张工", user(auth).getJSONObject("gcd_info").getString("lxren"));
    }
}
