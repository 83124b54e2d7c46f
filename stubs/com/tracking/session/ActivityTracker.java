package com.tracking.session;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the outside session-tracking library, which no registry serves: it only keeps
 * which activity is in the foreground, and reports nothing anywhere.
 */
public final class ActivityTracker {

    private static WeakReference<Activity> foreground = new WeakReference<>(null);

    public static void activityResumed(Activity activity) {
        foreground = new WeakReference<>(activity);
    }

    public static void activityPaused(Activity activity) {
        if (foreground.get() == activity) {
            foreground.clear();
        }
    }
}
