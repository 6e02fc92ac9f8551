/*
 * Stand-in for Google Analytics for Android v2's EasyTracker (a reporting service, discontinued and
 * not served by any registry): it keeps the calls the old screens make and only logs them.
 */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.util.Log;

public class EasyTracker {

    private static final EasyTracker INSTANCE = new EasyTracker();

    public static EasyTracker getInstance() {
        return INSTANCE;
    }

    public static EasyTracker getTracker() {
        return INSTANCE;
    }

    public void activityStart(Activity activity) {
        Log.d("EasyTracker", "start " + activity.getClass().getSimpleName());
    }

    public void activityStop(Activity activity) {
        Log.d("EasyTracker", "stop " + activity.getClass().getSimpleName());
    }

    public void trackEvent(String category, String action, String label, Long value) {
        Log.d("EasyTracker", category + " / " + action + " / " + label);
    }
}
