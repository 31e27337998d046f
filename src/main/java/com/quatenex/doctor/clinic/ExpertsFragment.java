/*
 * Specializes ClinicBaseFragment by returning TYPE_EXPERTS_CLINIC from its single override,
 * getQuestionType.
 */
package com.quatenex.doctor.clinic;

import com.quatenex.doctor.model.Question;

public class ExpertsFragment extends ClinicBaseFragment {
    @Override
    public int getQuestionType() {
        return Question.TYPE_EXPERTS_CLINIC;
    }
}
