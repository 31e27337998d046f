/*
 * Specializes ClinicBaseFragment by returning TYPE_EXPERT_CLINIC from its single override,
 * getQuestionType.
 */
package com.quatenex.doctor.clinic;

import com.quatenex.doctor.model.Question;

public class ExpertClinicFragment extends ClinicBaseFragment {
    @Override
    public int getQuestionType() {
        return Question.TYPE_EXPERT_CLINIC;
    }
}
