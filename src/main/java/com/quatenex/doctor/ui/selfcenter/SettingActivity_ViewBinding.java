/*
 * Wires three views of SettingActivity's layout to the activity's onClick(View) without giving the
 * activity any view fields. The views are kept here so that unbind can detach their listeners.
 * unbind can run only once.
 */
package com.quatenex.doctor.ui.selfcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenex.doctor.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
    protected T target;

    /**
     * These are kept only for unbind; the activity itself holds no reference to these views.
     */
    private View viewSetingAlterPass;
    private View viewSetingAboutUs;
    private View viewSetingLogout;

    @UiThread
    public SettingActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails here if the layout lacks the id, so a renamed id shows up when
        // the screen is bound, not on the first click.
        view = Utils.findRequiredView(source, R.id.seting_alter_pass, "method 'onClick'");
        viewSetingAlterPass = view;
        // The three listeners all call the same onClick with the clicked view, so the activity
        // must branch on that view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.seting_about_us, "method 'onClick'");
        viewSetingAboutUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.seting_logout, "method 'onClick'");
        viewSetingLogout = view;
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
        // This guards against a second unbind. Nothing on the target needs clearing, because only
        // listeners were bound, no fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        viewSetingAlterPass.setOnClickListener(null);
        viewSetingAlterPass = null;
        viewSetingAboutUs.setOnClickListener(null);
        viewSetingAboutUs = null;
        viewSetingLogout.setOnClickListener(null);
        viewSetingLogout = null;

        // Setting target to null makes any later unbind throw at the check above.
        this.target = null;
    }
}
