/*
 * Income screen: lists ClinicOrder rows from the local DBFlow table, newest addtime first, under a
 * header bound to the current Doctor. onCreate requests orders from ClinicService through a
 * DDModelListCallback, while the list adapter reads from a database query. Pulling down repeats
 * the order request and fetches the doctor for the header. The submit menu item opens the accounts
 * list to start a withdrawal.
 */
package com.quatenex.doctor.order;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.quatenex.doctor.BR;
import com.quatenex.doctor.DDApplication;
import com.quatenex.doctor.DDCallback;
import com.quatenex.doctor.DDModelListCallback;
import com.quatenex.doctor.R;
import com.quatenex.doctor.account.AccountInfoService;
import com.quatenex.doctor.clinic.ClinicService;
import com.quatenex.doctor.databinding.OrderListHeaderBinding;
import com.quatenex.doctor.model.ClinicOrder;
import com.quatenex.doctor.model.Doctor;
import com.quatenex.doctor.money.MoneyAccountsListFragment;
import com.cylarix.frameworks.app.PullToRefreshListFragment;
import com.cylarix.frameworks.dbflow.DBFlowAdapter;
import com.cylarix.frameworks.wasp.PullToRefreshBaseCallBack;

import java.util.List;

import javax.inject.Inject;

public class OrderListFragment extends PullToRefreshListFragment {
    @Inject
    ClinicService clinicService;

    @Inject
    AccountInfoService accountInfoService;

    /**
     * Null before onViewCreated and after onDestroyView. setFee checks for this because the doctor
     * request can return while no view exists.
     */
    OrderListHeaderBinding orderListHeaderBinding;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((DDApplication) getActivity().getApplication()).getComponent().inject(this);

        // This must come after the injection above, because clinicService is null until then.
        clinicService.order(new DDModelListCallback<ClinicOrder>());

        // orderBy(false, ...) sorts by addtime in descending order, so the latest order is at the
        // top.
        Where<ClinicOrder> orderWhere = new Select().from(ClinicOrder.class).orderBy(false, "addtime");
        setListAdapter(new DBFlowAdapter<ClinicOrder>(getActivity(), R.layout.incoming_list_item, BR.clinicOrder, orderWhere));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The header is inflated without a parent and added to the list view, so it scrolls
        // together with the orders.
        View headerView = getLayoutInflater(savedInstanceState).inflate(R.layout.order_list_header, null, false);
        orderListHeaderBinding = DataBindingUtil.bind(headerView);
        getListView().addHeaderView(headerView);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase) {
        // Only the order request is wrapped with the pull-to-refresh list view; the doctor request
        // runs alongside it with a plain callback.
        clinicService.order(new PullToRefreshBaseCallBack<List<ClinicOrder>>(new DDModelListCallback<ClinicOrder>(), getPullToRefreshListView()));
        accountInfoService.getDoctor(new DDCallback<Doctor>() {
            @Override
            public void onDataSuccess(Doctor doctor) {
                setFee(doctor);
            }
        });

    }

    private void setFee(Doctor doctor) {
        if (orderListHeaderBinding != null) {
            orderListHeaderBinding.setDoctor(doctor);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle("我的收入");
    }

    @Override
    public CharSequence getSubmitItemTitle() {
        return "提现";
    }

    @Override
    public void onSubmitItemSelected(MenuItem item) {
        startFragmentActivity(MoneyAccountsListFragment.class);
    }

    @Override
    public void onDestroyView() {
        // Cleared before the superclass tears down the view, so a doctor response that arrives
        // late finds null and is skipped.
        orderListHeaderBinding = null;
        super.onDestroyView();
    }
}
