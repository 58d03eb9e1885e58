/*
 * Tests becoming and acting as a merchant: the two application forms reached from the My tab, the
 * shop management screen, and the keyword editor. The form tests fill every field, pick pictures
 * and submit. They then confirm through the server that the user's groupid became "2" and that the
 * stored shop matches, comparing the uploaded picture bytes fetched back over HTTP. The rule tests
 * clear a form and step through it, filling one field after each expected message, which pins the
 * order of the validation messages. The static helpers wrap shop lookup, rule stepping, picker
 * dialogs, the team popup and keystroke typing.
 */
package com.vallaren.qianyuan.jiancai;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.alibaba.fastjson.JSONObject;
import com.vallaren.qianyuan.jiancai.activity.EditKeywordActivity;
import com.vallaren.qianyuan.jiancai.activity.ShopApplyTypeActivity;
import com.vallaren.qianyuan.jiancai.activity.ShopsApply1Activity;
import com.vallaren.qianyuan.jiancai.activity.ShopsApplyActivity;
import com.vallaren.qianyuan.jiancai.activity.ShopsManage;
import com.vallaren.qianyuan.jiancai.res.UrlRes;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.MyApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import backend.BackendServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class MerchantTest extends AppTestBase {

    // ---- helpers shared with TeamTest

    static JSONObject shop(String auth) {
        // A merchant's shop is looked up with the user's own userid as "shid".
        return call(UrlRes.HOME_URL + UrlRes.Shops_msg, "shid", user(auth).getString("userid")).getJSONObject("data");
    }

    /** Submits again and again: each time the next message shows, then its field is filled (a String or a Runnable). */
    static void rules(Activity a, int button, Object... msgIdValue) {
        // Arguments come in triples of message, field id and value, so i steps by 3. With eleven
        // triples there are eleven submits.
        for (int i = 0; i < msgIdValue.length; i += 3) {
            String shown = "no toast";
            try {
                // If toastOn fails its assertion, shown stays "no toast", so the mismatch is
                // reported against the expected message.
                shown = toastOn(a, button);
            } catch (AssertionError ignored) {
            }
            assertEquals(msgIdValue[i], shown);
            // A null value, used in the last triple, only checks the message. A Runnable fills a
            // field that needs a picker instead of typing.
            Object v = msgIdValue[i + 2];
            if (v instanceof Runnable) ((Runnable) v).run();
            else if (v != null) type(a, (Integer) msgIdValue[i + 1], (String) v);
        }
    }

    static byte[] get(String url) throws Exception {
        // The response is closed by try-with-resources. Any status other than 200 gives null,
        // which fails an assertArrayEquals against the expected picture.
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return r.code() == 200 ? r.body().bytes() : null;
        }
    }

    /** Confirms the latest picker dialog (its wheels as they stand). */
    static void confirmDialog() {
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        // Idling the main looper runs work the confirm button posted, so the row shows the choice
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The address row: its picker confirmed at the first province and city. */
    static Runnable area(Activity a) {
        return () -> {
            click(a, R.id.tv_address_select);
            confirmDialog();
            // The row joins province and city, and both are 北京市 at the first position.
            assertEquals("北京市北京市", text(a, R.id.tv_address_select));
        };
    }

    /** Chooses the team at this place in the popup that the team row opens; returns its name. */
    static String pickTeam(Activity a, int position) {
        click(a, R.id.tv_engineering_team_name);
        RecyclerView rv = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.rv_show);
        // Waits for the popup's team list to load, since it must hold more than position items
        // before that row can be reached.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        // Laying the list out at 480x2000 gives the chosen position a bound view holder.
        rv.layout(0, 0, 480, 2000);
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        String name = ((TextView) row.findViewById(R.id.tv_item)).getText().toString();
        click(row);
        assertEquals(name, text(a, R.id.tv_engineering_team_name));
        return name;
    }

    /** Types one character at a time, as a user does, and checks what the field keeps. */
    static void typed(Activity a, int id, String keys, String kept) {
        EditText e = a.findViewById(id);
        // The field is cleared first. Appending one character at a time lets the field's input
        // handling see each keystroke, not one whole string.
        e.setText("");
        for (char ch : keys.toCharArray()) e.append(String.valueOf(ch));
        assertEquals(kept, e.getText().toString());
    }

    /** Sets a time picker row to this date and time. */
    static void time(Activity a, int id, int y, int mo, int d, int h, int mi) {
        click(a, id);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's custom view holds a box whose first child is the date picker and whose
        // second is the time picker.
        ViewGroup box = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        ((DatePicker) box.getChildAt(0)).updateDate(y, mo, d);
        ((TimePicker) box.getChildAt(1)).setHour(h);
        ((TimePicker) box.getChildAt(1)).setMinute(mi);
        confirmDialog();
    }

    /**
     * type is the view id of the chosen type row: tv_type1 leads to ShopsApplyActivity and
     * tv_type2 to ShopsApply1Activity. Opens the My tab, taps the apply entry, then launches each
     * started intent in turn.
     */
    static Activity applyForm(int type) {
        ActivityController<MainActivity> main = openMy();
        click(main.get(), R.id.ll_shops_apply);
        Intent i = waitStarted(main.get());
        assertEquals(ShopApplyTypeActivity.class.getName(), i.getComponent().getClassName());
        Activity types = start(i);
        click(types, type);
        return start(waitStarted(types));
    }

    /** Also: after a re-pick and a failed submit, the retry stores the new picture's whole URL;
     *  an empty upload reply shows a message. */
    @Test
    public void independentApplicationMakesMerchant() throws Exception {
        // Independent application: the upload's empty-reply message, then a failed submit with the
        // server stopped, then a retry that stores the last picked picture.
        String auth = loggedIn();
        Activity form = applyForm(R.id.tv_type1);
        assertTrue(form instanceof ShopsApplyActivity);
        assertEquals(1, form.getIntent().getIntExtra("tag", 0));
        assertEquals("申请商家", text(form, R.id.tv_title));
        type(form, R.id.et_contacts, "张三");
        type(form, R.id.et_mobile, "13912345678");
        type(form, R.id.et_store_name, "张三建材");
        type(form, R.id.et_two_classify, "瓷砖,地板");
        type(form, R.id.tv_industry_type, "建材");
        area(form).run();
        type(form, R.id.et_address_detail, "建国路1号");
        type(form, R.id.et_shops_msg, "专营瓷砖");
        pick(form, 0x111111, 0x222222);
        // While the server's reply is empty, picking a picture shows the server-data error toast.
        assertEquals("服务器返回数据异常", replyEmpty(() -> {
            pick(form, 0x333333);
            return ShadowToast.getTextOfLatestToast();
        }));
        pick(form, 0xFF0000);
        // Stopping the server makes the submit fail with the connection message. After a restart,
        // the same form submits again unchanged.
        BackendServer.stop();
        assertEquals("连接不到服务器了,请检查网络", toastOn(form, R.id.btn_apply_shops));
        BackendServer.start();
        assertEquals("入驻成功，您已成为商户", toastOn(form, R.id.btn_apply_shops));
        assertTrue(form.isFinishing());

        assertEquals("2", user(auth).getString("groupid"));
        JSONObject shop = shop(auth);
        assertEquals("张三建材", shop.getString("shname"));
        assertEquals("瓷砖,地板", shop.getString("twojyfw"));
        // The independent form stores level "0", and areaid "35" comes from the area that area()
        // confirmed.
        assertEquals("0", shop.getString("dengji"));
        assertEquals("35", shop.getString("areaid"));
        // The stored thumb must download to exactly the red picture picked last, not to any
        // picture picked before it.
        assertArrayEquals(png(0xFF0000), get(shop.getString("thumb")));
    }

    /** Also: a re-pick sends only the new pictures. */
    @Test
    public void storeApplicationWithTimesMakesMerchant() throws Exception {
        // Store application: three keyword levels, opening and closing times, and a second pick
        // that replaces the first pictures.
        String auth = loggedIn();
        Activity form = applyForm(R.id.tv_type2);
        assertTrue(form instanceof ShopsApply1Activity);
        type(form, R.id.et_contacts, "李四");
        type(form, R.id.et_mobile, "13912345679");
        type(form, R.id.et_store_name, "李四门店");
        type(form, R.id.et_one_classify, "瓷砖");
        type(form, R.id.et_two_classify, "抛光砖,仿古砖");
        type(form, R.id.et_three_classify, "800x800");
        type(form, R.id.tv_industry_type, "建材");
        area(form).run();
        time(form, R.id.tv_begin_time, 2030, 0, 2, 8, 30);
        time(form, R.id.tv_end_time, 2030, 11, 31, 18, 5);
        assertEquals("2030-01-02 08:30", text(form, R.id.tv_begin_time));
        assertEquals("2030-12-31 18:05", text(form, R.id.tv_end_time));
        type(form, R.id.et_address_detail, "科技路8号");
        type(form, R.id.et_shops_msg, "门店直营");
        pick(form, 0x00FF00, 0x0000FF);
        pick(form, 0x123456);
        assertEquals("入驻成功，您已成为商户", toastOn(form, R.id.btn_apply_shops));
        assertTrue(form.isFinishing());

        assertEquals("2", user(auth).getString("groupid"));
        JSONObject shop = shop(auth);
        assertEquals("李四门店", shop.getString("shname"));
        assertEquals("瓷砖|抛光砖,仿古砖|800x800|1", shop.getString("jyfanwei") + "|" + shop.getString("twojyfw")
                + "|" + shop.getString("threejyfw") + "|" + shop.getString("dengji"));
        // clear() zeroes every field, including seconds and milliseconds, so set gives local
        // 2030-01-02 08:30:00. The server stores that instant in epoch seconds.
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2030, 0, 2, 8, 30);
        assertEquals(String.valueOf(c.getTimeInMillis() / 1000), shop.getString("start_time"));
        c.set(2030, 11, 31, 18, 5);
        assertEquals(String.valueOf(c.getTimeInMillis() / 1000), shop.getString("end_time"));
        // Only the 0x123456 picture from the second pick is stored as the thumb.
        assertArrayEquals(png(0x123456), get(shop.getString("thumb")));
    }

    /** Also: a level with no keywords yet shows its row, so it can be filled and saved. */
    @Test
    public void shopManagementEditsKeywords() {
        String auth = loggedIn();
        // Makes the user a merchant directly through the server, with the third keyword level left
        // empty.
        call(UrlRes.HOME_URL + UrlRes.shops_apply, "auth", auth, "shname", "王五建材", "jyfanwei", "瓷砖",
                "twojyfw", "抛光砖", "threejyfw", "", "dengji", "1");
        ActivityController<MainActivity> main = openMy();
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.ll_shops_manage).getVisibility());
        click(main.get(), R.id.ll_shops_manage);
        Intent i = waitStarted(main.get());
        assertEquals(ShopsManage.class.getName(), i.getComponent().getClassName());
        ActivityController<ShopsManage> manage = Robolectric.buildActivity(ShopsManage.class, i).setup();
        Activity m = manage.get();
        waitFor(() -> text(m, R.id.tv_shops_name).equals("王五建材"));
        // The empty third level still shows its label, followed by nothing.
        assertEquals("一级分类: 瓷砖\n二级分类: 抛光砖\n三级分类: ", text(m, R.id.tv_keyword));

        click(m, R.id.btn_edit_keyword);
        Intent e = waitStarted(m);
        assertEquals(EditKeywordActivity.class.getName(), e.getComponent().getClassName());
        // The editor receives the level as "tag" "1", matching dengji, and each level's keywords,
        // with three empty.
        assertEquals("1|瓷砖|抛光砖|", e.getStringExtra("tag") + "|" + e.getStringExtra("one") + "|"
                + e.getStringExtra("two") + "|" + e.getStringExtra("three"));
        // The manage screen is paused here and resumed after the edit, so the text checked at the
        // end is the one it reloads on resume.
        manage.pause();
        Activity edit = start(e);
        assertEquals("瓷砖", text(edit, R.id.et_one_classify));
        // The third row stays visible even though its value is empty, so it can be filled.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.ll_three_classify).getVisibility());
        type(edit, R.id.et_one_classify, "瓷砖,石材");
        type(edit, R.id.et_two_classify, "抛光砖,仿古砖");
        type(edit, R.id.et_three_classify, "600x600");
        assertEquals("关键词修改成功", toastOn(edit, R.id.btn_sure));
        assertTrue(edit.isFinishing());
        manage.resume();
        waitFor(() -> text(m, R.id.tv_keyword).equals("一级分类: 瓷砖,石材\n二级分类: 抛光砖,仿古砖\n三级分类: 600x600"));
    }

    @Test
    public void independentFormRulesInOrder() throws Exception {
        Activity a = start(ShopsApplyActivity.class, new Intent(MyApp.getInstance(), ShopsApplyActivity.class).putExtra("tag", 1));
        // Doubled commas collapse to one, and a full-width comma counts as a separator. After six
        // keywords (five separators) further commas are dropped, so "f,g" becomes "fg".
        typed(a, R.id.et_two_classify, "a,,b,c，d,e,f,g", "a,b,c，d,e,fg");
        // typed left text in the field, so it is cleared to start the rules from an empty form.
        type(a, R.id.et_two_classify, "");
        // Each rule shows only once the one before it is satisfied. For example, the eleven-digit
        // "12345678901" still gets the format message, while "13912345678" passes. Eight keywords
        // get the limit message, and six pass.
        rules(a, R.id.btn_apply_shops,
                "请填写联系人姓名", R.id.et_contacts, "张三",
                "请填写手机号", R.id.et_mobile, "12345678901",
                "请输入正确的手机号", R.id.et_mobile, "13912345678",
                "请填写商户名称", R.id.et_store_name, "张三建材",
                "请填写二类关键词", R.id.et_two_classify, "1,2,3,4,5,6,7,8",
                "只能输入6个关键词", R.id.et_two_classify, "1,2,3,4,5,6",
                "请填写所属行业", R.id.tv_industry_type, "建材",
                "请选择所在区域", 0, area(a),
                "请填写详细地址", R.id.et_address_detail, "建国路1号",
                "请填写简单描述", R.id.et_shops_msg, "专营瓷砖",
                "请至少选择一张图片", 0, null);
    }

    @Test
    public void storeFormRulesInOrder() {
        Activity a = start(ShopsApply1Activity.class);
        // The one and two levels stop at six keywords, mixing both comma widths. The three level
        // stops at eight, so "1,,2,…,9" keeps "1,2,3,4,5,6,7,89".
        typed(a, R.id.et_one_classify, "a,,b,c,d,e,f,g", "a,b,c,d,e,fg");
        typed(a, R.id.et_two_classify, "a，b,c，d,e，f,g", "a，b,c，d,e，fg");
        typed(a, R.id.et_three_classify, "1,,2,3,4,5,6,7,8,9", "1,2,3,4,5,6,7,89");
        for (int id : new int[]{R.id.et_one_classify, R.id.et_two_classify, R.id.et_three_classify}) type(a, id, "");
        // Here a ten-digit number gets the format message, and the three level allows up to eight
        // keywords, so ten are rejected.
        rules(a, R.id.btn_apply_shops,
                "请填写联系人姓名", R.id.et_contacts, "李四",
                "请填写手机号", R.id.et_mobile, "1391234567",
                "请输入正确的手机号", R.id.et_mobile, "13912345679",
                "请填写商户名称", R.id.et_store_name, "李四门店",
                "请填写一类关键词", R.id.et_one_classify, "1,2,3,4,5,6,7,8",
                "只能输入6个关键词", R.id.et_one_classify, "瓷砖",
                "请填写二类关键词", R.id.et_two_classify, "1，2，3，4，5，6，7，8",
                "只能输入6个关键词", R.id.et_two_classify, "抛光砖",
                "请填写三类关键词", R.id.et_three_classify, "1,2,3,4,5,6,7,8,9,10",
                "只能输入8个关键词", R.id.et_three_classify, "800x800",
                "请填写所属行业", R.id.tv_industry_type, "建材",
                "请选择所在区域", 0, area(a),
                "请填写详细地址", R.id.et_address_detail, "科技路8号",
                "请填写简单描述", R.id.et_shops_msg, "门店直营",
                "请至少选择一张图片", 0, null);
    }

    @Test
    public void keywordEditorRulesAndLimits() {
        Intent i = new Intent(MyApp.getInstance(), EditKeywordActivity.class)
                .putExtra("tag", "1").putExtra("one", "a").putExtra("two", "b").putExtra("three", "c");
        // The editor starts with all three levels shown and filled from the extras "one", "two"
        // and "three".
        Activity a = start(EditKeywordActivity.class, i);
        typed(a, R.id.et_one_classify, "a,,b,c,d,e,f,g", "a,b,c,d,e,fg");
        typed(a, R.id.et_two_classify, "a，，b，c,d，e,f,g", "a，b，c,d，e,fg");
        // Doubled full-width commas collapse too, and the three level stops after eight keywords.
        typed(a, R.id.et_three_classify, "1,2,3，，4,5,6,7,8,9", "1,2,3，4,5,6,7,89");
        for (int id : new int[]{R.id.et_one_classify, R.id.et_two_classify, R.id.et_three_classify}) type(a, id, "");
        rules(a, R.id.btn_sure,
                "请填写一类关键词", R.id.et_one_classify, "1,2,3,4,5,6,7,8",
                "只能输入6个关键词", R.id.et_one_classify, "瓷砖",
                "请填写二类关键词", R.id.et_two_classify, "1,2,3,4,5,6,7,8",
                "只能输入6个关键词", R.id.et_two_classify, "抛光砖",
                "请填写三类关键词", R.id.et_three_classify, "1,2,3,4,5,6,7,8,9,10",
                "只能输入8个关键词", 0, null);

        // With tag "0", only the second level is shown and checked, so its limit message is the
        // last step.
        Activity b = start(EditKeywordActivity.class, new Intent(i).putExtra("tag", "0").putExtra("one", "").putExtra("three", ""));
        assertEquals(View.GONE, b.findViewById(R.id.ll_one_classify).getVisibility());
        assertEquals(View.GONE, b.findViewById(R.id.ll_three_classify).getVisibility());
        type(b, R.id.et_two_classify, "");
        rules(b, R.id.btn_sure,
                "请填写二类关键词", R.id.et_two_classify, "1,2,3,4,5,6,7,8",
                "只能输入6个关键词", 0, null);
    }
}
