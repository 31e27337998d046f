package cn.zy.framework.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** Tracks the open screens (TitleBarActivity adds and removes itself) so exit() can close them all. */
public class ActivityManager {
    private static final ActivityManager INSTANCE = new ActivityManager();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    /** The live list, oldest first. */
    public List<Activity> getActivities() {
        return activities;
    }

    public void add(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    public void exit() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
