/*
 * Connects SelectHospitalActivity to its layout by filling eight view fields on the activity and
 * making four views call its onClick(View). The province and city rows are both fields and click
 * targets. The hospital row and the button are click targets only. The text and image views for
 * province, city and hospital are fields only. Each clicked view is also held here so that unbind
 * can remove its listener. unbind then nulls the fields and the target, and it may run only once.
 */
package com.quatenex.doctor.ui.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zy.framework.widget.EmptyAutoHideTextView;

import com.quatenex.doctor.R;

public class SelectHospitalActivity_ViewBinding<T extends SelectHospitalActivity> implements Unbinder {
    protected T target;

    /**
     * There is one field per setOnClickListener call in the constructor, kept only so that unbind
     * can detach that listener.
     */
    private View viewSelectHospitalProvince;
    private View viewSelectHospitalCity;
    private View viewSelectHospital;
    private View viewBtSelectHospital;

    @UiThread
    public SelectHospitalActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The province row is looked up once as a View. castView then checks that it is a
        // RelativeLayout before it goes into the field, so a missing id or a wrong type fails at
        // bind time rather than at first use.
        view = Utils.findRequiredView(source, R.id.select_hospital_province, "field 'mSelectHospitalProvince' and method 'onClick'");
        target.mSelectHospitalProvince = Utils.castView(view, R.id.select_hospital_province, "field 'mSelectHospitalProvince'", RelativeLayout.class);
        viewSelectHospitalProvince = view;
        // All four listeners call the same target.onClick, so the activity must tell the rows
        // apart by the id of the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_hospital_city, "field 'mSelectHospitalCity' and method 'onClick'");
        target.mSelectHospitalCity = Utils.castView(view, R.id.select_hospital_city, "field 'mSelectHospitalCity'", RelativeLayout.class);
        viewSelectHospitalCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The labels and images of the three rows are bound as fields only and get no listener.
        // Each lookup fails if its id is missing or the view has another type.
        target.mTvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'mTvProvince'", EmptyAutoHideTextView.class);
        target.mIvProvince = Utils.findRequiredViewAsType(source, R.id.iv_province, "field 'mIvProvince'", ImageView.class);
        target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", EmptyAutoHideTextView.class);
        target.mIvCity = Utils.findRequiredViewAsType(source, R.id.iv_city, "field 'mIvCity'", ImageView.class);
        target.mTvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'mTvHospital'", EmptyAutoHideTextView.class);
        target.mIvHospital = Utils.findRequiredViewAsType(source, R.id.iv_hospital, "field 'mIvHospital'", ImageView.class);
        // The hospital row and the button have no field on the activity, so these local fields are
        // the only references kept to them for unbind.
        view = Utils.findRequiredView(source, R.id.select_hospital, "method 'onClick'");
        viewSelectHospital = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_select_hospital, "method 'onClick'");
        viewBtSelectHospital = view;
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
        // unbind is one-shot: target is nulled at the end, so a second call hits this check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mSelectHospitalProvince = null;
        target.mSelectHospitalCity = null;
        target.mTvProvince = null;
        target.mIvProvince = null;
        target.mTvCity = null;
        target.mIvCity = null;
        target.mTvHospital = null;
        target.mIvHospital = null;

        // Each listener captures target, so it is removed from its view before the view reference
        // is dropped.
        viewSelectHospitalProvince.setOnClickListener(null);
        viewSelectHospitalProvince = null;
        viewSelectHospitalCity.setOnClickListener(null);
        viewSelectHospitalCity = null;
        viewSelectHospital.setOnClickListener(null);
        viewSelectHospital = null;
        viewBtSelectHospital.setOnClickListener(null);
        viewBtSelectHospital = null;

        // Nulling target last is what marks the binding as used up for the check at the top.
        this.target = null;
    }
}
