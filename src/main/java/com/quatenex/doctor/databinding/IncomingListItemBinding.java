/*
 * Binds one ClinicOrder to an income list row. Four TextViews receive the bracketed order type, a
 * patient summary, the income text and the date. setClinicOrder stores the order and schedules a
 * rebind. executeBindings then takes a snapshot of the dirty bits and writes all four texts when
 * bit 0x1 or 0x2 is set. The two ImageViews are found by id only and never receive data.
 */
package com.quatenex.doctor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatenex.doctor.R;
import com.quatenex.doctor.model.ClinicOrder;
import com.quatenex.doctor.model.Patient;

public class IncomingListItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no binding expression. mapBindings places imageView in slot
     * 5 and imageView3 in slot 6, after the five bound views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.imageView3, 6);
    }
    // views
    public final TextView clinicType;
    public final TextView date;
    public final ImageView imageView;
    public final ImageView imageView3;
    private final RelativeLayout rootLayout;
    public final TextView money;
    public final TextView patientInfo;
    // variables
    private ClinicOrder mClinicOrder;
    // dirty flag
    private long mDirtyFlags = -1L;
    /**
     * Uses seven slots. The five bound views have their binding tags cleared. The two ImageViews
     * found by id are not touched.
     */
    public IncomingListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.clinicType = (TextView) bindings[1];
        this.clinicType.setTag(null);
        this.date = (TextView) bindings[4];
        this.date.setTag(null);
        this.imageView = (ImageView) bindings[5];
        this.imageView3 = (ImageView) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.money = (TextView) bindings[3];
        this.money.setTag(null);
        this.patientInfo = (TextView) bindings[2];
        this.patientInfo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the pending bits with 0x2, which executeBindings treats the same as a new order and
     * rewrites all four texts.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit remains, including the initial all-ones value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private void log(String msg, long i) {
        Log.d("BINDER", msg + ":" + Long.toHexString(i));
    }

    /**
     * Variable id 5 is routed to setClinicOrder through an unchecked cast. Any other id returns
     * false.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 5 :
                setClinicOrder((ClinicOrder) variable);
                return true;
        }
        return false;
    }

    /**
     * Stores the order, sets bit 0x1 under the lock, then requests a deferred rebind.
     */
    public void setClinicOrder(ClinicOrder ClinicOrder) {
        this.mClinicOrder = ClinicOrder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public ClinicOrder getClinicOrder() {
        return mClinicOrder;
    }

    /**
     * Nothing is observed, so changes inside a ClinicOrder that is already bound need another
     * setClinicOrder call.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes the dirty bits and clears them under the lock, so a setClinicOrder that arrives during
     * the pass schedules another one. It then builds all texts from the snapshot of the order.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String clinicOrderTypeString = null;
        ClinicOrder clinicOrder = mClinicOrder;
        String patientGender = null;
        int patientAge = 0;
        String patientName = null;
        String typeStringOpen;
        String typeStringText = null;
        String incomeText = null;
        String patientNameOpen;
        String patientNameGender;
        String patientNameGenderComma;
        String patientNameGenderAge;
        String patientInfoText = null;
        float clinicOrderFee = 0;
        Patient clinicOrderPatient = null;
        String clinicOrderDate = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null order leaves fee at 0 and every string null. The row then shows "[null]",
                // "收入：0.0" and a patient line built from nulls.
                if (clinicOrder != null) {
                    // read clinicOrder.patient
                    clinicOrderPatient = clinicOrder.getPatient();
                    // read clinicOrder.date
                    clinicOrderDate = clinicOrder.getDate();
                    // read clinicOrder.typeString
                    clinicOrderTypeString = clinicOrder.getTypeString();
                    // read clinicOrder.fee
                    clinicOrderFee = clinicOrder.getFee();
                }


                // With no patient, gender and name stay null and age is 0. The line still renders
                // as "null（null，0岁）".
                if (clinicOrderPatient != null) {
                    // read clinicOrder.patient.gender
                    patientGender = clinicOrderPatient.getGender();
                    // read clinicOrder.patient.name
                    patientName = clinicOrderPatient.getName();
                    // read clinicOrder.patient.age
                    patientAge = clinicOrderPatient.getAge();
                }
                    // read "[" + clinicOrder.typeString
                    typeStringOpen = (("[") + (clinicOrderTypeString));
                    // read "收入：" + clinicOrder.fee
                    incomeText = (("收入：") + (clinicOrderFee));
                    // read clinicOrder.patient.name + "（"
                    patientNameOpen = ((patientName) + ("（"));
                // read "[" + clinicOrder.typeString + "]"
                typeStringText = ((typeStringOpen) + ("]"));
                    // read clinicOrder.patient.name + "（" + clinicOrder.patient.gender
                    patientNameGender = ((patientNameOpen) + (patientGender));
                    // read clinicOrder.patient.name + "（" + clinicOrder.patient.gender + "，"
                    patientNameGenderComma = ((patientNameGender) + ("，"));
                    // read clinicOrder.patient.name + "（" + clinicOrder.patient.gender + "，" + clinicOrder.patient.age
                    patientNameGenderAge = ((patientNameGenderComma) + (patientAge));
            // Finishes the patient line as name（gender，age岁). For example, Li, 女 and 42 give
            // "Li（女，42岁）". Fee is a float, so 12.5 shows as "收入：12.5" and 20 shows as "收入：20.0".
            patientInfoText = ((patientNameGenderAge) + ("岁）"));
        }
        // All four TextViews are written together; null strings passed to setText clear the field.
        if ((dirtyFlags & 0x3L) != 0) {

            this.clinicType.setText(typeStringText);
            this.date.setText(clinicOrderDate);
            this.money.setText(incomeText);
            this.patientInfo.setText(patientInfoText);
        }
    }
    /**
     * Inflates incoming_list_item into an optional parent through DataBindingUtil.
     */
    public static IncomingListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static IncomingListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<IncomingListItemBinding>inflate(inflater, R.layout.incoming_list_item, root, attachToRoot, bindingComponent);
    }
    public static IncomingListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and sends the view through the tag check in bind.
     */
    public static IncomingListItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.incoming_list_item, null, false), bindingComponent);
    }
    public static IncomingListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException unless the view carries the incoming_list_item layout marker. The
     * constructor's casts by slot index depend on that layout.
     */
    public static IncomingListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/incoming_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncomingListItemBinding(bindingComponent, view);
    }
}
