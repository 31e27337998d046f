/*
 * Binds NoMandatoryActivity's mEtGoodatText and sends save taps to its no-argument onClick. The
 * save view is kept only in viewBtGoodatSave so unbind can detach it. A missing id throws at bind
 * time, and a second unbind throws because target is null.
 */
package com.quatenex.doctor.ui.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenex.doctor.R;

public class NoMandatoryActivity_ViewBinding<T extends NoMandatoryActivity> implements Unbinder {
    protected T target;

    private View viewBtGoodatSave;

    @UiThread
    public NoMandatoryActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mEtGoodatText = Utils.findRequiredViewAsType(source, R.id.et_goodat_text, "field 'mEtGoodatText'", EditText.class);
        // The save button has no field on target, since the description names only the method. A
        // tap that comes before the main thread has handled the previous one is dropped, so a
        // double tap saves once.
        view = Utils.findRequiredView(source, R.id.bt_goodat_save, "method 'onClick'");
        viewBtGoodatSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mEtGoodatText = null;

        viewBtGoodatSave.setOnClickListener(null);
        viewBtGoodatSave = null;

        this.target = null;
    }
}
