/*
 * Tests the products tab: its category list, banner, sort popup and region picker, a category page
 * with its teams, and a team's details. The test registers a certified team in category 2 through
 * the API, then counts the certified teams in categories 1 to 5 to find an empty category and the
 * fullest one, so its assertions hold whatever other tests left on the backend. Reloads are
 * detected by adapter identity: the test waits until the list's adapter differs from the one held
 * before the action. Rows are read with HomeTest's row and rowText.
 */
package com.vallaren.qianyuan.jiancai;

import static com.vallaren.qianyuan.jiancai.HomeTest.pager;
import static com.vallaren.qianyuan.jiancai.HomeTest.row;
import static com.vallaren.qianyuan.jiancai.HomeTest.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.vallaren.qianyuan.jiancai.activity.ClassifyActivity;
import com.vallaren.qianyuan.jiancai.activity.EngineeringTeamDetailsActivity;
import com.vallaren.qianyuan.jiancai.activity.ShopsDetailsActivity;
import com.vallaren.qianyuan.jiancai.fragment.ProductFragment;
import com.vallaren.qianyuan.jiancai.res.UrlRes;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class ProductTabTest extends AppTestBase {

    static Object adapter(View v) {
        // Returned as Object because callers only compare it by identity to see whether a reply
        // replaced the adapter.
        return ((RecyclerView) v).getAdapter();
    }

    static Intent opens(Activity from, View v, Class<?> cls) {
        waitFor(() -> true); // lets ButterKnife's click debounce re-enable
        click(v);
        // Waits for the started intent and checks its target class before returning it for extras
        // checks.
        Intent next = waitStarted(from);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Opens the category's ClassifyActivity from the row of the tab's list and waits for its teams. */
    static ClassifyActivity category(MainActivity m, View list, int pos, int id) {
        // The row's ll_product_details opens the category, and the intent carries the category id
        // as a string.
        Intent i = opens(m, row(list, pos).findViewById(R.id.ll_product_details), ClassifyActivity.class);
        assertEquals(String.valueOf(id), i.getStringExtra("id"));
        ClassifyActivity c = (ClassifyActivity) start(i);
        // A team adapter appearing shows that the category's reply has arrived.
        waitFor(() -> adapter(c.findViewById(R.id.rv_list_items)) != null);
        return c;
    }

    @Test
    public void productsTabListsCategoriesReloadsAndOpensTeams() {
        String auth = loggedIn(), name = "鲁班泥瓦队" + newPhone();
        // Certifies a uniquely named team in category 2 and area 234, with PIC as its picture.
        JSONObject r = call(UrlRes.HOME_URL + UrlRes.Engineering_team_Authentication, "auth", auth, "gcd_id", "2",
                "shname", name, "lxren", "张师傅", "lxfangshi", "13900001111", "lxyouxiang", "", "areaid", "234",
                "jyfanwei", "瓷砖铺贴", "hyid", "装修", "address", "天河区", "description", "十年经验", "thumb", PIC);
        // The full reply is the failure message, so a refused certification shows the server's
        // reason.
        assertEquals(r.toString(), 0, r.getIntValue("status"));
        // Indexed by category number 1 to 5; index 0 is unused.
        int[] certified = new int[6];
        int empty = 0, top = 1; // a category in which no team (of any test) is certified, and the one with most teams
        for (int g = 1; g <= 5; g++) {
            certified[g] = call(UrlRes.HOME_URL + UrlRes.Search_Engineering_team_list, "gcd_id", "" + g).getJSONArray("data").size();
            if (certified[g] == 0) empty = g;
            // empty ends as the last category with no teams, and top as the first with the highest
            // count, because of the strict comparison; counts 3,5,0,5,0 give top 2 and empty 5.
            if (certified[g] > certified[top]) top = g;
        }
        assertTrue("a category without teams", empty > 0);

        MainActivity m = start(MainActivity.class);
        m.findViewById(R.id.rb_product).performClick();
        // A one-element array lets the lambda hand the found view out.
        View[] tab = new View[1];
        waitFor(() -> {
            for (Fragment f : m.getSupportFragmentManager().getFragments()) if (f instanceof ProductFragment) tab[0] = f.getView();
            return tab[0] != null;
        });
        View v = tab[0], list = v.findViewById(R.id.rv_list_goods), roll = v.findViewById(R.id.ro_ad_img);
        waitFor(() -> adapter(list) != null && pager(roll).getAdapter() != null);
        // Without filters the list holds all five categories, and row i holds category i+1, as the
        // index arithmetic below relies on.
        assertEquals(5, ((RecyclerView) list).getAdapter().getItemCount());
        assertEquals("泥瓦工程队", rowText(list, 1, R.id.tv_goods_title));
        assertEquals(View.GONE, v.findViewById(R.id.no_data).getVisibility());
        assertEquals(4, pager(roll).getAdapter().getCount());
        // Measuring the banner's pager gives it children, and its first child opens shop "1".
        pager(roll).measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        assertEquals("1", opens(m, pager(roll).getChildAt(0), ShopsDetailsActivity.class).getStringExtra("shid"));
        String most = rowText(list, top - 1, R.id.tv_goods_title);
        ClassifyActivity none = category(m, list, empty - 1, empty);
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.rv_list_items)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, none.findViewById(R.id.no_data).getVisibility());
        assertEquals("暂无数据", text(none, R.id.no_data));

        // After 热度排序, row 1 of the sort popup, the test waits for a new adapter and expects the
        // category with most teams on top.
        Object before = adapter(list);
        waitFor(() -> true);
        click(v.findViewById(R.id.rl_sorting));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(row(pop.findViewById(R.id.rv_show), 1));
        assertEquals("热度排序", ((TextView) v.findViewById(R.id.tv_sorting)).getText().toString());
        waitFor(() -> adapter(list) != before);
        assertEquals(most, rowText(list, 0, R.id.tv_goods_title));

        Object sorted = adapter(list);
        waitFor(() -> true);
        click(v.findViewById(R.id.rl_region));
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((NumberPicker) picker.getWindow().getDecorView().findViewWithTag(0)).setValue(1);
        click(picker.getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(() -> adapter(list) != sorted);
        assertEquals("广东省广州市", ((TextView) v.findViewById(R.id.tv_region)).getText().toString());
        assertEquals(1, ((RecyclerView) list).getAdapter().getItemCount());   // only the category certified in 广州

        // After the region filter the only row left is category 2, the one certified here.
        ClassifyActivity c = category(m, list, 0, 2);
        View teams = c.findViewById(R.id.rv_list_items);
        int at = -1;
        // Other tests' teams may share the category, so the list is scanned for this team's name;
        // the last match wins.
        for (int i = 0; i < ((RecyclerView) teams).getAdapter().getItemCount(); i++)
            if (rowText(teams, i, R.id.tv_msg_title).equals(name)) at = i;
        assertTrue("the certified team is listed", at >= 0);
        // The list shows only the city, while the details page adds the street address.
        assertEquals("地区: 广州市", rowText(teams, at, R.id.tv_msg_explain));
        Intent details = opens(c, row(teams, at), EngineeringTeamDetailsActivity.class);
        Activity d = start(details);
        assertEquals(name, text(d, R.id.tv_msg_theme));
        assertEquals("广州市天河区", text(d, R.id.tv_work_address));

        Object guangzhou = adapter(list);
        // The region click shows the same dialog again, so the earlier picker reference is set to
        // index 2.
        waitFor(() -> true);
        click(v.findViewById(R.id.rl_region));
        ((NumberPicker) picker.getWindow().getDecorView().findViewWithTag(0)).setValue(2);
        click(picker.getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(() -> adapter(list) != guangzhou);
        assertEquals("浙江省杭州市", ((TextView) v.findViewById(R.id.tv_region)).getText().toString());
        assertEquals(0, ((RecyclerView) list).getAdapter().getItemCount());   // no team certified in 杭州

        leaveTabBeforeReplies(R.id.rb_product);   // the banner and list replies come after the view is gone
    }
}
