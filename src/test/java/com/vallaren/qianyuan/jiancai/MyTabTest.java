/*
 * Tests the My tab and the screens reached from it: tab switching with a double back to exit, the
 * profile and merchant row, nickname editing, avatar upload, member level upgrade, the invite QR
 * code with sharing, and the customer service hotline. Each test logs in with loggedIn, opens the
 * tab through openMy, and compares what the screens show with what the backend returns through
 * call and user. Replies arrive asynchronously, so results are polled with waitFor instead of
 * being read right after a click.
 */
package com.vallaren.qianyuan.jiancai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;


import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.vallaren.qianyuan.jiancai.activity.ShopsManage;
import com.vallaren.qianyuan.jiancai.fragment.HomeFragment;
import com.vallaren.qianyuan.jiancai.fragment.MsgFragment;
import com.vallaren.qianyuan.jiancai.fragment.MyFragment;
import com.vallaren.qianyuan.jiancai.fragment.ProductFragment;
import com.vallaren.qianyuan.jiancai.fragment.ReleaseFragment;
import com.vallaren.qianyuan.jiancai.res.UrlRes;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

public class MyTabTest extends AppTestBase {

    /**
     * Base64 image bytes that are written to a file and handed back as the picked avatar.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==";

    @Test
    public void tabsShowTheirFragmentsAndSecondBackExits() {
        loggedIn();
        MainActivity main = start(MainActivity.class);
        int[] tabs = {R.id.rb_product, R.id.rb_release, R.id.rb_msg, R.id.rb_my, R.id.rb_home_page};
        Class<?>[] shown = {ProductFragment.class, ReleaseFragment.class, MsgFragment.class, MyFragment.class, HomeFragment.class};
        // Each tab is clicked in turn, and the loop waits until its fragment is the only visible
        // one before moving on.
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            Class<?> want = shown[i];
            waitFor(() -> {
                int visible = 0;
                for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                    // The wanted fragment adds 1 only if it is visible and its view is shown, and
                    // any other visible fragment adds 2, so the sum is 1 only when the wanted one
                    // alone shows; for example, the wanted one plus a lingering one gives 3.
                    if (f.isVisible()) visible += f.getClass() == want && f.getView().isShown() ? 1 : 2;
                }
                return visible == 1;
            });
        }
        // The same back event is sent twice: the first only shows the exit hint and keeps the
        // activity, and the second finishes it.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void myShowsProfileAndMerchantRowFollowsGroup() {
        String auth = loggedIn();
        MainActivity main = openMy().get();
        assertEquals(user(auth).getString("username"), text(main, R.id.tv_user_name));
        assertEquals("普通会员", text(main, R.id.vip_grade));
        // An ordinary member has no merchant row.
        assertEquals(View.GONE, main.findViewById(R.id.ll_shops_manage).getVisibility());

        // Status 0 means the merchant application was accepted, after which the merchant row is
        // expected to appear.
        assertEquals(0, call(UrlRes.HOME_URL + UrlRes.shops_apply, "auth", auth, "shname", "好运建材").getIntValue("status"));
        // A new tab instance is opened so that the profile is fetched again after the application.
        MainActivity again = openMy().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_shops_manage).getVisibility());
        click(again, R.id.ll_shops_manage);
        assertEquals(ShopsManage.class.getName(), waitStarted(again).getComponent().getClassName());
    }

    @Test
    public void editedNicknameShowsOnMy() {
        String auth = loggedIn();
        String phone = user(auth).getString("username");
        ActivityController<MainActivity> c = openMy();
        click(c.get(), R.id.rl_user_msg);
        Intent edit = waitStarted(c.get());
        // The edit screen receives the current name through the nickName extra, which is the
        // phone-number username before any edit.
        assertEquals(phone, edit.getStringExtra("nickName"));
        Activity msg = start(edit);
        assertEquals(phone, text(msg, R.id.et_user_name));
        type(msg, R.id.et_user_name, "老王建材");
        click(msg, R.id.btn_save);
        assertEquals("昵称修改成功", waitToast());
        assertTrue(msg.isFinishing());
        assertEquals("老王建材", user(auth).getString("nickname"));
        // Pausing and resuming makes the tab show the edited nickname once the profile reply
        // lands.
        c.pause().resume();
        waitFor(() -> "老王建材".equals(text(c.get(), R.id.tv_user_name)));
        c.pause().resume().pause().stop().destroy();   // the profile reply comes after the view is gone
        settle();
    }

    @Test
    public void pickedAvatarIsUploaded() throws Exception {
        String auth = loggedIn();
        String before = user(auth).getString("headimgurl");
        MainActivity main = openMy().get();
        click(main, R.id.iv_user_head);
        // Tapping the head starts a GET_CONTENT picker for a result.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File png = new File(main.getCacheDir(), "head.png");
        Files.write(png.toPath(), Base64.getDecoder().decode(PNG));
        // The picker result returns the written file's Uri; the upload is asynchronous, so the
        // next line polls until headimgurl changes.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitFor(() -> !before.equals(user(auth).getString("headimgurl")));
        assertTrue(user(auth).getString("headimgurl").endsWith(".png"));
    }

    /** Opens the level popup of UpMemberActivity and returns its laid-out list once the levels have loaded. */
    private static RecyclerView levels(Activity up) {
        // Clicking the level field opens the popup; the list is then waited on until it holds 3
        // levels and is measured 480 wide and up to 1000 tall, so that view holders exist to be
        // clicked.
        click(up, R.id.tv_engineering_team_name);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        RecyclerView rv = pop.getContentView().findViewById(R.id.rv_show);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 480, rv.getMeasuredHeight());
        return rv;
    }

    @Test
    public void vipUpgradeShowsNewLevelAndPopupStillWorks() {
        String auth = loggedIn();
        ActivityController<MainActivity> c = openMy();
        click(c.get(), R.id.vip_grade);
        Activity up = start(waitStarted(c.get()));
        // Confirming before a level is chosen only shows the prompt toast.
        click(up, R.id.btn_sure);
        assertEquals("选择会员级别", ShadowToast.getTextOfLatestToast());
        // An empty wait lets the next click on this screen go through.
        waitFor(() -> true);
        // Position 2 of the level list is 金牌会员.
        click(levels(up).findViewHolderForAdapterPosition(2).itemView);
        assertEquals("金牌会员", text(up, R.id.tv_engineering_team_name));
        click(up, R.id.btn_sure);
        assertEquals("升级成功，当前等级：金牌会员", waitToast());
        RecyclerView rv = levels(up);   // the list came before the next upgrade's reply
        // Confirming again without a new pick upgrades to the same level; the list opened above
        // stays usable after that reply.
        click(up, R.id.btn_sure);
        assertEquals("升级成功，当前等级：金牌会员", waitToast());
        click(rv.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("银牌会员", text(up, R.id.tv_engineering_team_name));
        click(up, R.id.btn_sure);
        assertEquals("升级成功，当前等级：银牌会员", waitToast());
        // The last pick, 银牌会员, is stored on the server as level "2".
        assertEquals("2", user(auth).getString("level"));
        up.finish();
        c.pause().resume();
        waitFor(() -> "银牌会员".equals(text(c.get(), R.id.vip_grade)));
    }

    @Test
    public void inviteQrCodeCarriesServerLinkAndShareIsReported() throws Exception {
        String auth = loggedIn();
        // Applying as a merchant makes the share screen open with isSh "2".
        call(UrlRes.HOME_URL + UrlRes.shops_apply, "auth", auth, "shname", "邀请建材");
        JSONObject me = user(auth);
        MainActivity main = openMy().get();
        click(main, R.id.ll_share);
        Intent open = waitStarted(main);
        assertEquals("2", open.getStringExtra("isSh"));
        Activity qr = start(open);
        ImageView iv = qr.findViewById(R.id.iv_qr_code);
        waitFor(() -> iv.getDrawable() instanceof BitmapDrawable);
        String url = call(UrlRes.HOME_URL + UrlRes.Down_App_Code).getJSONObject("data").getString("url1");
        // The QR bitmap's pixels are decoded with ZXing and must equal url1 from Down_App_Code.
        Bitmap b = ((BitmapDrawable) iv.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        assertEquals(url, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText());

        click(qr, R.id.rl_wx);
        // Sharing starts a chooser whose EXTRA_INTENT holds the send intent, and that intent's
        // text ends with the link.
        Intent send = shadowOf(qr).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(url));
        // The share is reported to the server, so the merchant's share_num, looked up with shid
        // set to its userid, reaches "1".
        waitFor(() -> "1".equals(call(UrlRes.HOME_URL + UrlRes.Shops_msg, "shid", me.getString("userid"))
                .getJSONObject("data").getString("share_num")));
        Activity early = start(new Intent(main, qr.getClass()));   // no group id yet, as before the profile loads
        waitFor(() -> ((ImageView) early.findViewById(R.id.iv_qr_code)).getDrawable() instanceof BitmapDrawable);
        click(early, R.id.rl_wx);
        backend.BackendServer.stop();   // the link never comes: a share tap does nothing
        Activity offline = start(open);
        // With the backend stopped, opening the screen shows the network error toast.
        waitFor(() -> "连接不到服务器了,请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        click(offline, R.id.rl_wx);
    }

    @Test
    public void kefuShowsAndDialsHotline() {
        loggedIn();
        MainActivity main = openMy().get();
        click(main, R.id.ll_kefu);
        Activity kefu = start(waitStarted(main));
        // The hotline shown must equal ptzsrxian from Home_Show_Data.
        String hotline = call(UrlRes.HOME_URL + UrlRes.Home_Show_Data).getJSONObject("data").getString("ptzsrxian");
        waitFor(() -> hotline.equals(text(kefu, R.id.tv_mobile)));
        click(kefu, R.id.btn_call_phone);
        Intent dial = shadowOf(kefu).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The hotline is opened with ACTION_DIAL and a tel: Uri of the same number.
        assertEquals("tel:" + hotline, dial.getDataString());
    }
}
