/*
 * Keeps one list of activities, newest last, guarded by synchronized methods. currentActivity
 * removes finished or destroyed activities from the top as it searches. finishAllActiivty finishes
 * each activity and empties the list.
 */
package com.brideza.mydagong.mywork.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities the app has opened, newest last (DgzsBaseActivity adds each one).
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getAppManager() {
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * The newest activity that is still open, or null.
     */
    public synchronized Activity currentActivity() {
        // Searches from the newest end and stops at the first activity still open; entries below
        // it are not checked.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity.isFinishing() || activity.isDestroyed()) {
                // Removing index i while counting down is fine because the entries still to be
                // checked, below i, keep their indices.
                activities.remove(i);
            } else {
                return activity;
            }
        }
        return null;
    }

    public synchronized void finishAllActiivty() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // After each one is asked to finish, the list is emptied, even for activities that were
        // already finishing.
        activities.clear();
    }
}
