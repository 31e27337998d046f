/*
 * Binds the income record screen: two text views that both call the activity's onClick(View) with
 * the tapped view, and the ViewPager mVpIncomeData. The layout must be inflated into source before
 * construction, and each lookup throws if its id is absent or the view has the wrong class. unbind
 * nulls the three fields, detaches both listeners and clears target, so it can run only once.
 */
package com.quatenex.doctor.ui.income;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenex.doctor.R;

public class IncomeRecordActivity_ViewBinding<T extends IncomeRecordActivity> implements Unbinder {
    protected T target;

    private View viewTvDoctorInterrogation;
    private View viewTvDividedIntoShour;

    @UiThread
    public IncomeRecordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The view is fetched once as a plain View so it can fill mTvDoctorInterrogation and also
        // stay in viewTvDoctorInterrogation for unbind.
        view = Utils.findRequiredView(source, R.id.tv_doctor_Interrogation, "field 'mTvDoctorInterrogation' and method 'onClick'");
        target.mTvDoctorInterrogation = Utils.castView(view, R.id.tv_doctor_Interrogation, "field 'mTvDoctorInterrogation'", TextView.class);
        viewTvDoctorInterrogation = view;
        // Both text views share one handler. Passing p0 lets onClick tell them apart, and the
        // debouncing listener drops a tap that comes before the main thread has handled the
        // previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_divided_into_shour, "field 'mTvDividedIntoShour' and method 'onClick'");
        target.mTvDividedIntoShour = Utils.castView(view, R.id.tv_divided_into_shour, "field 'mTvDividedIntoShour'", TextView.class);
        viewTvDividedIntoShour = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The pager is only bound here; nothing in this class touches its pages or adapter.
        target.mVpIncomeData = Utils.findRequiredViewAsType(source, R.id.vp_income_data, "field 'mVpIncomeData'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvDoctorInterrogation = null;
        target.mTvDividedIntoShour = null;
        target.mVpIncomeData = null;

        // Clearing both listeners releases the captured target, so neither text view keeps the
        // activity alive after unbind.
        viewTvDoctorInterrogation.setOnClickListener(null);
        viewTvDoctorInterrogation = null;
        viewTvDividedIntoShour.setOnClickListener(null);
        viewTvDividedIntoShour = null;

        this.target = null;
    }
}
