package com.quatenex.doctor.clinic;

/**
 * The question type for this fragment is always 2.
 */
public class ExpertClinicFragment extends ClinicBaseFragment {
    @Override
    public int getQuestionType() {
        return 2;
    }
}
