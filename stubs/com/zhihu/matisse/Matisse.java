// Stand-in for Matisse (com.zhihu.matisse): picks images through the platform's picker and reads the result back.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    // Kept to copy picked content: Uris into the cache dir (obtainPathResult is static).
    private static Context sAppContext;
    final Activity mActivity;
    final Fragment mFragment;

    private Matisse(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
        sAppContext = (activity != null ? activity : fragment.getActivity()).getApplicationContext();
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity, null);
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(null, fragment);
    }

    /**
     * The mime types are ignored, unlike Matisse, which offers only the chosen kinds.
     */
    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this);
    }

    void startForResult(Intent intent, int requestCode) {
        if (mFragment != null) {
            mFragment.startActivityForResult(intent, requestCode);
        } else {
            mActivity.startActivityForResult(intent, requestCode);
        }
    }

    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        List<Uri> uris = obtainResult(data);
        for (int i = 0; i < uris.size(); i++) {
            paths.add(toPath(uris.get(i), i));
        }
        return paths;
    }

    /**
     * Unlike Matisse, which returns the picked files' own paths, a content Uri is copied into the
     * cache directory and the copy's path returned; a failed copy gives null.
     */
    private static String toPath(Uri uri, int index) {
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            return uri.getPath();
        }
        File file = new File(sAppContext.getCacheDir(), "picked_" + System.currentTimeMillis() + "_" + index);
        try (InputStream in = sAppContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
        return file.getAbsolutePath();
    }
}
