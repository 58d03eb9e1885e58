/*
 * Checks MainActivity's home tab. Its lists, hotline, notice, marquee and banner fill from server
 * data, and choosing another city in the picker saves that area and reloads them with fewer items.
 * Tapping list rows and a banner page each opens the matching detail screen. The static helpers
 * reach item views by laying a RecyclerView out, count adapter items, and take the ViewPager from
 * inside a RollPagerView.
 */
package com.vallaren.qianyuan.jiancai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jude.rollviewpager.RollPagerView;
import com.vallaren.qianyuan.jiancai.activity.ProductDetailsActivity;
import com.vallaren.qianyuan.jiancai.activity.ShopsDetailsActivity;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.MyApp;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

public class HomeTest extends AppTestBase {

    /** Lays the list out tall enough for every item and returns the item view at pos. */
    static View row(View list, int pos) {
        RecyclerView rv = (RecyclerView) list;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        // findViewHolderForAdapterPosition returns null for a position that was not laid out, so
        // an item out of range fails here with a NullPointerException.
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static String rowText(View rv, int pos, int id) {
        return ((TextView) row(rv, pos).findViewById(id)).getText().toString();
    }

    static int count(MainActivity m, int id) {
        RecyclerView rv = (RecyclerView) m.findViewById(id);
        // A list with no adapter yet counts as 0, so waitFor can poll before any reply has
        // arrived.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    static ViewPager pager(View roll) {
        // The RollPagerView's first child is the pager that holds the banner pages.
        return (ViewPager) ((RollPagerView) roll).getChildAt(0);
    }

    /**
     * Clicks v and checks that the next started screen is cls with value under key. Shop screens
     * must also receive the picture PIC in "thump".
     */
    static void assertOpens(MainActivity m, View v, Class<?> cls, String key, String value) {
        click(v);
        Intent next = waitStarted(m);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        assertEquals(value, next.getStringExtra(key));
        if (cls == ShopsDetailsActivity.class) assertEquals(PIC, next.getStringExtra("thump"));
    }

    @Test
    public void homeShowsServerDataAndCityReloadsAndOpensItems() throws Exception {
        loggedIn();
        MainActivity m = start(MainActivity.class);
        // Polls until the goods, shops and hotline data have all arrived from the server: 12
        // goods, 4 shops in the third shop list.
        waitFor(() -> count(m, R.id.rv_goods_list) == 12 && count(m, R.id.rv_shops_list_2) == 4
                && text(m, R.id.hotline).contains("400-800-8765"));
        assertEquals("平台招商热线 :  400-800-8765", text(m, R.id.hotline_1));
        assertTrue(text(m, R.id.tv_text_content).startsWith("本平台汇集各地建材商户"));
        // The marquee keeps its text in the private field mText, so reflection is the way to read
        // it.
        Field f = com.dalong.marqueeview.MarqueeView.class.getDeclaredField("mText");
        f.setAccessible(true);
        assertTrue(((String) f.get(m.findViewById(R.id.home_page_mv))).startsWith("欢迎来到建材商城"));
        assertEquals(5, pager(m.findViewById(R.id.ro_ad_img)).getAdapter().getCount());
        assertEquals(4, count(m, R.id.rv_shops_list));
        assertEquals(5, count(m, R.id.rv_shops_list_1));
        assertEquals("京华管业", rowText(m.findViewById(R.id.rv_shops_list_2), 3, R.id.tv_name));

        click(m, R.id.tv_address_select);
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((NumberPicker) picker.getWindow().getDecorView().findViewWithTag(0)).setValue(1);
        click(picker.getButton(AlertDialog.BUTTON_POSITIVE));
        // After the city change, the lists reload to 3 goods and 1 shop, and the banner drops to 2
        // pages.
        waitFor(() -> count(m, R.id.rv_goods_list) == 3 && count(m, R.id.rv_shops_list_2) == 1);
        assertEquals("广州市", text(m, R.id.tv_address_select));
        assertEquals("234", SPUtils.get(MyApp.getInstance(), "areId", ""));
        assertEquals(2, pager(m.findViewById(R.id.ro_ad_img)).getAdapter().getCount());
        View goods = m.findViewById(R.id.rv_goods_list);
        assertEquals("抛光瓷砖 800x800", rowText(goods, 0, R.id.tv_goods_title));
        assertEquals("木纹瓷砖 200x1000", rowText(goods, 1, R.id.tv_goods_title));

        assertOpens(m, row(m.findViewById(R.id.rv_shops_list_2), 0).findViewById(R.id.ll_shops),
                ShopsDetailsActivity.class, "shid", "1");
        assertOpens(m, row(m.findViewById(R.id.rv_shops_list), 1).findViewById(R.id.tv_item),
                ShopsDetailsActivity.class, "shid", "2");
        assertOpens(m, row(m.findViewById(R.id.rv_shops_list_1), 1).findViewById(R.id.tv_item),
                ProductDetailsActivity.class, "id", "7");
        assertOpens(m, row(goods, 2).findViewById(R.id.ll_product_details), ProductDetailsActivity.class, "id", "5");
        ViewPager banner = pager(m.findViewById(R.id.ro_ad_img));
        // ViewPager builds its page views while measuring, so this measure is what gives the
        // banner a child 0 to click.
        banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        assertOpens(m, banner.getChildAt(0), ShopsDetailsActivity.class, "shid", "1");
    }
}
