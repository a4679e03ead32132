package com.brideza.mydagong.mywork.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities created and not yet destroyed (BaseApplication keeps it in step).
 */
public class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** The newest activity of this class, or null. */
    public Activity findActivity(Class<?> type) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass() == type) {
                return activities.get(i);
            }
        }
        return null;
    }

    /** The activity on top, or null. */
    public Activity getActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** Finishes the activity (null is ignored). */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            finishActivity(activity);
        }
    }
}
