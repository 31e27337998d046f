/*
 * Binds IncomeHistoryActivity's mIncomeList to the income_list view and clears it in unbind. With
 * no click handlers, the constructor needs no final target. A missing id or a view of another
 * class throws at bind time, and a second unbind throws because target is already null.
 */
package com.quatenex.doctor.ui.income;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.doctor.R;

public class IncomeHistoryActivity_ViewBinding<T extends IncomeHistoryActivity> implements Unbinder {
    protected T target;

    @UiThread
    public IncomeHistoryActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mIncomeList = Utils.findRequiredViewAsType(source, R.id.income_list, "field 'mIncomeList'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIncomeList = null;

        this.target = null;
    }
}
