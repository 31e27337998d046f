/*
 * Binds PresentMannerActivity's list mLvPresentMsg and wires two more views, add and apply, to its
 * onClick(View). Those two have no fields in the activity and are kept only here so unbind can
 * detach them. Lookups throw on a missing id, and unbind throws if it has already run.
 */
package com.quatenex.doctor.ui.income;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenex.doctor.R;

public class PresentMannerActivity_ViewBinding<T extends PresentMannerActivity> implements Unbinder {
    protected T target;

    private View viewTvAddPresentManner;
    private View viewToApply;

    @UiThread
    public PresentMannerActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mLvPresentMsg = Utils.findRequiredViewAsType(source, R.id.lv_present_msg, "field 'mLvPresentMsg'", ListView.class);
        // The description names only a method, so the view is not cast or stored on target;
        // viewTvAddPresentManner is its only reference.
        view = Utils.findRequiredView(source, R.id.tv_add_present_manner, "method 'onClick'");
        viewTvAddPresentManner = view;
        // The debouncing listener passes the tapped view on, so onClick can tell add from apply,
        // and it drops a second tap that comes before the main thread has handled the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.to_apply, "method 'onClick'");
        viewToApply = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLvPresentMsg = null;

        // Both listeners are removed so the views stop holding the anonymous classes and, through
        // them, the activity.
        viewTvAddPresentManner.setOnClickListener(null);
        viewTvAddPresentManner = null;
        viewToApply.setOnClickListener(null);
        viewToApply = null;

        this.target = null;
    }
}
