package com.vallaren.qianyuan.jiancai.utils.oftenUtils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities (the base activities add and remove themselves) so all can be closed.
 */
public class ActivityUtils {

    private static final ActivityUtils INSTANCE = new ActivityUtils();

    /**
     * This list has no locking, so add, remove and finishAll must all run on one thread.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityUtils getActivityManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivity() {
        // Walks a copy so that removeActivity, reached through onDestroy, cannot change the list
        // mid-loop.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // Clears the list at once. A later removeActivity for an activity already gone does
        // nothing.
        activities.clear();
    }
}
