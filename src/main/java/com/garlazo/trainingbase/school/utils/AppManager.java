/*
 * Process-wide singleton holding a stack of Activity references. Callers push activities with
 * addActivity, and finishActivity drops the entry and finishes the activity unless it is already
 * finishing.
 */
package com.garlazo.trainingbase.school.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * 记录已打开的 Activity
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public boolean isEmpty() {
        return activityStack.isEmpty();
    }

    public void finishActivity(Activity activity) {
        activityStack.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
