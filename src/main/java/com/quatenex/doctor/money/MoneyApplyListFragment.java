/*
 * Lists the user's withdrawal records as a pull-to-refresh list of Apply rows. onCreate injects
 * MoneyService before setting a DBFlowAdapter that binds each row through the apply variable.
 * Pulling down requests the list from the service, with a callback wrapped around the
 * pull-to-refresh view.
 */
package com.quatenex.doctor.money;

import android.app.Activity;
import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quatenex.doctor.BR;
import com.quatenex.doctor.DDApplication;
import com.quatenex.doctor.DDModelListCallback;
import com.quatenex.doctor.R;
import com.quatenex.doctor.model.Apply;
import com.cylarix.frameworks.app.PullToRefreshListFragment;
import com.cylarix.frameworks.dbflow.DBFlowAdapter;
import com.cylarix.frameworks.wasp.PullToRefreshBaseCallBack;

import javax.inject.Inject;

public class MoneyApplyListFragment extends PullToRefreshListFragment {
    @Inject
    MoneyService moneyService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DDApplication) getActivity().getApplication()).getComponent().inject(this);
        setListAdapter(new DBFlowAdapter<>(getActivity(), R.layout.money_apply_list_item,
                BR.apply, Apply.class));
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        moneyService.applylist(new PullToRefreshBaseCallBack(
                new DDModelListCallback(), getPullToRefreshListView()));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        activity.setTitle("提现记录");
    }
}
