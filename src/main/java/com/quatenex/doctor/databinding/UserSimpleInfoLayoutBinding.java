/*
 * Binds a Doctor's name and avatar URL into a layout holding a rounded image and a text view under
 * a LinearLayout. setDoctor and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings then copies and clears those bits under the instance lock and pushes the
 * Doctor's values into the views. The static inflate and bind methods create the binding, and bind
 * accepts only a root view carrying this layout's tag.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quatenex.doctor.R;
import com.quatenex.doctor.binding.BindingUtils;
import com.quatenex.doctor.model.Doctor;

public class UserSimpleInfoLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final RoundedImageView avatarUrl;
    public final TextView doctorName;
    public final LinearLayout userSimpleInfo;
    private Doctor mDoctor;
    /**
     * Bit 0x1 marks a new Doctor and bit 0x2 a full invalidation; the constructor narrows the
     * initial -1 to 2 through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    
    public UserSimpleInfoLayoutBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // Three slots come from the layout tags: 0 is the root LinearLayout, 1 the avatar image
        // and 2 the name text. Each view's tag is cleared once it is captured.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, UserSimpleInfoLayoutBinding.sIncludes, UserSimpleInfoLayoutBinding.sViewsWithIds);
        this.avatarUrl = (RoundedImageView)bindings[1];
        this.avatarUrl.setTag((Object)null);
        this.doctorName = (TextView)bindings[2];
        this.doctorName.setTag((Object)null);
        this.userSimpleInfo = (LinearLayout)bindings[0];
        this.userSimpleInfo.setTag((Object)null);
        this.setRootTag(root);
        // Makes the first executeBindings fill both views, with null values if no Doctor has been
        // set yet.
        this.invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    private void log(final String msg, final long i) {
        Log.d("BINDER", msg + ":" + Long.toHexString(i));
    }
    
    /**
     * Variable id 6 is routed to setDoctor; any other id returns false, so the caller knows it was
     * not handled.
     */
    public boolean setVariable(final int variableId, final Object variable) {
        boolean z = true;
        switch (variableId) {
            case 6: {
                this.setDoctor((Doctor)variable);
                break;
            }
            default:
                z = false;
                break;
        }
        return z;
    }
    
    /**
     * The field is written outside the lock, but the dirty bit is set under it, so the next
     * executeBindings picks up the change.
     */
    public void setDoctor(final Doctor doctor) {
        this.mDoctor = doctor;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    
    public Doctor getDoctor() {
        return this.mDoctor;
    }
    
    /**
     * The binding was created with zero observed fields, so changes inside a Doctor show up only
     * after setDoctor or invalidateAll.
     */
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean handled = false;
        return handled;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Doctor doctor = this.mDoctor;
        String nameDoctor = null;
        String avatarUrlDoctor = null;
        // The mask 0x3 covers both the Doctor bit and the invalidate bit. A null Doctor leaves
        // both strings null, so the views are cleared rather than skipped.
        if ((dirtyFlags & 0x3L) != 0x0L && doctor != null) {
            nameDoctor = doctor.getName();
            avatarUrlDoctor = doctor.getAvatarUrl();
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            BindingUtils.loadImage(this.avatarUrl, avatarUrlDoctor);
            this.doctorName.setText(nameDoctor);
        }
    }
    
    public static UserSimpleInfoLayoutBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    public static UserSimpleInfoLayoutBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        return (UserSimpleInfoLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.user_simple_info_layout, root, attachToRoot, bindingComponent);
    }
    
    public static UserSimpleInfoLayoutBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * Inflates with no parent and without attaching, then passes the result through bind, so the
     * tag check still applies.
     */
    public static UserSimpleInfoLayoutBinding inflate(final LayoutInflater inflater, final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.user_simple_info_layout, (ViewGroup)null, false), bindingComponent);
    }
    
    public static UserSimpleInfoLayoutBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static UserSimpleInfoLayoutBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout, because the slot positions used in the
        // constructor match only that tag.
        if (!"layout/user_simple_info_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserSimpleInfoLayoutBinding(bindingComponent, view);
    }
}
