/*
 * Binds AlterPassActivity's two password EditTexts to its fields and sends clicks on the change
 * button to the activity's no-argument onClick(). unbind clears both fields, detaches the listener
 * and can run only once.
 */
package com.quatenex.doctor.ui.selfcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenex.doctor.R;

public class AlterPassActivity_ViewBinding<T extends AlterPassActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so that unbind can take the listener off the button, which has no field on the
     * activity.
     */
    private View viewBtnAlterPass;

    @UiThread
    public AlterPassActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mEtNewPass = Utils.findRequiredViewAsType(source, R.id.et_new_pass, "field 'mEtNewPass'", EditText.class);
        target.mEtNewPassAgin = Utils.findRequiredViewAsType(source, R.id.et_new_pass_agin, "field 'mEtNewPassAgin'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_alter_pass, "method 'onClick'");
        viewBtnAlterPass = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on, because the activity's onClick takes no
                // argument and only this one view calls it.
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws here, because the first one sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mEtNewPass = null;
        target.mEtNewPassAgin = null;

        viewBtnAlterPass.setOnClickListener(null);
        viewBtnAlterPass = null;

        this.target = null;
    }
}
