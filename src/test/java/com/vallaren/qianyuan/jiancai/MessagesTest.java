/*
 * Drives the messages tab end to end against the test backend: messages are published through
 * direct API calls, and then the UI is walked through several steps. Those steps are the region
 * picker, the category filter, the banner, a category's own list with region and sort filters, and
 * one message's details page with call and collect. The helpers msg, choose and titles serve that
 * single test: msg seeds a message and returns its id, choose sets the picker's first column and
 * confirms it, and titles reads every row title of a list. All messages are published before
 * MainActivity starts, so its first load already sees them.
 */
package com.vallaren.qianyuan.jiancai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.NumberPicker;

import com.vallaren.qianyuan.jiancai.activity.PubLishedMsgDetails;
import com.vallaren.qianyuan.jiancai.activity.ReleaseMsgTypeActivity;
import com.vallaren.qianyuan.jiancai.activity.ShopsDetailsActivity;
import com.vallaren.qianyuan.jiancai.fragment.MsgFragment;
import com.vallaren.qianyuan.jiancai.res.UrlRes;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


public class MessagesTest extends AppTestBase {

    @Test
    public void messagesTabListsCategoryFiltersDetailsAndBanner() {
        // Each title carries a fresh number from newPhone, so rows left by other tests or runs
        // never match these assertions.
        String auth = loggedIn(), n = newPhone(), need = "需求" + n, far = "远处" + n, bid = "招标" + n, latest = "最新" + n;
        // need and latest go to area 234 and far to 236, while bid is type 1 and the rest type 2,
        // so each later filter drops exactly one known message.
        msg(auth, "2", need, "234");
        msg(auth, "2", far, "236");
        msg(auth, "1", bid, "236");
        // Published last, so it is the newest; its id is checked later against the details intent
        // and the collection list.
        String id = msg(auth, "2", latest, "234");
        MainActivity m = start(MainActivity.class);
        settle();
        click(m, R.id.tv_address_select);
        choose(ShadowAlertDialog.getLatestAlertDialog());
        View v = tab(m, R.id.rb_msg, MsgFragment.class);
        // Before any category filter, the newest message heads the tab's list.
        assertEquals(latest, t(listRow(v, R.id.rv_list_items, 0), R.id.tv_msg_title));
        // rl_zhao_b narrows the list to type 1, where bid is the only message from this test.
        click(v.findViewById(R.id.rl_zhao_b));
        settle();
        assertEquals(bid, t(listRow(v, R.id.rv_list_items, 0), R.id.tv_msg_title));

        // The banner's pager is measured and laid out by hand at 1080 by 400 because no real
        // layout pass runs here, and without it the pager has no child to click.
        ViewPager banner = (ViewPager) ((ViewGroup) v.findViewById(R.id.ro_ad_img)).getChildAt(0);
        banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 1080, 400);
        banner.setCurrentItem(1, false);
        click(banner.getChildAt(0));
        Intent shop = next(m);
        assertEquals(ShopsDetailsActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("1", shop.getStringExtra("shid"));

        // Row 1 of the category list is 材料采购, which opens with lxid 2, the type of need, far and
        // latest.
        View cat = listRow(v, R.id.rv_release_item, 1);
        assertEquals("材料采购", t(cat, R.id.tv_work_name));
        click(cat);
        Intent open = next(m);
        assertEquals("2", open.getStringExtra("lxid"));
        ReleaseMsgTypeActivity c = (ReleaseMsgTypeActivity) start(open);
        settle();
        assertEquals("材料采购", text(c, R.id.tv_title));
        View root = c.getWindow().getDecorView();
        // Without a region all three type-2 messages are listed and the type-1 one is not.
        assertTrue(titles(root).containsAll(Arrays.asList(need, far, latest)));
        assertFalse(titles(root).contains(bid));
        click(c, R.id.tv_region);
        choose(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("广东省广州市", text(c, R.id.tv_region));
        assertTrue(titles(root).containsAll(Arrays.asList(need, latest)));
        // After picking the region, far in area 236 drops out while both area-234 messages stay.
        assertFalse(titles(root).contains(far));
        // The default order here does not put latest first, so the later check proves the sort
        // choice changed the order.
        assertNotEquals(latest, titles(root).get(0));
        click(c, R.id.tv_sorting);
        // The sort menu opens in its own window; WindowManagerGlobal's private mViews list is read
        // by reflection and its last entry is taken as the menu.
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        View newest = listRow(windows.get(windows.size() - 1), R.id.rv_show, 2);
        assertEquals("最新排序", t(newest, R.id.tv_item));
        click(newest);
        settle();
        assertEquals("最新排序", text(c, R.id.tv_sorting));
        View r = listRow(root, R.id.rv_list, 0);
        assertEquals(latest, t(r, R.id.tv_msg_title));

        click(r);
        Intent details = next(c);
        assertEquals(PubLishedMsgDetails.class.getName(), details.getComponent().getClassName());
        assertEquals(id, details.getStringExtra("msgId"));
        PubLishedMsgDetails d = (PubLishedMsgDetails) start(details);
        settle();
        assertEquals(latest, text(d, R.id.tv_msg_theme));
        assertEquals("广州市", text(d, R.id.tv_work_address));
        click(d, R.id.btn_call_phone);
        assertEquals("tel:13900000000", next(d).getDataString());
        click(d, R.id.tv_collection);
        assertEquals("收藏成功", waitToast());
        assertEquals("已收藏", text(d, R.id.tv_collection));
        // The collection list of type 3 holds the collected message first, matched by its xxid.
        assertEquals(id, call(UrlRes.HOME_URL + UrlRes.Collection_list, "auth", auth, "type", "3")
                .getJSONArray("data").getJSONObject(0).getString("xxid"));

        leaveTabBeforeReplies(R.id.rb_msg);   // the tab's replies come after its view is gone
    }

    /** Publishes a message as another device would; returns its id. */
    private static String msg(String auth, String lxid, String title, String areaid) {
        // Publishes a type-lxid message with fixed intro, demand, contact and phone, placed in
        // area areaid.
        call(UrlRes.HOME_URL + UrlRes.release_msg, "auth", auth, "lxid", lxid, "title", title, "jianjie", "简介", "xuqiu", "需求",
                "lxren", "联系人", "lxfangshi", "13900000000", "areaid", areaid);
        // The id is read from row 0 of the user's published list, where the newest message sits,
        // so each call returns the message it just published.
        return call(UrlRes.HOME_URL + UrlRes.published_msg_list, "auth", auth).getJSONArray("data").getJSONObject(0).getString("id");
    }

    /** Picks 广东省, 广州市 in the option picker. */
    private static void choose(AlertDialog picker) {
        ((NumberPicker) ((ViewGroup) shadowOf(picker).getView()).getChildAt(0)).setValue(1);
        // Confirming and then settling lets the list reload after the pick before the caller
        // checks it.
        click(picker.getButton(AlertDialog.BUTTON_POSITIVE));
        settle();
    }

    private static List<String> titles(View root) {
        RecyclerView rv = root.findViewById(R.id.rv_list);
        List<String> l = new ArrayList<>();
        // Loops up to the adapter's item count rather than the visible children, reading each row
        // through listRow.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) l.add(t(listRow(root, R.id.rv_list, i), R.id.tv_msg_title));
        return l;
    }

}
