/*
 * Binds one Question to a clinic list row. setQuestion stores the question, marks the row dirty
 * and schedules a rebind. The data binding framework then runs executeBindings, which takes a
 * snapshot of the dirty bits and fills five TextViews: answer status, remark, fee, add date and a
 * who-line. For question type 1 the who-line is the member's name; for any other type it is the
 * patient's name, gender and age. Instances are created from the clinic_list_item layout through
 * the static inflate or bind methods.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quatenex.doctor.R;
import com.quatenex.doctor.model.Member;
import com.quatenex.doctor.model.Patient;
import com.quatenex.doctor.model.Question;

public class ClinicListItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final TextView clinicStatus;
    private final FrameLayout rootLayout;
    public final TextView patientInfo;
    public final TextView questionDescription;
    public final TextView textView4;
    public final TextView textView6;
    // variables
    private Question mQuestion;
    // dirty flag
    private long mDirtyFlags = -1L;
    /**
     * The root must come from clinic_list_item. mapBindings collects the six tagged views into
     * slots, with the root in slot 0. Each binding tag is cleared once its view is found. The
     * closing invalidateAll queues the first full binding.
     */
    public ClinicListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.clinicStatus = (TextView) bindings[5];
        this.clinicStatus.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.patientInfo = (TextView) bindings[1];
        this.patientInfo.setTag(null);
        this.questionDescription = (TextView) bindings[3];
        this.questionDescription.setTag(null);
        this.textView4 = (TextView) bindings[2];
        this.textView4.setTag(null);
        this.textView6 = (TextView) bindings[4];
        this.textView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites all pending bits with 0x2. executeBindings tests the mask 0x3, so this forces
     * every view to be rewritten even when no question has been set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set. That includes the all-ones value the flags hold
     * before the constructor calls invalidateAll.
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
     * Only variable id 7 is handled, and it is sent to setQuestion through an unchecked cast, so a
     * value that is not a Question throws ClassCastException. Any other id returns false.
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
     * The field is written first and the 0x1 bit is set under the lock. requestRebind then
     * schedules executeBindings instead of updating the views right away.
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
     * No observable fields are registered, since super received 0. Changes made inside a Question
     * that is already bound do not refresh the row; call setQuestion again to show them.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads the dirty bits and clears them under the lock, so a setQuestion that arrives during
     * this pass schedules a new rebind instead of being lost. The views are written only when bit
     * 0x1 or 0x2 was in the snapshot.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String questionGetAddDate = null;
        String memberGetName = null;
        String patientName = null;
        String patientInfoTextViewAndroidStringTotalScore = null;
        int patientGetAge = 0;
        boolean questionTypeNotOne = false;
        String memberName = null;
        CharSequence questionGetFee = null;
        CharSequence questionAnswerString = null;
        String patientAge;
        String memberMemberNamePatientPatientName;
        Member questionMember = null;
        Patient questionPatient = null;
        String patientGender = null;
        Question question = mQuestion;
        String patientInfoTextViewAndroidStringQuestionRmark = null;
        int questionType = 0;
        String memberMemberNamePatientPatientNamePatientGender;
        String patientInfoTextViewAndroidStringGeQuestionMember;

        // When the question is null every getter is skipped, so questionType stays 0 and the
        // patient branch below is taken.
        if ((dirtyFlags & 0x3L) != 0) {
                if (question != null) {
                    // read question.addDate
                    questionGetAddDate = question.getAddDate();
                    // read question.fee
                    questionGetFee = question.getFee();
                    // read question.answerString
                    questionAnswerString = question.getAnswerString();
                    // read question.remark
                    patientInfoTextViewAndroidStringQuestionRmark = question.getRemark();
                    // read question.type
                    questionType = question.getType();
                }


                // read question.type != 1
                questionTypeNotOne = questionType != 1;
            // Bits 0x4 and 0x8 exist only in the local snapshot. They select which of the two
            // who-line inputs below is computed, so the other input is never read.
            if((dirtyFlags & 0x3L) != 0) {
                if(questionTypeNotOne) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Type 1 path: the member's name, or null when either the question or its member is null.
        if ((dirtyFlags & 0x4L) != 0) {

                if (question != null) {
                    // read question.member
                    questionMember = question.getMember();
                }


                if (questionMember != null) {
                    // read question.member.name
                    memberGetName = questionMember.getName();
                }
        }
        // Any other type builds name（gender，age岁）. For example, name Li, gender 男 and age 30 give
        // Li（男，30岁）. A missing patient still produces text, with null for name and gender and 0
        // for age: null（null，0岁）.
        if ((dirtyFlags & 0x8L) != 0) {

                if (question != null) {
                    // read question.patient
                    questionPatient = question.getPatient();
                }


                if (questionPatient != null) {
                    // read question.patient.name
                    patientName = questionPatient.getName();
                    // read question.patient.age
                    patientGetAge = questionPatient.getAge();
                    // read question.patient.gender
                    patientGender = questionPatient.getGender();
                }
                    // read patient.name + "（"
                memberMemberNamePatientPatientNamePatientGender = ((patientName) + ("（"));
                    // read patient.name + "（" + patient.gender
                memberMemberNamePatientPatientName = ((memberMemberNamePatientPatientNamePatientGender) + (patientGender));
                    // read patient.name + "（" + patient.gender + "，"
                patientAge = ((memberMemberNamePatientPatientName) + ("，"));
                    // read patient.name + "（" + patient.gender + "，" + patient.age
                patientInfoTextViewAndroidStringGeQuestionMember = ((patientAge) + (patientGetAge));
            patientInfoTextViewAndroidStringTotalScore = ((patientInfoTextViewAndroidStringGeQuestionMember) + ("岁）"));
        }
        // Chooses the who-line from the type test. Only the input of the chosen branch was
        // computed above; the other is still null.
        if ((dirtyFlags & 0x3L) != 0) {

                // read question.type != 1 ? patient.name + "（" + patient.gender + "，" + patient.age + "岁）" : question.member.name
                memberName = ((questionTypeNotOne) ? (patientInfoTextViewAndroidStringTotalScore) : (memberGetName));
        }
        // Null values are passed straight to setText, so a null question clears every field except
        // the who-line, which still shows the patient-branch text.
        if ((dirtyFlags & 0x3L) != 0) {

            this.clinicStatus.setText(questionAnswerString);
            this.patientInfo.setText(memberName);
            this.questionDescription.setText(patientInfoTextViewAndroidStringQuestionRmark);
            this.textView4.setText(questionGetFee);
            this.textView6.setText(questionGetAddDate);
        }
    }
    /**
     * Inflates clinic_list_item into an optional parent through DataBindingUtil, which builds the
     * binding for that layout.
     */
    public static ClinicListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ClinicListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ClinicListItemBinding>inflate(inflater, R.layout.clinic_list_item, root, attachToRoot, bindingComponent);
    }
    public static ClinicListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, then runs the tag check in bind before building the binding.
     */
    public static ClinicListItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.clinic_list_item, null, false), bindingComponent);
    }
    public static ClinicListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException unless the view carries the clinic_list_item layout marker. The
     * constructor casts views by slot index, and those casts only hold for that exact layout.
     */
    public static ClinicListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/clinic_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ClinicListItemBinding(bindingComponent, view);
    }
}
