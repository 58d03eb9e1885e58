/*
 * Drives the product detail, shop detail and my-collection screens under Robolectric against the
 * server at UrlRes.HOME_URL, and checks what each screen shows and what each tap does. Each test
 * starts a screen, runs pending work with settle, then clicks views and reads the next started
 * intent, the latest toast or the latest dialog. Collection state is checked twice: on screen
 * through the button label, and on the server through collected. The private helpers at the end
 * compare a started intent's component and one extra, unwrap the share chooser, and lay a view out
 * at a fixed width of 1080 pixels.
 */
package com.vallaren.qianyuan.jiancai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.AbsListView;

import com.alibaba.fastjson.JSONArray;
import com.vallaren.qianyuan.jiancai.activity.MyCollectionActivity;
import com.vallaren.qianyuan.jiancai.activity.ProductDetailsActivity;
import com.vallaren.qianyuan.jiancai.activity.PubLishedMsgDetails;
import com.vallaren.qianyuan.jiancai.activity.ShopsDetailsActivity;
import com.vallaren.qianyuan.jiancai.fragment.MyFragment;
import com.vallaren.qianyuan.jiancai.fragment.collection.CollectionFragment1;
import com.vallaren.qianyuan.jiancai.fragment.collection.CollectionFragment2;
import com.vallaren.qianyuan.jiancai.fragment.collection.CollectionFragment3;
import com.vallaren.qianyuan.jiancai.fragment.shopsfragment.ShopsFragment1;
import com.vallaren.qianyuan.jiancai.fragment.shopsfragment.ShopsFragment2;
import com.vallaren.qianyuan.jiancai.fragment.shopsfragment.ShopsFragment3;
import com.vallaren.qianyuan.jiancai.res.UrlRes;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.MyApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;


public class DetailsTest extends AppTestBase {

    @Test
    public void productShowsCollectsDialsOpensShopAndShares() {
        String auth = loggedIn();
        ProductDetailsActivity p = start(ProductDetailsActivity.class, product("1"));
        settle();
        p.onConfigurationChanged(new Configuration(p.getResources().getConfiguration()));   // before any share
        assertEquals("抛光瓷砖 800x800", text(p, R.id.tv_goods_title));
        assertEquals("华南瓷砖城", text(p, R.id.tv_shops_name));
        assertEquals("广州市天河区建材大道1号", text(p, R.id.tv_shops_address));
        // The banner's first child is a ViewPager, and its adapter count is the number of product
        // pictures, two for this product.
        assertEquals(2, ((ViewPager) ((ViewGroup) p.findViewById(R.id.ro_goods_img)).getChildAt(0)).getAdapter().getCount());
        assertEquals("收藏", text(p, R.id.tv_collection));

        // The first tap collects. The server's list for type "2" (products, as in items below)
        // then holds xxid "1".
        click(p, R.id.tv_collection);
        assertEquals("收藏成功", waitToast());
        assertEquals("已收藏", text(p, R.id.tv_collection));
        assertEquals("1", collected(auth, "2").getJSONObject(0).getString("xxid"));

        // A second tap on the same button undoes the collect, so both the label and the server
        // list go back to their starting state.
        click(p, R.id.tv_collection);
        assertEquals("已取消收藏", waitToast());
        assertEquals("收藏", text(p, R.id.tv_collection));
        assertEquals(0, collected(auth, "2").size());

        click(p, R.id.tv_contact_business);
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // involved.
        Intent dial = next(p);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());
        click(p, R.id.tv_go_shops);
        // Opening the shop passes its id in "shid" and its picture in "thump"; the returned intent
        // makes the second check possible.
        assertEquals(PIC, assertStarted(p, ShopsDetailsActivity.class, "shid", "1").getStringExtra("thump"));

