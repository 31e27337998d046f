/*
 * Binds one Apply record to a list row of three text views: a date, an amount, and a name with its
 * status. setApply or setVariable stores the record and sets a dirty bit under the object's lock,
 * then asks the base class to rebind. executeBindings later takes those bits, reads the record and
 * writes all three texts in one pass. The static inflate and bind methods build instances from the
 * money_apply_list_item layout and reject a view whose tag names another layout.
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
import com.quatenex.doctor.model.Apply;

public class MoneyApplyListItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView date;
    public final TextView money;
    public final TextView type;
    private Apply mApply;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 2.
     * setApply adds bit 1, and executeBindings updates the views when either bit is set (mask 3).
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;

    public MoneyApplyListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects the layout's four views into slots 0 to 3. No view is looked up by id, so both
        // lookup tables are null.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.date = (TextView) bindings[2];
        // The tag was only needed so mapBindings could locate this view, so it is cleared once the
        // view is held.
        this.date.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.money = (TextView) bindings[3];
        this.money.setTag(null);
        this.type = (TextView) bindings[1];
        this.type.setTag(null);
        setRootTag(root);
        // Forces a first pass so the row shows its empty state before any Apply is set.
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
            // Any unconsumed bit counts as pending, including the 2 left by invalidateAll, until
            // executeBindings zeroes the mask.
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
            // Only variable id 2 is handled. Any other id returns false and leaves the binding
            // unchanged.
            case 2:
                setApply((Apply) variable);
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    public void setApply(Apply Apply) {
        // The field is written outside the lock, and only the dirty bit is guarded. The views
        // change only when executeBindings runs later.
        this.mApply = Apply;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        super.requestRebind();
    }

    public Apply getApply() {
        return this.mApply;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String addtimeStringApply = null;
        float moneyApply = 0.0f;
        String nameApply = null;
        String nameApplyStringStatu = null;
        String statusApply = null;
        String moneyApplyString = null;
        synchronized (this) {
            // Reads and zeroes the flags in one locked step. A setApply that arrives during this
            // pass therefore leaves its own bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Apply apply = this.mApply;
        if ((dirtyFlags & 3) != 0) {
            // With a null Apply the locals keep their defaults: a money value of 0.0f and null
            // strings.
            if (apply != null) {
                addtimeStringApply = apply.getAddtimeString();
                moneyApply = apply.getMoney();
                nameApply = apply.getName();
                statusApply = apply.getStatus();
            }
            // Float concatenation always prints at least one decimal: 12.5f gives "12.5元" and 100f
            // gives "100.0元".
            moneyApplyString = moneyApply + "元";
            // Wraps the status in full-width brackets after the name. For example, name A and
            // status B give "A（B）".
            nameApplyStringStatu = new StringBuilder().append(nameApply + "（").append(statusApply).toString() + "）";
        }
        if ((dirtyFlags & 3) != 0) {
            this.date.setText(addtimeStringApply);
            this.money.setText(moneyApplyString);
            this.type.setText(nameApplyStringStatu);
        }
    }

    public static MoneyApplyListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MoneyApplyListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the layout and creates the binding. attachToRoot
        // decides whether the row is added to root.
        return (MoneyApplyListItemBinding) DataBindingUtil.inflate(inflater, R.layout.money_apply_list_item, root, attachToRoot, bindingComponent);
    }

    public static MoneyApplyListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MoneyApplyListItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating without a parent returns a detached row, whose tag is then checked in bind.
        return bind(inflater.inflate(R.layout.money_apply_list_item, null, false), bindingComponent);
    }

    public static MoneyApplyListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MoneyApplyListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged for this layout is accepted. Any other tag throws a RuntimeException
        // that shows the tag it found.
        if ("layout/money_apply_list_item_0".equals(view.getTag())) {
            return new MoneyApplyListItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
