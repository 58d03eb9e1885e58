package com.vallaren.qianyuan.jiancai;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.vallaren.qianyuan.jiancai.activity.LoginActivity;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.MyApp;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AccountTest extends AppTestBase {

    @Test
    public void launcherOpensLogin() {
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
        assertEquals("手机号或密码错误", waitToast());

        type(login, R.id.et_password, PASSWORD);
        click(login, R.id.btn_login);
        Intent main = waitStarted(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(false, ((String) SPUtils.get(MyApp.getInstance(), "auth", "")).isEmpty());
        start(main);
    }

    @Test
    public void unreachableServerShowsNetworkMessage() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_phoneNum, newPhone());
        type(login, R.id.et_password, PASSWORD);
        backend.BackendServer.stop();
        click(login, R.id.btn_login);
        assertEquals("连接不到服务器了,请检查网络", waitToast());
    }
}
