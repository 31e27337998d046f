/*
 * Binds one Casedetail to a list item: a date, a status and a remark text, plus three MediaView
 * slots that get the model's URLs at indexes 0, 1 and 2. The constructor maps the inflated views
 * into fields and calls invalidateAll, so a first rebind is queued even before any model is set.
 * setCasedetail stores the model and sets dirty bit 0. executeBindings later takes and clears
 * mDirtyFlags under the object lock and, if bit 0 or 1 was set, reads each getter once and writes
 * all six views together. Static inflate and bind overloads build instances, and bind rejects
 * roots whose layout tag does not match.
 */
package com.quatenex.doctor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatenex.doctor.R;
import com.quatenex.doctor.binding.BindingUtils;
import com.quatenex.doctor.model.Casedetail;
import com.quatenex.doctor.widget.MediaView;

public class MedicalProcessListItemLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the resource ids of views that have an id but no binding expression to their slots in
     * the mapBindings array. Slots 7 to 10 come after the root and bound-view slots 0 to 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView date;
    public final ImageView imageView;
    public final ImageView imageView2;
    public final ImageView imageView3;
    /**
     * imageView5, imageView6 and imageView7 receive the URLs at indexes 0, 1 and 2 in
     * executeBindings.
     */
    public final MediaView imageView5;
    public final MediaView imageView6;
    public final MediaView imageView7;
    public final LinearLayout linearLayout2;
    public final TextView medicalProcessRemarks;
    public final TextView status;
    /**
     * Last value given to setCasedetail. It may be null, and then every bound view is given null.
     */
    private Casedetail mCasedetail;
    private final RelativeLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.linearLayout2, 7);
        sViewsWithIds.put(R.id.imageView2, 8);
        sViewsWithIds.put(R.id.imageView, 9);
        sViewsWithIds.put(R.id.imageView3, 10);
    }
    public MedicalProcessListItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are 11 slots in all: the root, six bound views and four id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.date = (TextView) bindings[1];
        // Each bound view has its tag cleared once it is found. Id-only views such as
        // linearLayout2 are left untouched.
        this.date.setTag(null);
        this.imageView = (ImageView) bindings[9];
        this.imageView2 = (ImageView) bindings[8];
        this.imageView3 = (ImageView) bindings[10];
        this.imageView5 = (MediaView) bindings[4];
        this.imageView5.setTag(null);
        this.imageView6 = (MediaView) bindings[5];
        this.imageView6.setTag(null);
        this.imageView7 = (MediaView) bindings[6];
        this.imageView7.setTag(null);
        this.linearLayout2 = (LinearLayout) bindings[7];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.medicalProcessRemarks = (TextView) bindings[3];
        this.medicalProcessRemarks.setTag(null);
        this.status = (TextView) bindings[2];
        this.status.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and queues the first executeBindings, so
        // the views are written even if setCasedetail is never called.
        invalidateAll();
    }

    /**
     * Assigns bit 1 rather than OR-ing it in, which drops a pending bit 0. This is harmless
     * because both bits select the same full rewrite below.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true from a setCasedetail or invalidateAll call until executeBindings zeroes the
     * flags at its start.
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

    private void log(String msg, long value) {
        android.util.Log.d("BINDER", msg + ":" + Long.toHexString(value));
    }

    /**
     * Only variable id 4 is accepted, and its value is cast to Casedetail, which throws on another
     * type. Any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 4 :
                setCasedetail((Casedetail) variable);
                return true;
        }
        return false;
    }

    /**
     * The field is set before the lock is taken. Several calls made before the rebind runs
     * collapse into one pass that uses the latest model.
     */
    public void setCasedetail(Casedetail casedetail) {
        this.mCasedetail = casedetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public Casedetail getCasedetail() {
        return mCasedetail;
    }

    /**
     * No observable fields are watched, which matches the field count of 0 passed to super, so
     * changes never trigger a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // bit 0: casedetail changed, bit 1: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags atomically. A setCasedetail made during this pass sets its
        // bit again and gets a later pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String casedetailRemark = null;
        java.lang.String casedetailStatus = null;
        java.lang.String casedetailGetUrlCase = null;
        java.lang.String casedetailGetUrlCase1 = null;
        java.lang.String casedetailGetUrlCase2 = null;
        java.lang.String casedetailAddtime = null;
        com.quatenex.doctor.model.Casedetail casedetail = mCasedetail;

        // The 0x3 mask covers bit 0 (model set) and bit 1 (invalidateAll). For example, flags of
        // 0x1 give 0x1 & 0x3 = 1, so the new model is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all six locals stay null, and null is what the views receive
                // below.
                if (casedetail != null) {
                    // read casedetail.remark
                    casedetailRemark = casedetail.getRemark();
                    // read casedetail.status
                    casedetailStatus = casedetail.getStatus();
                    // read casedetail.getUrl(2)
                    casedetailGetUrlCase = casedetail.getUrl(2);
                    // read casedetail.getUrl(1)
                    casedetailGetUrlCase1 = casedetail.getUrl(1);
                    // read casedetail.getUrl(0)
                    casedetailGetUrlCase2 = casedetail.getUrl(0);
                    // read casedetail.addtime
                    casedetailAddtime = casedetail.getAddtime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.date.setText(casedetailAddtime);
            // Each URL, which may be null, is handed to BindingUtils.loadImage along with its
            // view.
            BindingUtils.loadImage(this.imageView5, casedetailGetUrlCase2);
            BindingUtils.loadImage(this.imageView6, casedetailGetUrlCase1);
            BindingUtils.loadImage(this.imageView7, casedetailGetUrlCase);
            this.medicalProcessRemarks.setText(casedetailRemark);
            this.status.setText(casedetailStatus);
        }
    }
    public static MedicalProcessListItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MedicalProcessListItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, and attachToRoot decides whether it is added to
        // root.
        return DataBindingUtil.<MedicalProcessListItemLayoutBinding>inflate(inflater, R.layout.medical_process_list_item_layout, root, attachToRoot, bindingComponent);
    }
    public static MedicalProcessListItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MedicalProcessListItemLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.medical_process_list_item_layout, null, false), bindingComponent);
    }
    public static MedicalProcessListItemLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MedicalProcessListItemLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this exact tag, including one with a null tag, throws a RuntimeException
        // that shows the tag it found.
        if (!"layout/medical_process_list_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MedicalProcessListItemLayoutBinding(bindingComponent, view);
    }
}
