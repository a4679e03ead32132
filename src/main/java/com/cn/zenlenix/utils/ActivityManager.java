/*
 * Keeps a static, shared list of activities in the order they were added, and lets callers finish
 * all of them, all but one, or every one whose class is not in bottomsClazz. Access goes through a
 * lazily created singleton, and every method is synchronized on it, though the list itself is
 * public. Activities are matched either by identity or by simple class name. Only popActivity
 * removes entries; the finish methods leave finished activities in the list.
 */
package com.cn.zenlenix.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.socks.library.KLog;

import java.util.LinkedList;

/**
 * <b>activity 统一管理</b>
 **/
public class ActivityManager {
    /**
     * Oldest first; add appends without checking for duplicates, so the same activity can appear
     * twice.
     */
    public static LinkedList<Activity> activities = new LinkedList<>();
    private static ActivityManager instance;
    private String TAG = getClass().getSimpleName();
    /**
     * 底部菜单 栈底 不可删除
     */
    public static Class<?>[] bottomsClazz = new Class[]{};

    private ActivityManager() {
    }

    public static synchronized ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    /**
     * 添加到栈中
     *
     * @param activity
     */
    public synchronized void add(Activity activity) {
        activities.add(activity);
        KLog.i(activity.getClass().getSimpleName() + "添加到==>ActivityManager");
    }

    /**
     * 关闭除指定Activity外的所有Activity
     *
     * @param activity
     */
    public synchronized void finishButOne(Activity activity) {
        // Compares by identity, so another instance of the same class as activity is still
        // finished.
        for (Activity act : activities) {
            if (activity != act) {
                if (act != null) {
                    act.finish();
                    KLog.i("activity 关闭：" + act.getClass().getSimpleName());
                }
            } else {
                KLog.i("activity 当前：" + act.getClass().getSimpleName());
            }
        }

    }

    /**
     *
     * 移除Activity并销毁
     *
     */
    public synchronized void popActivity(Activity activity) {
        // Calls finish only when the activity is tracked; an activity that is not in the list is
        // left running.
        if (activity != null && activities.contains(activity)) {
            activities.remove(activity);
            activity.finish();
            KLog.i(activity.getClass().getSimpleName() + " 从ActivityManager移除");
        }
    }

    /**
     * 按类名获取Activity
     *
     * @param clazz
     * @return
     */
    public synchronized Activity getCurrentActivity(String clazz) {
        if (TextUtils.isEmpty(clazz)) {
            return null;
        }
        // Returns the earliest match, so with two instances of one class the older one is
        // returned.
        for (Activity activity : activities) {
            if (activity != null && clazz.equals(activity.getClass().getSimpleName())) {
                return activity;
            }
        }
        return null;
    }

    /**
     * 关闭除指定类名外的所有Activity
     *
     * @param activity
     */
    public synchronized void finishButOne(String activity) {
        if (TextUtils.isEmpty(activity)) {
            return;
        } else {
            for (Activity act : activities) {
                if (act != null && !activity.equals(act.getClass().getSimpleName())) {
                    act.finish();
                }
            }
        }
    }

    /**
     * 关闭所有Activity
     */
    public synchronized void finishAll() {
        for (Activity activity : activities) {
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * 是否已经添加到栈中
     *
     * @param activity
     * @return
     */
    public synchronized boolean isAdded(String activity) {
        boolean isadd = false;
        for (Activity act : activities) {
            if (act.getClass().getSimpleName().equals(activity)) {
                isadd = true;
                break;
            }
        }
        return isadd;
    }

    /**
     * 删除不是 底部的ACTIVITY
     */
    public synchronized void delNotBottomActivity() {
        Boolean isbottom = false;
        // Example with bottomsClazz empty and list [A, B]: at i=0 A is popped and the list becomes
        // [B], the decrement brings i back to 0, then B is popped and the loop ends. So an empty
        // bottomsClazz finishes and removes everything.
        for (int i = 0; i < activities.size(); i++) {
            isbottom = false;
            for (int j = 0; j < bottomsClazz.length; j++) {
                // Matches bottom classes by simple name, so a class with the same name from
                // another package also counts as bottom.
                if (activities.get(i).getClass().getSimpleName().equals(bottomsClazz[j].getSimpleName())) {
                    isbottom = true;
                    break;
                }
            }
            if (!isbottom) {
                popActivity(activities.get(i));
                // 移除后下一个元素移到当前位置
                i--;
            }
        }
    }

}
