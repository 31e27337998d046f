/**
 * Stand-in for TheActivityManager: tracks live activities, the last resumed at the end of the list.
 * Activities report themselves (onCreate/onResume/onPause/onDestroy), or every activity is tracked
 * after init(Application) (which starts a fresh list); reports are idempotent, so both may be used together.
 */
package com.yayandroid.theactivitymanager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

public class TheActivityManager {
    private static final TheActivityManager INSTANCE = new TheActivityManager();

    private final ArrayList<ActivityHolder> activities = new ArrayList<>();

    public static TheActivityManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        synchronized (this) {
            activities.clear();
        }
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { onCreate(a); }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { onResume(a); }
            @Override public void onActivityPaused(Activity a) { onPause(a); }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) { onDestroy(a); }
        });
    }

    private ActivityHolder find(Activity activity) {
        for (ActivityHolder h : activities) {
            if (h.getActivity() == activity) {
                return h;
            }
        }
        return null;
    }

    public synchronized void onCreate(Activity activity) {
        if (find(activity) == null) {
            activities.add(new ActivityHolder(activity));
        }
    }

    public synchronized void onResume(Activity activity) {
        ActivityHolder h = find(activity);
        if (h == null) {
            h = new ActivityHolder(activity);
        }
        activities.remove(h);
        activities.add(h);
        h.resumed = true;
    }

    public synchronized void onPause(Activity activity) {
        ActivityHolder h = find(activity);
        if (h != null) {
            h.resumed = false;
        }
    }

    public synchronized void onDestroy(Activity activity) {
        activities.remove(find(activity));
    }

    /** The resumed activity on top, or null when none is resumed. */
    public synchronized Activity getCurrentActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).resumed) {
                return activities.get(i).getActivity();
            }
        }
        return null;
    }
}
