/*
 * Binds one Question to a medical-record row. The row shows a member avatar, up to three image
 * thumbnails, a patient summary line and the remark. setQuestion stores the question and schedules
 * a rebind. executeBindings takes a snapshot of the dirty bits and reads every value in one pass.
 * It loads the four images through BindingUtils.loadImage and hides the thumbnail block when the
 * question's image string is empty. Instances come from the static inflate methods, or from bind
 * on a view inflated from clinic_medical_record_list_item.
 */
package com.quatenex.doctor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quatenex.doctor.R;
import com.quatenex.doctor.binding.BindingUtils;
import com.quatenex.doctor.model.Member;
import com.quatenex.doctor.model.Patient;
import com.quatenex.doctor.model.Question;
import com.quatenex.doctor.widget.MediaView;

public class ClinicMedicalRecordListItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final MediaView imageView10;
    public final RoundedImageView imageView4;
    public final MediaView imageView8;
    public final MediaView imageView9;
    private final RelativeLayout rootLayout;
    private final LinearLayout detailLayout;
    public final TextView textView11;
    public final TextView textView12;
    // variables
    private Question mQuestion;
    // dirty flag
    private long mDirtyFlags = -1L;
    /**
     * mapBindings finds the eight tagged views, with the root in slot 0 and detailLayout in slot
     * 4. Binding tags are cleared once each view is found, and invalidateAll queues the first full
     * binding.
     */
    public ClinicMedicalRecordListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.imageView10 = (MediaView) bindings[7];
        this.imageView10.setTag(null);
        this.imageView4 = (RoundedImageView) bindings[1];
        this.imageView4.setTag(null);
        this.imageView8 = (MediaView) bindings[5];
        this.imageView8.setTag(null);
        this.imageView9 = (MediaView) bindings[6];
        this.imageView9.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.detailLayout = (LinearLayout) bindings[4];
        this.detailLayout.setTag(null);
        this.textView11 = (TextView) bindings[2];
        this.textView11.setTag(null);
        this.textView12 = (TextView) bindings[3];
        this.textView12.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the pending bits to 0x2 alone. Because executeBindings checks the mask 0x3, every image
     * and text is reapplied.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while the row is waiting for a rebind, including the all-ones starting value of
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

    private void log(String msg, long i) {
        Log.d("BINDER", msg + ":" + Long.toHexString(i));
    }

    /**
     * Variable id 7 goes to setQuestion through an unchecked cast. Every other id is reported as
     * unhandled by returning false.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 7 :
                setQuestion((Question) variable);
                return true;
        }
        return false;
    }

    /**
     * Records bit 0x1 under the lock and defers the view work to executeBindings through
     * requestRebind.
     */
    public void setQuestion(Question Question) {
        this.mQuestion = Question;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public Question getQuestion() {
        return mQuestion;
    }

    /**
     * The Question is not observed, so a question that changes after binding needs another
     * setQuestion call to show up here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the shared flags under the lock before any work, so requests that arrive meanwhile
     * start a new pass. Every value is then read as a single group whenever bit 0x1 or 0x2 is
     * present.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String questionImages2 = null;
        String questionImages1 = null;
        String questionImages0 = null;
        Question question = mQuestion;
        String patientName = null;
        String patientAge;
        String patientInfoText = null;
        String questionRemark = null;
        Member questionMember = null;
        Patient questionPatient = null;
        String patientNameSpace;
        String patientNameGender;
        String patientNameGenderComma;
        int detailLayoutVisibility = 0;
        String memberGetAvatar = null;
        String questionImages = null;
        String patientGetGender = null;
        int patientGetAge = 0;
        boolean questionImagesEmpty;

        if ((dirtyFlags & 0x3L) != 0) {

            // Image slots 0 to 2 come from getUrl, and getUrls supplies the combined string used
            // for the visibility test. All of them stay null when the question is null.
            if (question != null) {
                // read question.images[2]
                questionImages2 = question.getUrl(2);
                // read question.member
                questionMember = question.getMember();
                // read question.images[1]
                questionImages1 = question.getUrl(1);
                // read question.images[0]
                questionImages0 = question.getUrl(0);
                // read question.remark
                questionRemark = question.getRemark();
                // read question.patient
                questionPatient = question.getPatient();
                // read question.images
                questionImages = question.getUrls();
            }


            if (questionMember != null) {
                // read question.member.avatar
                memberGetAvatar = questionMember.getAvatar();
            }

            // These feed the summary line name gender，age岁. For example, Li, 男 and 30 give "Li
            // 男，30岁". With no patient, name and gender stay null and age is 0, which gives "null
            // null，0岁".
            if (questionPatient != null) {
                // read question.patient.name
                patientName = questionPatient.getName();
                // read question.patient.age
                patientGetAge = questionPatient.getAge();
                // read question.patient.gender
                patientGetGender = questionPatient.getGender();
            }
                    // read TextUtils.isEmpty(images)
                    questionImagesEmpty = TextUtils.isEmpty(questionImages);
            // An empty or null image string makes detailLayout GONE (8); any other value makes it
            // VISIBLE (0).
            if((dirtyFlags & 0x3L) != 0) {
                if(questionImagesEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                    // read patient.name + " "
                    patientNameSpace = ((patientName) + (" "));
                // read TextUtils.isEmpty(images) ? 8 : 0
                detailLayoutVisibility = ((questionImagesEmpty) ? (8) : (0));
                    // read patient.name + " " + patient.gender
                    patientNameGender = ((patientNameSpace) + (patientGetGender));
                    // read patient.name + " " + patient.gender + "，"
                    patientNameGenderComma = ((patientNameGender) + ("，"));
                    // read patient.name + " " + patient.gender + "，" + patient.age
                    patientAge = ((patientNameGenderComma) + (patientGetAge));
                // read patient.name + " " + patient.gender + "，" + patient.age + "岁"
                patientInfoText = ((patientAge) + ("岁"));
        }
        // All four image loads run on every bind, so slots with no image still receive a null URL.
        // BindingUtils.loadImage decides what each view shows in that case.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingUtils.loadImage(this.imageView10, questionImages2);
            BindingUtils.loadImage(this.imageView4, memberGetAvatar);
            BindingUtils.loadImage(this.imageView8, questionImages0);
            BindingUtils.loadImage(this.imageView9, questionImages1);
            this.detailLayout.setVisibility(detailLayoutVisibility);
            this.textView11.setText(patientInfoText);
            this.textView12.setText(questionRemark);
        }
    }
    /**
     * Inflates clinic_medical_record_list_item into an optional parent through DataBindingUtil.
     */
    public static ClinicMedicalRecordListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ClinicMedicalRecordListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ClinicMedicalRecordListItemBinding>inflate(inflater, R.layout.clinic_medical_record_list_item, root, attachToRoot, bindingComponent);
    }
    public static ClinicMedicalRecordListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, then passes the view to bind, which checks the layout tag.
     */
    public static ClinicMedicalRecordListItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.clinic_medical_record_list_item, null, false), bindingComponent);
    }
    public static ClinicMedicalRecordListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException when the view's tag is not the clinic_medical_record_list_item
     * marker. This guards the constructor's slot-index casts.
     */
    public static ClinicMedicalRecordListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/clinic_medical_record_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ClinicMedicalRecordListItemBinding(bindingComponent, view);
    }
}
