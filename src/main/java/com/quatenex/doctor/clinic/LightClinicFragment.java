/*
 * Specializes ClinicBaseFragment by returning TYPE_LIGHT_CLINIC from its single override,
 * getQuestionType.
 */
package com.quatenex.doctor.clinic;

import com.quatenex.doctor.model.Question;

public class LightClinicFragment extends ClinicBaseFragment {
    @Override
    public int getQuestionType() {
        return Question.TYPE_LIGHT_CLINIC;
    }
}
