package com.vallaren.qianyuan.jiancai;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.Fragment;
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
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class PublishTest extends AppTestBase {

    /** Runs what the test left posted (ButterKnife's click debounce re-arms itself there). */

    @Test
    public void publishFromTabWithCityAndRepickedPictures() throws Exception {
        String auth = loggedIn(), title = "采购水泥" + newPhone();
        MainActivity m = start(MainActivity.class);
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
        for (int i = 0; i < v.length; i++) ((TextView) listRow(f.getWindow().getDecorView(), R.id.rv_release_item, i).findViewById(R.id.ed_input)).setText(v[i]);
        click(f, R.id.ll_select_address);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((NumberPicker) ((ViewGroup) shadowOf(picker).getView()).getChildAt(0)).setValue(1);
        click(picker.getButton(AlertDialog.BUTTON_POSITIVE));
        settle();
        assertEquals("广东省广州市", text(f, R.id.tv_select_address));
        pick(f, 2);
        byte[] second = pick(f, 3);

        click(f, R.id.tv_sure);
        assertEquals("发布成功", waitToast());
        assertTrue(f.isFinishing());
        JSONObject sent = mine(auth).getJSONObject(0);
        assertEquals(Arrays.asList(title, "急需一批水泥", "水泥50吨", "张三", "13912345678", "234"), Arrays.asList(sent.getString("title"),
                sent.getString("jianjie"), sent.getString("xuqiu"), sent.getString("lxren"), sent.getString("lxfangshi"), sent.getString("areaid")));
        JSONArray pics = sent.getJSONArray("zutu");
        assertEquals(1, pics.size());
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(pics.getString(0)).build()).execute()) {
            assertArrayEquals(second, r.body().bytes());
        }

        click(tab(m, R.id.rb_my, MyFragment.class).findViewById(R.id.ll_release_msg_manage));
        Activity list = start(next(m));
        settle();
        assertEquals(title, t(listRow(list.getWindow().getDecorView(), R.id.release_msg_list, 0), R.id.tv_msg_title));
        assertEquals(title, t(listRow(tab(m, R.id.rb_msg, MsgFragment.class), R.id.rv_list_items, 0), R.id.tv_msg_title));
    }

    @Test
    public void emptyFieldsAreNamedInOrderAndNothingIsSent() {
        String auth = loggedIn();
        ReleaseTypeTwoActivity f = start(ReleaseTypeTwoActivity.class, new Intent(MyApp.getInstance(), ReleaseTypeTwoActivity.class)
                .putExtra("title", "工程招标").putExtra("releaseId", "1"));
        settle();
        int before = toasts().size();
        click(f, R.id.tv_sure);
        assertEquals(Arrays.asList("标题不能为空", "简介不能为空", "招标要求不能为空", "联系人不能为空", "联系方式不能为空"),
                toasts().subList(before, toasts().size()));
        String[] v = {"厂房招标", "   ", "钢结构"};
        for (int i = 0; i < v.length; i++) ((TextView) listRow(f.getWindow().getDecorView(), R.id.rv_release_item, i).findViewById(R.id.ed_input)).setText(v[i]);
        before = toasts().size();
        click(f, R.id.tv_sure);
        assertEquals(Arrays.asList("简介不能为空", "联系人不能为空", "联系方式不能为空"), toasts().subList(before, toasts().size()));
        settle();
        assertEquals(0, mine(auth).size());
    }

    @Test
    public void publishedListOpensAndDeletes() {
        String auth = loggedIn(), older = "旧信息" + newPhone(), newer = "新信息" + newPhone();
        for (String title : new String[]{older, newer}) {
            call(UrlRes.HOME_URL + UrlRes.release_msg, "auth", auth, "lxid", "2", "title", title, "jianjie", "j", "xuqiu", "x",
                    "lxren", "r", "lxfangshi", "13900000000", "areaid", "234");
        }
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

        click(r.findViewById(R.id.tv_del));
        assertEquals("删除成功", waitToast());
        settle();
        assertEquals(1, ((RecyclerView) root.findViewById(R.id.release_msg_list)).getAdapter().getItemCount());
        assertEquals(older, t(listRow(root, R.id.release_msg_list, 0), R.id.tv_msg_title));
        assertEquals(1, mine(auth).size());
        assertEquals("信息不存在或已删除", call(UrlRes.HOME_URL + UrlRes.published_msg_details, "id", id).getString("msg"));
    }

    private static JSONArray mine(String auth) {
        return call(UrlRes.HOME_URL + UrlRes.published_msg_list, "auth", auth).getJSONArray("data");
    }

    /** Answers the form's picture pick with one new PNG of the given size; returns its bytes once uploaded. */
    private static byte[] pick(Activity a, int size) throws Exception {
        click(a, R.id.up_data_img);
        ShadowActivity.IntentForResult asked;
        do asked = shadowOf(a).getNextStartedActivityForResult();
        while (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(asked.intent.getAction()));
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());
        File png = new File(a.getCacheDir(), "pick" + size + ".png");
        ImageIO.write(new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB), "png", png);
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        settle();
        return Files.readAllBytes(png.toPath());
    }

    private static List<String> toasts() {
        return shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .map(x -> (String) ReflectionHelpers.getField(Shadow.extract(x), "text")).collect(Collectors.toList());
    }

    /** Switches MainActivity to a tab and returns that tab's fragment view, loaded. */
    private static View tab(MainActivity m, int button, Class<?> cls) {
        m.findViewById(button).performClick();
        settle();
        for (Fragment f : m.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return f.getView();
        throw new AssertionError("no " + cls.getSimpleName());
    }

}
