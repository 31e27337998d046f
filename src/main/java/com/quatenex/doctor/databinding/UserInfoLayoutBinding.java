/*
 * Binds a Doctor profile to a scrolling form made of an avatar image and seven editable fields.
 * The fields are filled from the doctor's true name, hospital, keshi, professional title,
 * specialty, tel and introduction. setDoctor or setVariable stores the doctor and sets a dirty bit
 * under the object's lock. executeBindings later reads every getter and writes all eight views in
 * one pass, handing the avatar URL to BindingUtils.loadImage. Arrows, labels and containers are
 * exposed as fields but receive no bound value. The static inflate and bind methods build
 * instances from the user_info_layout layout and reject views with a different tag.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.andreabaccega.widget.FormEditText;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quatenex.doctor.R;
import com.quatenex.doctor.binding.BindingUtils;
import com.quatenex.doctor.model.Doctor;

public class UserInfoLayoutBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView arrow;
    public final ImageView arrow1;
    public final ImageView arrow2;
    public final ImageView arrow3;
    public final ImageView arrow4;
    public final RoundedImageView avatar;
    public final FormEditText doctorDepartment;
    public final TextView doctorDepartmentLabel;
    public final FormEditText doctorDepartmentPhone;
    public final RelativeLayout doctorDepartmentPhoneContainer;
    public final TextView doctorDepartmentPhoneLabel;
    public final FormEditText doctorDescription;
    public final FormEditText doctorHospital;
    public final TextView doctorHospitalName;
    public final FormEditText doctorName;
    public final TextView doctorNameLabel;
    public final FormEditText doctorProfession;
    public final TextView doctorProfessionLabel;
    public final FormEditText doctorProfessional;
    public final ImageView imageView2;
    public final RelativeLayout relativeLayout;
    private Doctor mDoctor;
    /**
     * Starts with all bits set, then invalidateAll sets it to 2. setDoctor adds bit 1, and
     * executeBindings rewrites the whole form when either bit is set.
     */
    private long mDirtyFlags = -1L;
    private final ScrollView mboundView0;

    static {
        // Views with no bound value are found by id into slots 9 to 21. Slots 1 to 8 hold the
        // bound views, which are found by their tags.
        sViewsWithIds.put(R.id.imageView2, 9);
        sViewsWithIds.put(R.id.arrow, 10);
        sViewsWithIds.put(R.id.doctor_name_label, 11);
        sViewsWithIds.put(R.id.arrow, 12);
        sViewsWithIds.put(R.id.doctor_hospital_name, 13);
        sViewsWithIds.put(R.id.arrow, 14);
        sViewsWithIds.put(R.id.doctor_department_label, 15);
        sViewsWithIds.put(R.id.relativeLayout, 16);
        sViewsWithIds.put(R.id.arrow, 17);
        sViewsWithIds.put(R.id.doctor_profession_label, 18);
        sViewsWithIds.put(R.id.doctor_department_phone_container, 19);
        sViewsWithIds.put(R.id.arrow, 20);
        sViewsWithIds.put(R.id.doctor_department_phone_label, 21);
    }

    public UserInfoLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Twenty-two slots: slot 0 is the ScrollView root, slots 1 to 8 are the avatar and the
        // seven form fields, and slots 9 to 21 are the unbound views.
        Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.arrow = (ImageView) bindings[10];
        this.arrow1 = (ImageView) bindings[12];
        this.arrow2 = (ImageView) bindings[14];
        this.arrow3 = (ImageView) bindings[17];
        this.arrow4 = (ImageView) bindings[20];
        this.avatar = (RoundedImageView) bindings[1];
        // Only views located by tag have their tag cleared here. Views taken from the id table,
        // such as the labels and arrows, are not touched.
        this.avatar.setTag(null);
        this.doctorDepartment = (FormEditText) bindings[4];
        this.doctorDepartment.setTag(null);
        this.doctorDepartmentLabel = (TextView) bindings[15];
        this.doctorDepartmentPhone = (FormEditText) bindings[6];
        this.doctorDepartmentPhone.setTag(null);
        this.doctorDepartmentPhoneContainer = (RelativeLayout) bindings[19];
        this.doctorDepartmentPhoneLabel = (TextView) bindings[21];
        this.doctorDescription = (FormEditText) bindings[8];
        this.doctorDescription.setTag(null);
        this.doctorHospital = (FormEditText) bindings[3];
        this.doctorHospital.setTag(null);
        this.doctorHospitalName = (TextView) bindings[13];
        this.doctorName = (FormEditText) bindings[2];
        this.doctorName.setTag(null);
        this.doctorNameLabel = (TextView) bindings[11];
        this.doctorProfession = (FormEditText) bindings[5];
        this.doctorProfession.setTag(null);
        this.doctorProfessionLabel = (TextView) bindings[18];
        this.doctorProfessional = (FormEditText) bindings[7];
        this.doctorProfessional.setTag(null);
        this.imageView2 = (ImageView) bindings[9];
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.relativeLayout = (RelativeLayout) bindings[16];
        setRootTag(root);
        // Schedules a first pass, so the form is written once with null values before any doctor
        // is set.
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
            // Only variable id 6 maps to the doctor. Other ids return false and do nothing.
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
        // The reference is stored outside the lock, and only the dirty bit is synchronized.
        // Nothing on screen changes until executeBindings runs.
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
        String specialtyDoctor = null;
        String truenameDoctor = null;
        String keshiDoctor = null;
        String professionalTitleDoc = null;
        String introductionDoctor = null;
        String avatarUrlDoctor = null;
        String hospitalDoctor = null;
        String telDoctor = null;
        synchronized (this) {
            // Snapshots and zeroes the flags in one locked step. A setDoctor during the pass then
            // sets a new bit that triggers another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Doctor doctor = this.mDoctor;
        // A null doctor skips every getter, so all eight values stay null. The text fields then
        // show empty text and loadImage receives a null URL.
        if ((3 & dirtyFlags) != 0 && doctor != null) {
            specialtyDoctor = doctor.getSpecialty();
            truenameDoctor = doctor.getTruename();
            keshiDoctor = doctor.getKeshi();
            professionalTitleDoc = doctor.getProfessionalTitle();
            introductionDoctor = doctor.getIntroduction();
            avatarUrlDoctor = doctor.getAvatarUrl();
            hospitalDoctor = doctor.getHospital();
            telDoctor = doctor.getTel();
        }
        if ((dirtyFlags & 3) != 0) {
            // The avatar URL, possibly null, is passed on to BindingUtils.loadImage, which decides
            // how the image is shown.
            BindingUtils.loadImage(this.avatar, avatarUrlDoctor);
            // setText replaces the field's whole content, so a rebind after setDoctor overwrites
            // anything the user has typed.
            this.doctorDepartment.setText(keshiDoctor);
            // The phone field is filled from getTel.
            this.doctorDepartmentPhone.setText(telDoctor);
            this.doctorDescription.setText(introductionDoctor);
            this.doctorHospital.setText(hospitalDoctor);
            this.doctorName.setText(truenameDoctor);
            // doctorProfession takes the professional title and doctorProfessional takes the
            // specialty, so these two similar names are not interchangeable.
            this.doctorProfession.setText(professionalTitleDoc);
            this.doctorProfessional.setText(specialtyDoctor);
        }
    }

    public static UserInfoLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static UserInfoLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the form and creates the binding. attachToRoot
        // decides whether it joins root.
        return (UserInfoLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.user_info_layout, root, attachToRoot, bindingComponent);
    }

    public static UserInfoLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static UserInfoLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Without a parent the form is inflated detached, and bind then checks its root tag.
        return bind(inflater.inflate(R.layout.user_info_layout, null, false), bindingComponent);
    }

    public static UserInfoLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static UserInfoLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag throws a RuntimeException that shows the tag found on the view.
        if ("layout/user_info_layout_0".equals(view.getTag())) {
            return new UserInfoLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
