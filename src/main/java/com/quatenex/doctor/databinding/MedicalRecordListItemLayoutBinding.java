/*
 * Binds one Case and its Patient to a list item: the patient's name, gender and age; the case's
 * result, fenqi, methods and content; and a formatted addtime. The constructor maps the views and
 * queues a first rebind through invalidateAll, while setCase records the model and sets dirty bit
 * 0. executeBindings takes and clears mDirtyFlags under the lock. It then reads the case, its
 * patient and its DateTime addtime, guarding each against null, and writes all eight text views in
 * one pass. Static inflate and bind overloads build instances and check the root's layout tag.
 */
package com.quatenex.doctor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatenex.doctor.R;
import com.quatenex.doctor.model.Case;

public class MedicalRecordListItemLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but no binding to their slots. Slots 9 to 13 come after root slot
     * 0 and bound slots 1 to 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView icon;
    public final TextView medicalRecordDateReadable;
    public final TextView medicalRecordDisease;
    public final TextView medicalRecordDiseaseBasic;
    public final TextView medicalRecordDiseaseBasicLabel;
    public final TextView medicalRecordDiseaseLabel;
    public final TextView textView13;
    public final TextView textView14;
    public final TextView textView15;
    public final TextView textView16;
    public final TextView userAge;
    public final TextView userGender;
    public final TextView userName;
    /**
     * May be null. In that case executeBindings gives every text view null except the age view,
     * which shows "0".
     */
    private Case mCase;
    private final FrameLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.icon, 9);
        sViewsWithIds.put(R.id.medical_record_disease_label, 10);
        sViewsWithIds.put(R.id.medical_record_date_readable, 11);
        sViewsWithIds.put(R.id.medical_record_disease_basic_label, 12);
        sViewsWithIds.put(R.id.textView13, 13);
    }
    public MedicalRecordListItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are 14 slots: the root, eight bound text views and five id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.icon = (ImageView) bindings[9];
        // Slot 0 is the FrameLayout root. Like each bound view, its tag is cleared once it is
        // found.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.medicalRecordDateReadable = (TextView) bindings[11];
        this.medicalRecordDisease = (TextView) bindings[4];
        this.medicalRecordDisease.setTag(null);
        this.medicalRecordDiseaseBasic = (TextView) bindings[5];
        this.medicalRecordDiseaseBasic.setTag(null);
        this.medicalRecordDiseaseBasicLabel = (TextView) bindings[12];
        this.medicalRecordDiseaseLabel = (TextView) bindings[10];
        this.textView13 = (TextView) bindings[13];
        this.textView14 = (TextView) bindings[6];
        this.textView14.setTag(null);
        this.textView15 = (TextView) bindings[7];
        this.textView15.setTag(null);
        this.textView16 = (TextView) bindings[8];
        this.textView16.setTag(null);
        this.userAge = (TextView) bindings[3];
        this.userAge.setTag(null);
        this.userGender = (TextView) bindings[2];
        this.userGender.setTag(null);
        this.userName = (TextView) bindings[1];
        this.userName.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and queues the first pass, so the age view
        // already shows "0" before setCase is called.
        invalidateAll();
    }

    /**
     * Assigns only bit 1, dropping a pending bit 0. Both bits lead to the same full rewrite, so
     * nothing is lost.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while either dirty bit is set. It turns false once executeBindings has taken
     * the flags.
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
     * Only variable id 1 is recognised, and its value is cast to Case. Any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 1 :
                setCase((Case) variable);
                return true;
        }
        return false;
    }

    /**
     * The trailing underscore avoids the Java keyword case. Because the field is set before the
     * lock, executeBindings reads whichever model was stored last.
     */
    public void setCase(Case case_) {
        this.mCase = case_;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public Case getCase() {
        return mCase;
    }

    /**
     * Nothing observable is tracked (field count 0 in the constructor), so this never asks for a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // bit 0: case changed, bit 1: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and resets the flags under the lock. A concurrent setCase sets bit 0 again and
        // gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String caseResult = null;
        java.lang.String casePatientName = null;
        java.lang.String caseAddtimeToString = null;
        // The primitive default of 0 is what the age view shows when the case or its patient is
        // null.
        int casePatientAge = 0;
        java.lang.String caseMethods = null;
        com.quatenex.doctor.model.Patient casePatient = null;
        org.joda.time.DateTime caseAddtime = null;
        java.lang.String stringValueOfCasePatientAge = null;
        java.lang.String caseFenqi = null;
        com.quatenex.doctor.model.Case case_ = mCase;
        java.lang.String caseContent = null;
        java.lang.String casePatientGender = null;

        // True for either bit: setCase (0x1) or invalidateAll (0x2). The initial all-ones flags
        // also match.
        if ((dirtyFlags & 0x3L) != 0) {



                if (case_ != null) {
                    // read case.result
                    caseResult = case_.getResult();
                    // read case.addtime
                    caseAddtime = case_.getAddtime();
                    // read case.methods
                    caseMethods = case_.getMethods();
                    // read case.patient
                    casePatient = case_.getPatient();
                    // read case.fenqi
                    caseFenqi = case_.getFenqi();
                    // read case.content
                    caseContent = case_.getContent();


                    // A case with no patient leaves name and gender null and age at 0.
                    if (casePatient != null) {
                        // read case.patient.name
                        casePatientName = casePatient.getName();
                        // read case.patient.age
                        casePatientAge = casePatient.getAge();
                        // read case.patient.gender
                        casePatientGender = casePatient.getGender();
                    }


                    // Joda formats the year, month and day fields from the pattern and copies
                    // characters outside a-z and A-Z as literal text. A null addtime leaves
                    // textView16 with null.
                    if (caseAddtime != null) {
                        // read case.addtime.toString("yyyy\u5e74MM\u6708dd\u65e5\u5c31\u8bca")
                        caseAddtimeToString = caseAddtime.toString("yyyy年MM月dd日就诊");
                    }
                }

                // read String.valueOf(case.patient.age)
                stringValueOfCasePatientAge = String.valueOf(casePatientAge);
        }
        // Every bound view is written in the same pass that read its value, so no view keeps text
        // from an earlier case.
        if ((dirtyFlags & 0x3L) != 0) {

            // result goes to medicalRecordDisease and fenqi goes to medicalRecordDiseaseBasic.
            // Methods, content and the formatted date go to textView14, textView15 and textView16.
            this.medicalRecordDisease.setText(caseResult);
            this.medicalRecordDiseaseBasic.setText(caseFenqi);
            this.textView14.setText(caseMethods);
            this.textView15.setText(caseContent);
            this.textView16.setText(caseAddtimeToString);
            this.userAge.setText(stringValueOfCasePatientAge);
            this.userGender.setText(casePatientGender);
            this.userName.setText(casePatientName);
        }
    }
    public static MedicalRecordListItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MedicalRecordListItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the optional parent, and attachToRoot decides whether the
        // view is attached.
        return DataBindingUtil.<MedicalRecordListItemLayoutBinding>inflate(inflater, R.layout.medical_record_list_item_layout, root, attachToRoot, bindingComponent);
    }
    public static MedicalRecordListItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MedicalRecordListItemLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.medical_record_list_item_layout, null, false), bindingComponent);
    }
    public static MedicalRecordListItemLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MedicalRecordListItemLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root without this exact tag, a null tag included, with a RuntimeException
        // that shows the tag it found.
        if (!"layout/medical_record_list_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MedicalRecordListItemLayoutBinding(bindingComponent, view);
    }
}
