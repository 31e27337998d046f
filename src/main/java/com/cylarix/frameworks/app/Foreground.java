package com.cylarix.frameworks.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells listeners when the app comes to the foreground (an activity resumes while none was
 * showing) and when it goes to the background (the last started activity stops). Counting
 * started activities keeps a switch between two activities from reading as a trip to the
 * background.
 */
public class Foreground implements Application.ActivityLifecycleCallbacks {
    public interface Listener {
        void onBecameForeground();

        void onBecameBackground();
    }

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private int started;
    private boolean foreground;

    public static Foreground init(Application application) {
        Foreground foreground = new Foreground();
        application.registerActivityLifecycleCallbacks(foreground);
        return foreground;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override public void onActivityStarted(Activity activity) {
        started++;
    }

    @Override public void onActivityResumed(Activity activity) {
        if (!foreground) {
            foreground = true;
            for (Listener l : listeners) l.onBecameForeground();
        }
    }

    @Override public void onActivityStopped(Activity activity) {
        if (started > 0) started--;
        if (started == 0 && foreground) {
            foreground = false;
            for (Listener l : listeners) l.onBecameBackground();
        }
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override public void onActivityPaused(Activity activity) {
    }

    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override public void onActivityDestroyed(Activity activity) {
    }
}
