/*
 * Tests message publishing: a full publish from the release tab with typed fields, a city, a
 * permission prompt and re-picked pictures, then the rejection of empty fields, then the user's
 * published list with opening and deleting. Backend state is read through mine, the user's
 * published list with the newest first. toasts returns the text of every toast shown so far, so a
 * test slices off only the ones raised by a single click.
 */
package com.vallaren.qianyuan.jiancai;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.vallaren.qianyuan.jiancai.activity.PubLishedMsgDetails;
import com.vallaren.qianyuan.jiancai.activity.ReleaseMsgManageActivity;
import com.vallaren.qianyuan.jiancai.activity.ReleaseTypeTwoActivity;
import com.vallaren.qianyuan.jiancai.fragment.MsgFragment;
import com.vallaren.qianyuan.jiancai.fragment.MyFragment;
import com.vallaren.qianyuan.jiancai.fragment.ReleaseFragment;
import com.vallaren.qianyuan.jiancai.res.UrlRes;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.MyApp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class PublishTest extends AppTestBase {

    @Test
    public void publishFromTabWithCityAndRepickedPictures() throws Exception {
        String auth = loggedIn(), title = "采购水泥" + newPhone();
        MainActivity m = start(MainActivity.class);
        // Row 1 of the release tab is 材料采购, which opens the form with releaseId "2".
        View cat = listRow(tab(m, R.id.rb_release, ReleaseFragment.class), R.id.rv_release, 1);
        assertEquals("材料采购", t(cat, R.id.tv_work_name));
        click(cat);
        Intent open = next(m);
        assertEquals("材料采购", open.getStringExtra("title"));
        assertEquals("2", open.getStringExtra("releaseId"));
        ReleaseTypeTwoActivity f = (ReleaseTypeTwoActivity) start(open);
        settle();
        assertEquals("材料采购", text(f, R.id.tv_title));
        String[] v = {title, "急需一批水泥", "水泥50吨", "张三", "13912345678"};
        // Fills the five input rows in order: title, intro, requirement, contact and phone.
        for (int i = 0; i < v.length; i++) ((TextView) listRow(f.getWindow().getDecorView(), R.id.rv_release_item, i).findViewById(R.id.ed_input)).setText(v[i]);
        RecyclerView rows = (RecyclerView) f.findViewById(R.id.rv_release_item);
        for (int i = 0; i < v.length; i++) {   // on a short screen the list scrolls and its rows are recycled
            rows.scrollToPosition(i);
            // A 30-pixel-high viewport makes each scroll recycle rows; every field must still hold
            // its text, which is then set again.
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(30, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 30);
            TextView in = rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.ed_input);
            assertEquals(v[i], in.getText().toString());
            in.setText(v[i]);
        }
        click(f, R.id.ll_select_address);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((NumberPicker) ((ViewGroup) shadowOf(picker).getView()).getChildAt(0)).setValue(1);
        click(picker.getButton(AlertDialog.BUTTON_POSITIVE));
        settle();
        assertEquals("广东省广州市", text(f, R.id.tv_select_address));
        while (shadowOf(f).getNextStartedActivityForResult() != null) ;
        click(f, R.id.up_data_img);   // the picker opens once the permissions are answered
        settle();
        ShadowActivity.PermissionsRequest ask = shadowOf(f).getLastRequestedPermission();
        // Only the permission request is started at first; the picker waits for the answer.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(f).getNextStartedActivityForResult().intent.getAction());
        assertNull(shadowOf(f).getNextStartedActivityForResult());
        shadowOf(f).grantPermissions(ask.requestedPermissions);
        // A new int array is all zeros, which equals PERMISSION_GRANTED for every permission.
        f.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[ask.requestedPermissions.length]);
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(f).getNextStartedActivityForResult().intent.getAction());
        pick(f, 2);
        assertEquals("服务器返回数据异常", replyEmpty(() -> {   // an empty upload reply shows a message
            pick(f, 4);
            return ShadowToast.getTextOfLatestToast();
        }));
        // Only the last pick is kept: the message ends with one picture whose bytes equal image 3.
        pick(f, 3);

        click(f, R.id.tv_sure);
        assertEquals("发布成功", waitToast());
        assertTrue(f.isFinishing());
        JSONObject sent = mine(auth).getJSONObject(0);
        // The server record holds every typed field and the area of the picked city.
        assertEquals(Arrays.asList(title, "急需一批水泥", "水泥50吨", "张三", "13912345678", "234"), Arrays.asList(sent.getString("title"),
                sent.getString("jianjie"), sent.getString("xuqiu"), sent.getString("lxren"), sent.getString("lxfangshi"), sent.getString("areaid")));
        JSONArray pics = sent.getJSONArray("zutu");
        assertEquals(1, pics.size());
        // The stored picture is downloaded and compared byte for byte with image 3.
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(pics.getString(0)).build()).execute()) {
            assertArrayEquals(png(3), r.body().bytes());
        }

        click(tab(m, R.id.rb_my, MyFragment.class).findViewById(R.id.ll_release_msg_manage));
        Activity list = start(next(m));
        settle();
        // The new message heads both the published list opened from the My tab and the messages
        // tab.
        assertEquals(title, t(listRow(list.getWindow().getDecorView(), R.id.release_msg_list, 0), R.id.tv_msg_title));
        assertEquals(title, t(listRow(tab(m, R.id.rb_msg, MsgFragment.class), R.id.rv_list_items, 0), R.id.tv_msg_title));
    }

    @Test
    public void emptyFieldsAreNamedInOrderAndNothingIsSent() {
        String auth = loggedIn();
        // releaseId 1 is tender, so the third field is named 招标要求.
        ReleaseTypeTwoActivity f = start(ReleaseTypeTwoActivity.class, new Intent(MyApp.getInstance(), ReleaseTypeTwoActivity.class)
                .putExtra("title", "工程招标").putExtra("releaseId", "1"));
        settle();
        // Toasts are counted first so that the sublist holds only those from this click.
        int before = toasts().size();
        click(f, R.id.tv_sure);
        // Each empty field raises its own toast, in field order, and none stops the rest.
        assertEquals(Arrays.asList("标题不能为空", "简介不能为空", "招标要求不能为空", "联系人不能为空", "联系方式不能为空"),
                toasts().subList(before, toasts().size()));
        // An intro of spaces counts as empty.
        String[] v = {"厂房招标", "   ", "钢结构"};
        for (int i = 0; i < v.length; i++) ((TextView) listRow(f.getWindow().getDecorView(), R.id.rv_release_item, i).findViewById(R.id.ed_input)).setText(v[i]);
        before = toasts().size();
        click(f, R.id.tv_sure);
        assertEquals(Arrays.asList("简介不能为空", "联系人不能为空", "联系方式不能为空"), toasts().subList(before, toasts().size()));
        settle();
        // A rejected form sends nothing to the server.
        assertEquals(0, mine(auth).size());
    }

    @Test
    public void publishedListOpensAndDeletes() {
        String auth = loggedIn(), older = "旧信息" + newPhone(), newer = "新信息" + newPhone();
        for (String title : new String[]{older, newer}) {
            call(UrlRes.HOME_URL + UrlRes.release_msg, "auth", auth, "lxid", "2", "title", title, "jianjie", "j", "xuqiu", "x",
                    "lxren", "r", "lxfangshi", "13900000000", "areaid", "234");
        }
        // Row 0 of the list is the newer message, published second.
        String id = mine(auth).getJSONObject(0).getString("id");
        MainActivity m = start(MainActivity.class);
        click(tab(m, R.id.rb_my, MyFragment.class).findViewById(R.id.ll_release_msg_manage));
        ReleaseMsgManageActivity list = (ReleaseMsgManageActivity) start(next(m));
        settle();
        View root = list.getWindow().getDecorView(), r = listRow(root, R.id.release_msg_list, 0);
        assertEquals(newer, t(r, R.id.tv_msg_title));
        click(r.findViewById(R.id.ll_msg));
        Intent open = next(list);
        assertEquals(PubLishedMsgDetails.class.getName(), open.getComponent().getClassName());
        assertEquals(id, open.getStringExtra("msgId"));
        Activity details = start(open);
        settle();
        assertEquals(newer, text(details, R.id.tv_msg_theme));

        // Deleting from the row removes the message on the server and in the list, leaving the
        // older one.
        click(r.findViewById(R.id.tv_del));
        assertEquals("删除成功", waitToast());
        settle();
        assertEquals(1, ((RecyclerView) root.findViewById(R.id.release_msg_list)).getAdapter().getItemCount());
        assertEquals(older, t(listRow(root, R.id.release_msg_list, 0), R.id.tv_msg_title));
        assertEquals(1, mine(auth).size());
        // The deleted id's details reply now carries the not-found message.
        assertEquals("信息不存在或已删除", call(UrlRes.HOME_URL + UrlRes.published_msg_details, "id", id).getString("msg"));
    }

    private static JSONArray mine(String auth) {
        return call(UrlRes.HOME_URL + UrlRes.published_msg_list, "auth", auth).getJSONArray("data");
    }

    private static List<String> toasts() {
        // Each toast's text is read from its shadow's private text field by reflection, in the
        // order the toasts were shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .map(x -> (String) ReflectionHelpers.getField(Shadow.extract(x), "text")).collect(Collectors.toList());
    }

}
