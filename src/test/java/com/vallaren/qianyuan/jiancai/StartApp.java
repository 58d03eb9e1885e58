/*
 * Runs the app's launcher screen once against a backend and reports what it shows. It first tries
 * a socket connection to the host and port of HOME_URL, and starts the in-process backend only
 * when that fails, so a server that already answers is used as is. The launcher activity is then
 * found through the package manager, created through Robolectric and given time for its replies
 * before its view tree is read and drawn.
 */
package com.vallaren.qianyuan.jiancai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallaren.qianyuan.jiancai.res.UrlRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.net.Socket;
import java.net.URI;

import backend.BackendServer;

/**
 * Starts the app on the Robolectric host (not a test: run it by name, see README): the launcher
 * activity from the manifest, its requests answered, its visible texts printed and its screen
 * written to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        URI home = URI.create(UrlRes.HOME_URL);
        // Any failure to connect counts as no backend. The socket is closed at once, because only
        // the connect matters.
        try (Socket ignored = new Socket(home.getHost(), home.getPort())) {
            System.out.println("backend answers at " + home);
        } catch (Exception e) {
            BackendServer.start();
        }
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() takes the activity from create through resume to visible, and the launch intent
        // is passed so the activity sees the intent a launcher would send.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Twenty rounds of running the main looper's queued tasks, each followed by 100 ms of
        // sleep, give about two seconds for replies to arrive and their callbacks to run.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("screen: " + activity.getClass().getName());
        printTexts(root);
        // The decor view is measured and laid out at exactly 480 by 800 so that the drawing
        // matches a bitmap of the same size.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value of 100 is ignored. The path is relative to the
            // working directory, and the target folder must already exist.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to target/screen.png");
    }

    /**
     * Walks the tree depth-first, skipping any view that is not VISIBLE together with all its
     * children. A TextView prints its text, or its hint in brackets when the text is empty, and
     * prints nothing when it has neither.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text.length() > 0 || hint != null) {
                System.out.println("  " + view.getClass().getSimpleName() + ": " + (text.length() > 0 ? text : "[" + hint + "]"));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
