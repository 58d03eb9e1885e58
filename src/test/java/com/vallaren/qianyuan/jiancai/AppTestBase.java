package com.vallaren.qianyuan.jiancai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.vallaren.qianyuan.jiancai.res.UrlRes;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.MyApp;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import backend.BackendServer;
import com.sun.net.httpserver.HttpServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Runs the app on Robolectric against the stand-in backend, started in-process.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    public static final String PASSWORD = "123456";
    public static final String PIC = UrlRes.HOME_URL + "uploads/0.png";
    /**
     * Seeded from the clock, so separate runs start at different numbers.
     */
    private static final AtomicInteger NEXT_PHONE = new AtomicInteger((int) (System.nanoTime() % 90000000));

    @Before
    public void startServer() {
        // Some tests stop the server, so it is started again before every test.
        BackendServer.start();
    }

    /** Runs what is left on the main looper, such as ButterKnife's re-enabling of clicks after a tap. */
    @After
    public void idleAfterTest() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (replies are handed to it), 10 s at most. */
    public static void waitFor(BooleanSupplier condition) {
        // Replies are posted to the main looper, which Robolectric runs only when idled here.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Fails after 10 s instead of hanging.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                // Sleeps between polls so the network threads get time to answer.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Idles the main looper until the next toast shows, and returns it. */
    public static String waitToast() {
        // Counted before waiting, so a toast shown earlier is not taken for the new one.
        int before = ShadowToast.shownToastCount();
        waitFor(() -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks and returns the toast that follows, shown at once or after the reply. */
    public static String toastOn(Activity a, int id) {
        // Counted before the click, because a check that toasts at once would otherwise already be
        // in the count.
        int before = ShadowToast.shownToastCount();
        click(a, id);
        waitFor(() -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Idles until the activity starts another one, and returns that intent. */
    public static Intent waitStarted(Activity activity) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent, so it is kept in next for the caller.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Like waitStarted, passing over the permission requests that screens start. */
    public static Intent next(Activity a) {
        Intent i;
        // Permission requests are started as activities too; they are skipped so the caller gets
        // the screen's intent.
        do i = waitStarted(a); while (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(i.getAction()));
        return i;
    }

    /** Idles until every request has been answered and handled. */
    public static void settle() {
        waitFor(() -> {
            // OkGo's client is read by reflection; null means no request has been made yet.
            OkHttpClient c = ReflectionHelpers.getStaticField(OkGo.class, "client");
            // Settled only when no call is running or queued and the looper has nothing due.
            // Either check alone could miss a reply still being handed over.
            return (c == null || c.dispatcher().runningCallsCount() + c.dispatcher().queuedCallsCount() == 0)
                    && shadowOf(Looper.getMainLooper()).isIdle();
        });
    }

    /** The laid-out row of a list, once the list has it. */
    public static View listRow(View root, int listId, int pos) {
        RecyclerView rv = root.findViewById(listId);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > pos);
        // Robolectric lays out nothing by itself. A pass 1080 px wide with unbounded height
        // creates view holders for the rows up to pos.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    public static View frag(FragmentActivity a, Class<?> cls) {
        // Returns the fragment's view, not the fragment.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return f.getView();
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Switches MainActivity to a tab and returns that tab's fragment view, loaded. */
    public static View tab(MainActivity m, int button, Class<?> cls) {
        m.findViewById(button).performClick();
        settle();
        return frag(m, cls);
    }

    /** Opens MainActivity on a tab and closes it at once, so that tab's replies come after its view is gone. */
    public static void leaveTabBeforeReplies(int button) {
        // Built on its own, so destroying it leaves the caller's activities alone.
        ActivityController<MainActivity> gone = Robolectric.buildActivity(MainActivity.class).setup();
        gone.get().findViewById(button).performClick();
        // Attaches the tab's fragment so its requests go out before the activity is destroyed.
        gone.get().getSupportFragmentManager().executePendingTransactions();
        gone.pause().stop().destroy();
        // The replies now reach a fragment whose view is gone.
        settle();
    }

    /** MainActivity on the My tab, the profile loaded, earlier start requests drained. */
    public static ActivityController<MainActivity> openMy() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        c.get().findViewById(R.id.rb_my).performClick();
        // The user name shows once the profile reply has been handled.
        waitFor(() -> !text(c.get(), R.id.tv_user_name).isEmpty());
        while (shadowOf(c.get()).getNextStartedActivity() != null) ;
        return c;
    }

    public static byte[] png(int rgb) throws Exception {
        // A 3x3 black image with the given colour in the middle pixel, so different colours give
        // different files.
        BufferedImage img = new BufferedImage(3, 3, BufferedImage.TYPE_INT_RGB);
        img.setRGB(1, 1, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Picks PNGs of these colours through the app's picker (up_data_img) and waits for their uploads. */
    public static void pick(Activity a, int... colours) throws Exception {
        click(a, R.id.up_data_img);
        ShadowActivity.IntentForResult r;
        while (!Intent.ACTION_GET_CONTENT.equals((r = shadowOf(a).getNextStartedActivityForResult()).intent.getAction())) ;
        ClipData clip = null;
        for (int c : colours) {
            File f = new File(a.getCacheDir(), "pick" + c + ".png");
            Files.write(f.toPath(), png(c));
            ClipData.Item item = new ClipData.Item(Uri.fromFile(f));
            // The first file creates the ClipData and later ones are added as items, the way a
            // multi-select picker returns them.
            if (clip == null) clip = new ClipData("", new String[]{"image/png"}, item);
            else clip.addItem(item);
        }
        Intent data = new Intent();
        data.setClipData(clip);
        // Delivers the files to the activity as the picker's result.
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, data);
        settle();
    }

    public static String t(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(MyApp.getInstance(), cls));
    }

    /** Starts the activity that the intent names, as the app's startActivity would. */
    public static Activity start(Intent intent) {
        try {
            // Only explicit intents work, because the activity class is taken from the component
            // name.
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(View view) {
        assertTrue(view.performClick());
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** A fresh phone number for a new account. */
    public static String newPhone() {
        // 139 plus eight digits makes 11 in all, e.g. counter 1234 gives 13900001234.
        return "139" + String.format("%08d", NEXT_PHONE.incrementAndGet() % 100000000);
    }

    /** Calls the backend directly, as another device would; returns the reply's JSON. */
    public static JSONObject call(String url, String... keyValues) {
        FormBody.Builder form = new FormBody.Builder();
        // keyValues alternate key and value, so the count must be even.
        for (int i = 0; i < keyValues.length; i += 2) {
            form.add(keyValues[i], keyValues[i + 1]);
        }
        // A separate OkHttp client, so these calls never appear in the OkGo dispatcher that settle
        // watches.
        try (okhttp3.Response response = new OkHttpClient().newCall(
                new Request.Builder().url(url).post(form.build()).build()).execute()) {
            return JSON.parseObject(response.body().string());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Registers a new account on the backend and returns its phone number. */
    public static String register() {
        String phone = newPhone();
        // Has the backend create a code for the phone; smsCode then reads it.
        call(UrlRes.Send_SMS, "mobile", phone);
        JSONObject reply = call(UrlRes.HOME_URL + UrlRes.Register, "mobile", phone, "password", PASSWORD,
                "mobile_verify", BackendServer.smsCode(phone));
        // The reply text is the failure message, so a refused registration shows why.
        assertEquals(reply.toString(), 0, reply.getIntValue("status"));
        return phone;
    }

    /** Registers a new account and stores its login on the device, as LoginActivity and MyFragment do. */
    public static String loggedIn() {
        String phone = register();
        String auth = call(UrlRes.HOME_URL + UrlRes.Login, "mobile", phone, "password", PASSWORD).getString("data");
        // Stored as the app stores a login, so screens started next are logged in.
        SPUtils.put(MyApp.getInstance(), "auth", auth);
        SPUtils.put(MyApp.getInstance(), "userid", user(auth).getString("userid"));
        return auth;
    }

    /** Runs the step while the backend's port answers every request with 200 and an empty body; returns its result. */
    public static <T> T replyEmpty(Callable<T> step) throws Exception {
        // The backend is stopped so this server can bind its port; the finally block restarts it.
        BackendServer.stop();
        // Uses the port from UrlRes.HOME_URL, so the app's requests reach this server.
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
                URI.create(UrlRes.HOME_URL).getPort()), 0);
        s.createContext("/", x -> {
            // -1 means no body: the app sees 200 with empty content.
            x.sendResponseHeaders(200, -1);
            x.close();
        });
        s.start();
        try {
            return step.call();
        } finally {
            // Stopped with no delay, so the port is free before the backend restarts.
            s.stop(0);
            BackendServer.start();
        }
    }

    public static JSONObject user(String auth) {
        return call(UrlRes.HOME_URL + UrlRes.User_Info, "auth", auth).getJSONObject("data");
    }
}
