package com.cylarix.frameworks.app;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

/**
 * Pushes fragments into one container of an activity. Pushes gather in one transaction, each
 * replacing the shown fragment and going on the back stack, until commit().
 */
public class FragmentStack {
    private final FragmentActivity activity;
    private final int containerId;
    private FragmentTransaction transaction;

    public FragmentStack(FragmentActivity activity, int containerId) {
        this.activity = activity;
        this.containerId = containerId;
    }

    public FragmentStack push(Class<? extends Fragment> fragmentClass, String tag) {
        if (transaction == null) {
            transaction = activity.getSupportFragmentManager().beginTransaction();
        }
        Fragment fragment = Fragment.instantiate(activity, fragmentClass.getName());
        transaction.replace(containerId, fragment, tag).addToBackStack(tag);
        return this;
    }

    public void commit() {
        if (transaction != null) {
            transaction.commit();
            transaction = null;
        }
    }
}
