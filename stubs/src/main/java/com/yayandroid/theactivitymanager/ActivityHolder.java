/** Stand-in for TheActivityManager's ActivityHolder: one tracked activity and whether it is resumed. */
package com.yayandroid.theactivitymanager;

import android.app.Activity;

public class ActivityHolder {
    private final Activity activity;
    boolean resumed;

    ActivityHolder(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
