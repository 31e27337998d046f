/*
 * Binds ChatActivity's two text views, tv_bl and tv_dh, to its fields mTvBl and mTvDh, and makes
 * both views call its onClick(View). unbind reverses this and may run only once.
 */
package com.quatenex.doctor.ui.workbench;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenex.doctor.R;

public class ChatActivity_ViewBinding<T extends ChatActivity> implements Unbinder {
    protected T target;

    /**
     * These hold the same views as mTvBl and mTvDh. They let unbind still reach the views after it
     * has nulled the activity's fields.
     */
    private View viewTvBl;
    private View viewTvDh;

    @UiThread
    public ChatActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each view is found once as a View and then cast to TextView for the field, so a missing
        // id or a wrong type fails at bind time.
        view = Utils.findRequiredView(source, R.id.tv_bl, "field 'mTvBl' and method 'onClick'");
        target.mTvBl = Utils.castView(view, R.id.tv_bl, "field 'mTvBl'", TextView.class);
        viewTvBl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both listeners share onClick, so the activity tells them apart by the clicked
                // view's id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dh, "field 'mTvDh' and method 'onClick'");
        target.mTvDh = Utils.castView(view, R.id.tv_dh, "field 'mTvDh'", TextView.class);
        viewTvDh = view;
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
        // unbind throws if it is called again after target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvBl = null;
        target.mTvDh = null;

        // The listeners are removed before the references are dropped, because each one captures
        // target.
        viewTvBl.setOnClickListener(null);
        viewTvBl = null;
        viewTvDh.setOnClickListener(null);
        viewTvDh = null;

        this.target = null;
    }
}
