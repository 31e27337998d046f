/*
 * Binds the patient ListView of BindPatientActivity to its mLvPatientData field and clears that
 * field again on unbind. No clicks are bound, so there is no listener to remove.
 */
package com.quatenex.doctor.ui.selfcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.doctor.R;

public class BindPatientActivity_ViewBinding<T extends BindPatientActivity> implements Unbinder {
    protected T target;

    @UiThread
    public BindPatientActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mLvPatientData = Utils.findRequiredViewAsType(source, R.id.lv_patient_data, "field 'mLvPatientData'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // This throws if unbind already ran, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLvPatientData = null;

        this.target = null;
    }
}
