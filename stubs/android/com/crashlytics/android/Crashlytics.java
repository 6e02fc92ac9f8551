/*
 * Stand-in for the old Crashlytics SDK (a crash-reporting service, shut down): start() only logs.
 */
package com.crashlytics.android;

import android.content.Context;
import android.util.Log;

public class Crashlytics {

    public static void start(Context context) {
        Log.d("Crashlytics", "started for " + context.getPackageName());
    }
}
