/*
 * Shows one patient's case as a pull-to-refresh list: a header row bound to a Case, followed by
 * one row per case detail. onCreate reads the Question from the arguments and injects
 * clinicService, and onViewCreated inflates the header and attaches it. Each pull-down fetches the
 * case by the question's patient id. If the header still exists, the reply fills the header and
 * replaces the rows. onDestroyView drops the header binding, so a reply that arrives after the
 * view is gone is ignored.
 */
package com.quatenex.doctor.clinic;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quatenex.doctor.BR;
import com.quatenex.doctor.DDApplication;
import com.quatenex.doctor.DDCallback;
import com.quatenex.doctor.R;
import com.quatenex.doctor.databinding.MedicalRecordListItemLayoutBinding;
import com.quatenex.doctor.model.Case;
import com.quatenex.doctor.model.Question;
import com.cylarix.frameworks.app.PullToRefreshListFragment;
import com.cylarix.frameworks.binding.BinderAdapter;
import com.cylarix.frameworks.wasp.PullToRefreshBaseCallBack;

import javax.inject.Inject;

/**
 * 病历显示
 */
public class CaseDetailFragment extends PullToRefreshListFragment {

    /**
     * Non-null only between onViewCreated and onDestroyView; the refresh callback checks it before
     * writing anything.
     */
    MedicalRecordListItemLayoutBinding medicalRecordListItemLayoutBinding;
    @Inject
    ClinicService clinicService;

    Question question;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Question must be passed under its class's simple name; onPullDownToRefresh reads its
        // patient on every refresh.
        question = getArguments().getParcelable(Question.class.getSimpleName());

        ((DDApplication) getActivity().getApplication()).getComponent().inject(this);

        setListAdapter(new BinderAdapter<>(getActivity(), R.layout.medical_process_list_item_layout, BR.casedetail));
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase) {
        super.onPullDownToRefresh(pullToRefreshBase);

        JsonObject params = new JsonObject();
        params.addProperty("patientid", question.getPatient().getId());
        clinicService.getdetailcasebypatientid(params, new PullToRefreshBaseCallBack<>(new DDCallback<Case>() {
            @Override
            public void onDataSuccess(Case medicalCase) {
                if (medicalRecordListItemLayoutBinding != null) {
                    // The question's patient replaces the response's patient before binding, so
                    // the header always shows the patient the question was opened for.
                    medicalCase.setPatient(question.getPatient());
                    medicalRecordListItemLayoutBinding.setCase(medicalCase);

                    // A null detail list leaves the previous rows in place rather than clearing
                    // them.
                    if (medicalCase.getCasedetail() != null) {
                        ((BinderAdapter) getListAdapter()).replaceAll(medicalCase.getCasedetail());
                    }
                }
            }
        }, getPullToRefreshListView()));
    }

    @Override
    public CharSequence getTitle() {
        return "病历";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        medicalRecordListItemLayoutBinding = DataBindingUtil.inflate(getLayoutInflater(savedInstanceState), R.layout.medical_record_list_item_layout, getListView(), false);

        getListView().addHeaderView(medicalRecordListItemLayoutBinding.getRoot());

        // A transparent divider, so no line is drawn between rows.
        getListView().setDivider(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onDestroyView() {
        medicalRecordListItemLayoutBinding = null;

        super.onDestroyView();
    }
}