        click(p, R.id.iv_sure);
        // Item 2 of the share board shows its own toast before the chooser opens.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("QQ成功了", ShadowToast.getTextOfLatestToast());
        assertShared(p);
        click(p, R.id.iv_sure);
        // Keep the reopened board so its state can still be read after the configuration change.
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        p.onConfigurationChanged(new Configuration(p.getResources().getConfiguration()));
        assertFalse(board.isShowing());
    }

    @Test
    public void shopShowsTabsOpensGoodsDialsCollectsAndShares() {
        String auth = loggedIn();
        Intent open = new Intent(MyApp.getInstance(), ShopsDetailsActivity.class).putExtra("shid", "2").putExtra("thump", PIC);
        Robolectric.buildActivity(ShopsDetailsActivity.class, open).create().start().resume().pause().stop();   // left before the reply
        // This copy is also destroyed before its reply arrives. settle then delivers both replies
        // to the closed screens, and the test goes on only if that throws nothing.
        Robolectric.buildActivity(ShopsDetailsActivity.class, open).create().start().resume().pause().stop().destroy();
        settle();
        ShopsDetailsActivity s = start(ShopsDetailsActivity.class, open);
        settle();
        assertEquals("商户详情", text(s, R.id.tv_title));
        assertEquals("鹏城建材超市", text(s, R.id.tv_shops_name));
        assertEquals("深圳市", text(s, R.id.tv_shops_address));
        assertEquals(View.VISIBLE, s.findViewById(R.id.prove_ok).getVisibility());

        // The first tab's list holds the shop's goods. The adapter builds cell 0 directly, so no
        // layout pass is needed.
        AbsListView grid = frag(s, ShopsFragment1.class).findViewById(R.id.listView);
        ListAdapter a = grid.getAdapter();
        assertEquals(6, a.getCount());
        View cell = a.getView(0, null, grid);
        assertEquals("强化复合地板", t(cell, R.id.tv_goods_title));
        click(cell.findViewById(R.id.ll_product_details));
        // A goods cell opens the product screen with the product's id in "id".
        assertStarted(s, ProductDetailsActivity.class, "id", "7");

        // Checking a tab swaps in its fragment. settle lets the fragment attach and load before it
        // is looked up.
        s.findViewById(R.id.cb_basic_msg).performClick();
        settle();
        View info = frag(s, ShopsFragment2.class);
        assertEquals("深圳市", t(info, R.id.tv_location));
        assertEquals("深圳市南山区科技路8号", t(info, R.id.tv_address_detail));
        assertEquals("建材", t(info, R.id.tv_industry));
        assertEquals("地板,涂料,瓷砖", t(info, R.id.tv_range));
        s.findViewById(R.id.cb_contact_shop).performClick();
        settle();
        View contacts = frag(s, ShopsFragment3.class);
        assertEquals("李经理", t(contacts, R.id.tv_contacts));
        click(contacts.findViewById(R.id.tv_mobile));
        assertEquals("tel:13800000002", next(s).getDataString());

        // Collecting a shop is stored under type "1", with the shop id as xxid.
        click(s, R.id.tv_collection);
        assertEquals("收藏成功", waitToast());
        assertEquals("已收藏", text(s, R.id.tv_collection));
        assertEquals("2", collected(auth, "1").getJSONObject(0).getString("xxid"));

        click(s, R.id.iv_sure);
        // Item 0 goes straight to the chooser, with no toast checked.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertShared(s);

        ActivityController<ShopsDetailsActivity> gone = Robolectric.buildActivity(ShopsDetailsActivity.class, s.getIntent()).setup();
        settle();
        gone.get().findViewById(R.id.cb_basic_msg).performClick();
        gone.get().findViewById(R.id.cb_contact_shop).performClick();
        // Runs the two tab switches now, so both fragments start their requests before the screen
        // is torn down.
        gone.get().getSupportFragmentManager().executePendingTransactions();
        gone.pause().stop().destroy();   // the two tabs' replies come after the screen is gone
        settle();
    }

    @Test
    public void myCollectionsListEachKindAndOpenIt() {
        // newPhone gives a fresh value, so this run's message title differs from any earlier one.
        String auth = loggedIn(), title = "收藏信息" + newPhone();
        call(UrlRes.HOME_URL + UrlRes.release_msg, "auth", auth, "lxid", "3", "title", title, "jianjie", "j", "xuqiu", "x",
                "lxren", "r", "lxfangshi", "13900000000", "areaid", "234");
        // The id of the first entry in the user's published list is taken as the new message's id.
        String msgId = call(UrlRes.HOME_URL + UrlRes.published_msg_list, "auth", auth).getJSONArray("data").getJSONObject(0).getString("id");
        // Each row holds the collection type, the item id, the title expected in the list, and the
        // extra key under which the opened screen receives that id.
        String[][] items = {{"1", "3", "西湖装饰材料", "shid"}, {"2", "13", "釉面瓷砖 300x600", "id"}, {"3", msgId, title, "msgId"}};
        for (String[] i : items) call(UrlRes.HOME_URL + UrlRes.Collection, "auth", auth, "type", i[0], "xxid", i[1]);

        MainActivity m = start(MainActivity.class);
        click(tab(m, R.id.rb_my, MyFragment.class).findViewById(R.id.ll_my_collection));
        // The intent started by the My tab's collection entry is used to launch the collections
        // screen.
        MyCollectionActivity c = (MyCollectionActivity) start(next(m));
        Class<?>[] frags = {CollectionFragment1.class, CollectionFragment2.class, CollectionFragment3.class};
        Class<?>[] opens = {ShopsDetailsActivity.class, ProductDetailsActivity.class, PubLishedMsgDetails.class};
        String[] labels = {"商户收藏", "商品收藏", "信息收藏"};
        for (int i = 0; i < 3; i++) {
            ((TabLayout) c.findViewById(R.id.tab_group)).getTabAt(i).select();
            // Selecting a tab alone gives its page no size. Laying the pager out at 1080x1920 lets
            // the selected fragment's list lay out its rows.
            lay(c.findViewById(R.id.viewPager), View.MeasureSpec.EXACTLY);
            settle();
            View r = listRow(frag(c, frags[i]), R.id.rv_collection_list, 0);
            assertEquals(labels[i], ((TabLayout) c.findViewById(R.id.tab_group)).getTabAt(i).getText().toString());
            // Message rows show their title in tv_msg_title. Shop and product rows use
            // tv_goods_title.
            assertEquals(items[i][2], t(r, i == 2 ? R.id.tv_msg_title : R.id.tv_goods_title));
            click(r);
            // For example, with i = 1 this expects ProductDetailsActivity with "id" = "13".
            assertStarted(c, opens[i], items[i][3], items[i][1]);
        }
    }

    private static Intent product(String id) {
        return new Intent(MyApp.getInstance(), ProductDetailsActivity.class).putExtra("id", id);
    }

    /**
     * type selects the collection kind: "1" shops, "2" products, "3" messages. The result is the
     * server's "data" array.
     */
    private static JSONArray collected(String auth, String type) {
        return call(UrlRes.HOME_URL + UrlRes.Collection_list, "auth", auth, "type", type).getJSONArray("data");
    }

    /**
     * Reads the next intent started from the activity, checks its class and one string extra, and
     * returns it for further checks.
     */
    private static Intent assertStarted(FragmentActivity from, Class<?> cls, String key, String value) {
        Intent i = next(from);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        assertEquals(value, i.getStringExtra(key));
        return i;
    }

    private static void assertShared(FragmentActivity a) {
        // Sharing starts a chooser, and the chooser wraps the actual send intent in EXTRA_INTENT.
        Intent chooser = next(a);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(UrlRes.HOME_URL));
    }

    /**
     * Width is always exactly 1080. Height is 1920 with EXACTLY, and otherwise 0 with the given
     * mode, so UNSPECIFIED lets the view choose its own height. Layout then uses whatever height
     * was measured.
     */
    private static void lay(View v, int heightMode) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(
                heightMode == View.MeasureSpec.EXACTLY ? 1920 : 0, heightMode));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
    }

}
