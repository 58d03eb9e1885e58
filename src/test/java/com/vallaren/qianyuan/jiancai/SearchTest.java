/*
 * Drives the search screen through its result list. The helpers read rows straight from the
 * adapter of the list inside the pull-to-refresh view. search types a keyword, clicks the search
 * button and waits until the adapter holds the expected number of rows. pullUp lays the list out
 * and drags it upward to ask for the next page. One test pages through goods results, opens them
 * and switches to shop search; the other checks a blank keyword and a stopped backend.
 */
package com.vallaren.qianyuan.jiancai;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.vallaren.qianyuan.jiancai.activity.ProductDetailsActivity;
import com.vallaren.qianyuan.jiancai.activity.SearchActivity;
import com.vallaren.qianyuan.jiancai.activity.ShopsDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SearchTest extends AppTestBase {

    static ListView list(SearchActivity s) {
        return ((PullToRefreshListView) s.findViewById(R.id.refresh_listView)).getRefreshableView();
    }

    static int count(SearchActivity s) {
        return list(s).getAdapter().getCount();
    }

    static View item(SearchActivity s, int pos) {
        // Builds a row view from the adapter instead of looking up a child of the list, so rows
        // that are not laid out on screen can be read too; passing null asks the adapter for a new
        // view rather than a recycled one.
        return list(s).getAdapter().getView(pos, null, list(s));
    }

    static String title(SearchActivity s, int pos) {
        return ((TextView) item(s, pos).findViewById(R.id.tv_goods_title)).getText().toString();
    }

    static void search(SearchActivity s, String keyword, int expected) {
        type(s, R.id.ed_search, keyword);
        waitFor(() -> true); // lets ButterKnife's click debounce re-enable
        click(s, R.id.tv_search);
        // Returns only once the row count matches, so callers can read titles straight after.
        waitFor(() -> count(s) == expected);
    }

    /** Drags the list up from its bottom edge, as a user pulling for more. */
    static void pullUp(SearchActivity s) {
        View ptr = s.findViewById(R.id.refresh_listView);
        ListView lv = list(s);
        for (int i = 0; i < 2; i++) {   // laid out at this size first, then scrolled to its last row
            // setSelection on count - 1 brings the last row into view, and the second measure and
            // layout apply that scroll before the drag.
            if (i == 1) lv.setSelection(lv.getCount() - 1);
            ptr.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
            ptr.layout(0, 0, 1080, 1500);
        }
        // Down at y 1400, near the bottom of the 1500-pixel view, then up 100 ms later at y 1000:
        // a 400-pixel drag toward the top at the same x. Both events go to the pull-to-refresh
        // view itself.
        long t = SystemClock.uptimeMillis();
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 1400, 0));
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 500, 1000, 0));
    }

    @Test
    public void searchGoodsTwoPagesAndShopsOpenResults() {
        loggedIn();
        MainActivity m = start(MainActivity.class);
        click(m, R.id.btn_search);
        Intent i = waitStarted(m);
        assertEquals(SearchActivity.class.getName(), i.getComponent().getClassName());
        SearchActivity s = (SearchActivity) start(i);

        // The first page holds ten matching goods. The pull below raises the count to 12, so the
        // second page adds two rows and row 11 is the last one.
        search(s, "瓷砖", 10);
        assertEquals("抛光瓷砖 800x800", title(s, 0));
        pullUp(s);
        waitFor(() -> count(s) == 12);
        assertEquals("瓷砖胶 20kg", title(s, 11));
        click(item(s, 11).findViewById(R.id.ll_product_details));
        Intent goods = shadowOf(s).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("23", goods.getStringExtra("id"));
        // a new search after paging starts at page 1 again
        search(s, "瓷砖", 10);
        assertEquals("抛光瓷砖 800x800", title(s, 0));

        // The type switch opens a popup, and row 1 of its list selects shop search, shown as 商户 on
        // the label.
        click(s, R.id.search_type);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(HomeTest.row(pop.getContentView().findViewById(R.id.rv_show), 1));
        assertEquals("商户", text(s, R.id.search_type));
        search(s, "西湖装饰", 1);
        assertEquals(View.VISIBLE, s.findViewById(R.id.refresh_listView).getVisibility());
        assertEquals("西湖装饰材料", title(s, 0));
        click(item(s, 0).findViewById(R.id.ll_product_details));
        Intent shop = shadowOf(s).getNextStartedActivity();
        assertEquals(ShopsDetailsActivity.class.getName(), shop.getComponent().getClassName());
        // Shop rows pass the shop id as shid and the picture as thump, unlike goods rows, which
        // pass id.
        assertEquals("3", shop.getStringExtra("shid"));
        assertEquals(PIC, shop.getStringExtra("thump"));
    }

    @Test
    public void emptyKeywordKeepsResultsAndNoServerShowsNetworkMessage() {
        loggedIn();
        SearchActivity s = start(SearchActivity.class);
        search(s, "瓷砖", 10);
        // A single space counts as no keyword: the screen shows the prompt toast and keeps the ten
        // earlier rows instead of clearing them.
        type(s, R.id.ed_search, " ");
        click(s, R.id.tv_search);
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        assertEquals(10, count(s));
        type(s, R.id.ed_search, "地板");
        // With the backend stopped, the next search cannot connect and the screen reports it with
        // the network toast.
        backend.BackendServer.stop();
        waitFor(() -> true);
        click(s, R.id.tv_search);
        assertEquals("连接不到服务器了,请检查网络", waitToast());
    }
}
