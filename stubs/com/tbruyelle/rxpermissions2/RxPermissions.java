// Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2.RxPermissions): runtime permission requests as an RxJava 2 Observable.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

public class RxPermissions {

    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Emits one Permission per name (a repeated name is reported again): granted ones at once on
     * subscribe, the others when the activity's permission request is answered.
     */
    public Observable<Permission> requestEach(String... permissions) {
        ResultFragment fragment = null;
        List<Observable<Permission>> each = new ArrayList<>();
        List<String> ask = new ArrayList<>();
        for (String name : permissions) {
            if (ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED) {
                each.add(Observable.just(new Permission(name, true, false)));
                continue;
            }
            if (fragment == null) fragment = fragment();
            AsyncSubject<Permission> subject = fragment.pending.get(name);
            if (subject == null) {
                subject = AsyncSubject.create();
                fragment.pending.put(name, subject);
                ask.add(name);
            }
            each.add(subject);
        }
        // The request goes out here, at call time; the library asks only once the Observable is
        // subscribed.
        if (!ask.isEmpty()) fragment.ask(ask.toArray(new String[0]));
        return Observable.merge(each);
    }

    private ResultFragment fragment() {
        FragmentManager fm = activity.getSupportFragmentManager();
        ResultFragment f = (ResultFragment) fm.findFragmentByTag(TAG);
        if (f == null) {
            f = new ResultFragment();
            // Not committed now: callers may run while the fragment manager is busy (a fragment's initView).
            fm.beginTransaction().add(f, TAG).commitAllowingStateLoss();
        }
        return f;
    }

    /** A view-less fragment that receives the answer to the request (FragmentActivity routes it here). */
    public static class ResultFragment extends Fragment {

        final Map<String, AsyncSubject<Permission>> pending = new HashMap<>();
        private String[] waiting;

        void ask(String[] names) {
            if (isAdded()) requestPermissions(names, 42);
            else waiting = names;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (waiting != null) requestPermissions(waiting, 42);
            waiting = null;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // An interrupted request comes back empty: answer every waiting name with its current state.
            if (permissions.length == 0) permissions = pending.keySet().toArray(new String[0]);
            for (int i = 0; i < permissions.length; i++) {
                AsyncSubject<Permission> subject = pending.remove(permissions[i]);
                if (subject == null) continue;
                boolean granted = i < grantResults.length ? grantResults[i] == PackageManager.PERMISSION_GRANTED
                        : ContextCompat.checkSelfPermission(getActivity(), permissions[i]) == PackageManager.PERMISSION_GRANTED;
                subject.onNext(new Permission(permissions[i], granted,
                        !granted && shouldShowRequestPermissionRationale(permissions[i])));
                subject.onComplete();
            }
        }
    }
}
