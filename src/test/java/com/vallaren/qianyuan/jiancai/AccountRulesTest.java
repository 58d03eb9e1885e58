/*
 * Checks the order in which the login, register, forgot-password and change-password forms reject
 * bad input. Each check is asserted through the toast that a click produces. Two tests then use
 * direct backend calls to confirm that refused forms changed nothing. The last test checks that
 * saving a profile with a stale auth sends the user back to login and clears stored data.
 */
package com.vallaren.qianyuan.jiancai;

import static com.vallaren.qianyuan.jiancai.AccountTest.opened;
import static com.vallaren.qianyuan.jiancai.AccountTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.vallaren.qianyuan.jiancai.activity.ForgetPwdActivity;
import com.vallaren.qianyuan.jiancai.activity.ForgetPwdTwoActivity;
import com.vallaren.qianyuan.jiancai.activity.LoginActivity;
import com.vallaren.qianyuan.jiancai.activity.RegisterActivity;
import com.vallaren.qianyuan.jiancai.activity.UserMsgActivity;
import com.vallaren.qianyuan.jiancai.res.UrlRes;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.MyApp;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.SPUtils;

import org.junit.Test;

public class AccountRulesTest extends AppTestBase {

    @Test
    public void loginFormChecksInOrder() {
        LoginActivity login = start(LoginActivity.class);
        assertEquals("手机号码不能为空", toastOn(login, R.id.btn_login));
        type(login, R.id.et_phoneNum, "1234");
        assertEquals("密码不能为空", toastOn(login, R.id.btn_login));
        // Eleven digits starting with 12 pass the empty checks but fail the 1[3-9] pattern, so the
        // format message comes only after the password is filled.
        type(login, R.id.et_phoneNum, "12345678901");
        type(login, R.id.et_password, PASSWORD);
        assertEquals("请输入正确的手机号", toastOn(login, R.id.btn_login));
        // Idles the looper once so that a late activity start would be seen before asserting that
        // none happened.
        waitFor(() -> true);
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** Phone, password, code and repeat-password checks of the three SMS forms, then the server's refusal of a wrong code. */
    static void smsFormChecksInOrder(Activity a, String phone) {
        assertEquals("请先输入接受验证码的手机号", toastOn(a, R.id.btn_send_sms));
        type(a, R.id.et_phoneNum, "1234");
        assertEquals("请先输入正确的手机号", toastOn(a, R.id.btn_send_sms));
        // The submit button has its own empty-phone check, separate from the one on the send-code
        // button.
        type(a, R.id.et_phoneNum, "");
        assertEquals("手机号码不能为空", toastOn(a, R.id.btn_login));
        type(a, R.id.et_phoneNum, "1234");
        assertEquals("密码不能为空", toastOn(a, R.id.btn_login));
        type(a, R.id.et_password, "654321");
        assertEquals("验证码不能为空", toastOn(a, R.id.btn_login));
        type(a, R.id.et_sms_code, "000000");
        // With every field filled, the phone format is checked next. A valid phone then exposes
        // the password mismatch, and a matching repeat finally sends a request that the server
        // rejects for its code.
        assertEquals("请输入正确的手机号", toastOn(a, R.id.btn_login));
        type(a, R.id.et_phoneNum, phone);
        assertEquals("两次输入的密码不一致", toastOn(a, R.id.btn_login));
        type(a, R.id.et_again_password, "654321");
        assertEquals("验证码错误", toastOn(a, R.id.btn_login));
        // A refused submit keeps the screen open.
        assertTrue(!a.isFinishing());
    }

    @Test
    public void registerFormChecksInOrder() {
        String phone = newPhone();
        smsFormChecksInOrder(start(RegisterActivity.class), phone);
        // The refused registration created no account, so logging in with that phone fails.
        assertEquals("手机号或密码错误", call(UrlRes.HOME_URL + UrlRes.Login, "mobile", phone, "password", "654321").getString("msg"));
    }

    @Test
    public void forgotAndChangePasswordFormsCheckInOrder() {
        String phone = register();
        smsFormChecksInOrder(start(ForgetPwdActivity.class), phone);
        smsFormChecksInOrder(start(ForgetPwdTwoActivity.class), phone);
        // Neither refused form changed the password, so the original one still logs in.
        assertEquals(0, call(UrlRes.HOME_URL + UrlRes.Login, "mobile", phone, "password", PASSWORD).getIntValue("status"));
    }

    @Test
    public void status99OnUserMsgSaveReturnsToLogin() {
        String auth = loggedIn();
        MainActivity main = openMy().get();
        String name = text(main, R.id.tv_user_name);
        click(main, R.id.rl_user_msg);
        Activity edit = opened(main, UserMsgActivity.class);
        // The edit screen is prefilled with the name the My tab loaded.
        assertEquals(name, text(edit, R.id.et_user_name));
        // Replacing the stored auth makes the save request get the server's re-login reply.
        SPUtils.put(MyApp.getInstance(), "auth", "expired");
        type(edit, R.id.et_user_name, "新昵称");
        assertEquals("请重新登录", toastOn(edit, R.id.btn_save));
        opened(edit, LoginActivity.class);
        assertTrue(prefs().isEmpty());
        // The server nickname is still empty, so the refused save changed nothing.
        assertEquals("", user(auth).getString("nickname"));
    }
}
