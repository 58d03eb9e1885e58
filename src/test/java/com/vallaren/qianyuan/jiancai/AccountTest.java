/*
 * Drives whole account flows through the real screens against the in-process backend: launch,
 * login, register, forgotten and changed password, logout and forced re-login. Each step types
 * into fields, clicks, then waits for the toast or started intent that the app produces after the
 * reply. The static helpers prefs, opened, smsForm and assertPassword are also used by
 * AccountRulesTest.
 */
package com.vallaren.qianyuan.jiancai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.vallaren.qianyuan.jiancai.activity.ForgetPwdActivity;
import com.vallaren.qianyuan.jiancai.activity.ForgetPwdTwoActivity;
import com.vallaren.qianyuan.jiancai.activity.LoginActivity;
import com.vallaren.qianyuan.jiancai.activity.RegisterActivity;
import com.vallaren.qianyuan.jiancai.res.UrlRes;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.MyApp;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

public class AccountTest extends AppTestBase {

    @Test
    public void launcherOpensLogin() {
        // The launch intent comes from the manifest, so this shows that LoginActivity is the entry
        // screen; starting it shows that it creates without error.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        start(launch);
    }

    @Test
    public void loginOpensMainAndStoresAuth() {
        String phone = register();
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_phoneNum, phone);
        type(login, R.id.et_password, "wrong1");
        click(login, R.id.btn_login);
        // A wrong password only shows the server's message and starts nothing, so the same
        // activity takes the next try.
        assertEquals("手机号或密码错误", waitToast());

        type(login, R.id.et_password, PASSWORD);
        click(login, R.id.btn_login);
        Intent main = waitStarted(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Login must have stored a non-empty auth under the key that the other screens read.
        assertEquals(false, ((String) SPUtils.get(MyApp.getInstance(), "auth", "")).isEmpty());
        start(main);
    }

    @Test
    public void unreachableServerShowsNetworkMessage() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_phoneNum, newPhone());
        type(login, R.id.et_password, PASSWORD);
        // Stopping the backend after the form is filled makes the login request fail to connect.
        backend.BackendServer.stop();
        click(login, R.id.btn_login);
        assertEquals("连接不到服务器了,请检查网络", waitToast());
    }

    @Test
    public void registerWithSmsCodeThenLogIn() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_register);
        Activity reg = opened(login, RegisterActivity.class);
        String phone = newPhone();
        smsForm(reg, phone, PASSWORD);
        assertEquals("注册成功", waitToast());
        // Success closes the register screen, which returns to the login activity that is still
        // running, so that same instance logs in next.
        assertTrue(reg.isFinishing());

        type(login, R.id.et_phoneNum, phone);
        type(login, R.id.et_password, PASSWORD);
        click(login, R.id.btn_login);
        opened(login, MainActivity.class);
    }

    @Test
    public void forgottenPasswordWithSmsCode() {
        String phone = register();
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_forget_password);
        Activity forget = opened(login, ForgetPwdActivity.class);
        smsForm(forget, phone, "654321");
        assertEquals("密码修改成功", waitToast());
        assertTrue(forget.isFinishing());
        assertPassword(phone, "654321");
    }

    @Test
    public void changePasswordFromAccountManage() {
        // loggedIn returns the auth, not the phone, so the phone is read back from the server
        // profile.
        String phone = user(loggedIn()).getString("username");
        MainActivity main = openMy().get();
        click(main, R.id.ll_account_manage);
        Activity change = opened(main, ForgetPwdTwoActivity.class);
        // The screen opened from account manage is titled as a change-password screen.
        assertEquals("修改密码", text(change, R.id.tv_title));
        smsForm(change, phone, "abcdef");
        assertEquals("密码修改成功", waitToast());
        assertTrue(change.isFinishing());
        assertPassword(phone, "abcdef");
    }

    @Test
    public void logOutAndStatus99ReturnToLogin() {
        loggedIn();
        MainActivity main = openMy().get();
        click(main, R.id.btn_exit);
        opened(main, LoginActivity.class);
        // Logout empties the whole preferences file, not just the auth.
        assertTrue(prefs().isEmpty());

        loggedIn();
        // A bad auth makes the My tab's profile request get the re-login reply.
        SPUtils.put(MyApp.getInstance(), "auth", "expired");
        main = start(MainActivity.class);
        main.findViewById(R.id.rb_my).performClick();
        assertEquals("请重新登录", waitToast());
        opened(main, LoginActivity.class);
        assertTrue(prefs().isEmpty());
    }

    static java.util.Map<String, ?> prefs() {
        // Reads the same file that SPUtils writes; mode 0 is MODE_PRIVATE.
        return MyApp.getInstance().getSharedPreferences("share_data", 0).getAll();
    }

    /** The activity that {@code from} started, checked to be {@code cls}, now started itself. */
    static Activity opened(Activity from, Class<? extends Activity> cls) {
        Intent next = waitStarted(from);
        // Fails on the wrong target before starting it, so a later assertion never runs against
        // the wrong screen.
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return start(next);
    }

    /** Fills a phone + SMS code + password form as a user does: asks for the code, reads it, submits. */
    static void smsForm(Activity a, String phone, String password) {
        type(a, R.id.et_phoneNum, phone);
        click(a, R.id.btn_send_sms);
        // The send button stays disabled after the code request succeeds, and its text then shows
        // a countdown.
        waitFor(() -> !a.findViewById(R.id.btn_send_sms).isEnabled());
        assertTrue(text(a, R.id.btn_send_sms).startsWith("已发送("));
        // The code is taken from the backend, as the user would read it from the SMS.
        type(a, R.id.et_sms_code, BackendServer.smsCode(phone));
        type(a, R.id.et_password, password);
        type(a, R.id.et_again_password, password);
        click(a, R.id.btn_login);
    }

    /**
     * The new password must log in with status 0 and the original PASSWORD must be refused, which
     * shows the change reached the server.
     */
    static void assertPassword(String phone, String password) {
        assertEquals(0, call(UrlRes.HOME_URL + UrlRes.Login, "mobile", phone, "password", password).getIntValue("status"));
        assertEquals("手机号或密码错误", call(UrlRes.HOME_URL + UrlRes.Login, "mobile", phone, "password", PASSWORD).getString("msg"));
    }
}
