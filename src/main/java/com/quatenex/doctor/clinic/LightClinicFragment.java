package com.quatenex.doctor.clinic;

/**
 * The question type for this fragment is always 1.
 */
public class LightClinicFragment extends ClinicBaseFragment {
    @Override
    public int getQuestionType() {
        return 1;
    }
}
