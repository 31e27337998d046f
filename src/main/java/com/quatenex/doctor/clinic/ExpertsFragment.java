package com.quatenex.doctor.clinic;

/**
 * The question type for this fragment is always 3.
 */
public class ExpertsFragment extends ClinicBaseFragment {
    @Override
    public int getQuestionType() {
        return 3;
    }
}
