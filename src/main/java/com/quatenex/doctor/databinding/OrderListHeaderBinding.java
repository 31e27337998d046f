/*
 * Binds a Doctor to a header view that shows one amount, the doctor's cash fee, as text prefixed
 * with the ￥ sign. A second label view is held as a field but receives no bound value. setDoctor
 * or setVariable stores the doctor and sets a dirty bit under the object's lock. executeBindings
 * later formats the fee and sets the text. The static inflate and bind methods build instances
 * from the order_list_header layout after checking the root tag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatenex.doctor.R;
import com.quatenex.doctor.model.Doctor;

public class OrderListHeaderBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView incoming;
    public final TextView incomingLabel;
    private Doctor mDoctor;
    /**
     * Starts with all bits set, and the constructor's invalidateAll narrows it to 2. setDoctor
     * adds bit 1, and either bit triggers the text update.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;

    static {
        // The label has no bound value, so it is located by id into slot 2 and its tag is left
        // alone.
        sViewsWithIds.put(R.id.incoming_label, 2);
    }

    public OrderListHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root in 0, the fee text in 1, and the label in 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.incoming = (TextView) bindings[1];
        this.incoming.setTag(null);
        this.incomingLabel = (TextView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    private void log(String s, long v) {
        Log.d("BINDER", s + ":" + Long.toHexString(v));
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        switch (variableId) {
            // Only variable id 6 maps to the doctor. Any other id returns false.
            case 6:
                setDoctor((Doctor) variable);
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    public void setDoctor(Doctor Doctor) {
        // The doctor is stored without locking. Only the flag update is synchronized, and the text
        // changes when executeBindings runs later.
        this.mDoctor = Doctor;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        super.requestRebind();
    }

    public Doctor getDoctor() {
        return this.mDoctor;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        float cashfeeDoctor = 0.0f;
        String StringCashfeeDoctor = null;
        synchronized (this) {
            // The locked read-and-clear lets a setDoctor made during this pass schedule a fresh
            // pass rather than lose its bit.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Doctor doctor = this.mDoctor;
        if ((dirtyFlags & 3) != 0) {
            // With no doctor the fee stays 0.0f, so the header reads "￥0.0" rather than being
            // empty.
            if (doctor != null) {
                cashfeeDoctor = doctor.getCashfee();
            }
            // Uses plain float concatenation: a fee of 88.5f gives "￥88.5" and 200f gives
            // "￥200.0".
            StringCashfeeDoctor = "￥" + cashfeeDoctor;
        }
        if ((dirtyFlags & 3) != 0) {
            this.incoming.setText(StringCashfeeDoctor);
        }
    }

    public static OrderListHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OrderListHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (OrderListHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.order_list_header, root, attachToRoot, bindingComponent);
    }

    public static OrderListHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static OrderListHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating without a parent yields a detached header, which bind then validates by its
        // tag.
        return bind(inflater.inflate(R.layout.order_list_header, null, false), bindingComponent);
    }

    public static OrderListHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static OrderListHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root view tagged for another layout throws a RuntimeException that includes the tag it
        // found.
        if ("layout/order_list_header_0".equals(view.getTag())) {
            return new OrderListHeaderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
