/*
 * Binds a CaseFragment's view fields to views found in an inflated layout, and clears them again.
 * The constructor looks up each view by resource id in the source view and assigns it to the
 * matching field on the target. unbind sets those same fields to null and then drops the target
 * reference. The constructor must run first, and unbind works only once per binding, since a
 * second call throws IllegalStateException.
 */
package com.quatenex.doctor.ui.workbench;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.doctor.R;

public class CaseFragment_ViewBinding<T extends CaseFragment> implements Unbinder {
    /**
     * Held from construction until unbind; a null here marks the binding as already cleared.
     */
    protected T target;

    /**
     * Each findRequiredViewAsType call throws if the id is missing from source or the view is not
     * of the given class, and the quoted field name goes into that error. A layout that lacks,
     * say, R.id.time3 therefore fails at bind time rather than later with a NullPointerException.
     */
    @UiThread
    public CaseFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Field and id names differ for the tv_ fields (id time1 fills tv_time1). Renaming an id
        // in the layout means editing the id here, not the field name.
        target.tv_time1 = Utils.findRequiredViewAsType(source, R.id.time1, "field 'tv_time1'", TextView.class);
        target.tv_time2 = Utils.findRequiredViewAsType(source, R.id.time2, "field 'tv_time2'", TextView.class);
        target.tv_time3 = Utils.findRequiredViewAsType(source, R.id.time3, "field 'tv_time3'", TextView.class);
        target.tv_time4 = Utils.findRequiredViewAsType(source, R.id.time4, "field 'tv_time4'", TextView.class);
        target.tv_type1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tv_type1'", TextView.class);
        target.tv_type2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tv_type2'", TextView.class);
        target.tv_type3 = Utils.findRequiredViewAsType(source, R.id.tv_type3, "field 'tv_type3'", TextView.class);
        target.tv_type4 = Utils.findRequiredViewAsType(source, R.id.tv_type4, "field 'tv_type4'", TextView.class);
        // The stas and remark groups follow the same four-slot pattern as time and type, so slot n
        // of each group belongs together in the layout.
        target.stas1 = Utils.findRequiredViewAsType(source, R.id.stas1, "field 'stas1'", TextView.class);
        target.stas2 = Utils.findRequiredViewAsType(source, R.id.stas2, "field 'stas2'", TextView.class);
        target.stas3 = Utils.findRequiredViewAsType(source, R.id.stas3, "field 'stas3'", TextView.class);
        target.stas4 = Utils.findRequiredViewAsType(source, R.id.stas4, "field 'stas4'", TextView.class);
        target.remark1 = Utils.findRequiredViewAsType(source, R.id.remark1, "field 'remark1'", TextView.class);
        target.remark2 = Utils.findRequiredViewAsType(source, R.id.remark2, "field 'remark2'", TextView.class);
        target.remark3 = Utils.findRequiredViewAsType(source, R.id.remark3, "field 'remark3'", TextView.class);
        target.remark4 = Utils.findRequiredViewAsType(source, R.id.remark4, "field 'remark4'", TextView.class);
        // These four ids must be LinearLayouts, unlike every other bound view, which is checked as
        // a TextView.
        target.medical_process_urls1 = Utils.findRequiredViewAsType(source, R.id.medical_process_urls1, "field 'medical_process_urls1'", LinearLayout.class);
        target.medical_process_urls2 = Utils.findRequiredViewAsType(source, R.id.medical_process_urls2, "field 'medical_process_urls2'", LinearLayout.class);
        target.medical_process_urls3 = Utils.findRequiredViewAsType(source, R.id.medical_process_urls3, "field 'medical_process_urls3'", LinearLayout.class);
        target.medical_process_urls4 = Utils.findRequiredViewAsType(source, R.id.medical_process_urls4, "field 'medical_process_urls4'", LinearLayout.class);
        // The patient detail views are looked up by ids without the tv_ prefix (R.id.name fills
        // tv_name).
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.name, "field 'tv_name'", TextView.class);
        target.tv_sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'tv_sex'", TextView.class);
        target.tv_age = Utils.findRequiredViewAsType(source, R.id.age, "field 'tv_age'", TextView.class);
        target.tv_weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'tv_weight'", TextView.class);
        target.tv_zl_name = Utils.findRequiredViewAsType(source, R.id.zl_name, "field 'tv_zl_name'", TextView.class);
        target.tv_sure_time = Utils.findRequiredViewAsType(source, R.id.sure_time, "field 'tv_sure_time'", TextView.class);
        target.tv_ishistory = Utils.findRequiredViewAsType(source, R.id.ishistory, "field 'tv_ishistory'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.status, "field 'tv_status'", TextView.class);
        target.tv_desc_xz = Utils.findRequiredViewAsType(source, R.id.desc_xz, "field 'tv_desc_xz'", TextView.class);
        target.tv_desc_gz = Utils.findRequiredViewAsType(source, R.id.desc_gz, "field 'tv_desc_gz'", TextView.class);
        target.tv_desc_sz = Utils.findRequiredViewAsType(source, R.id.desc_sz, "field 'tv_desc_sz'", TextView.class);
        target.tv_desc_nao = Utils.findRequiredViewAsType(source, R.id.desc_nao, "field 'tv_desc_nao'", TextView.class);
        target.tv_desc_other = Utils.findRequiredViewAsType(source, R.id.desc_other, "field 'tv_desc_other'", TextView.class);
        target.tv_isshow = Utils.findRequiredViewAsType(source, R.id.isshow, "field 'tv_isshow'", TextView.class);
    }

    /**
     * CallSuper requires any subclass that overrides unbind to call this version, or the fields
     * below stay set.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Fails loudly on a second unbind instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Must null every field the constructor assigned. A field left out here keeps holding a
        // view from the old layout after unbind.
        target.tv_time1 = null;
        target.tv_time2 = null;
        target.tv_time3 = null;
        target.tv_time4 = null;
        target.tv_type1 = null;
        target.tv_type2 = null;
        target.tv_type3 = null;
        target.tv_type4 = null;
        target.stas1 = null;
        target.stas2 = null;
        target.stas3 = null;
        target.stas4 = null;
        target.remark1 = null;
        target.remark2 = null;
        target.remark3 = null;
        target.remark4 = null;
        target.medical_process_urls1 = null;
        target.medical_process_urls2 = null;
        target.medical_process_urls3 = null;
        target.medical_process_urls4 = null;
        target.tv_name = null;
        target.tv_sex = null;
        target.tv_age = null;
        target.tv_weight = null;
        target.tv_zl_name = null;
        target.tv_sure_time = null;
        target.tv_ishistory = null;
        target.tv_status = null;
        target.tv_desc_xz = null;
        target.tv_desc_gz = null;
        target.tv_desc_sz = null;
        target.tv_desc_nao = null;
        target.tv_desc_other = null;
        target.tv_isshow = null;

        // Cleared last, after the fields; this is what makes the next unbind call throw.
        this.target = null;
    }
}
