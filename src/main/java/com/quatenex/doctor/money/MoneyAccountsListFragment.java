/*
 * Shows the user's saved bank cards as a pull-to-refresh list with single choice. A header holds
 * the add-account entry and a bottom button holds the submit action. onCreate injects MoneyService
 * and installs a DBFlowAdapter over Card rows, and pulling down asks the service for the card
 * list. commit passes the checked Card on to MoneyGetFragment.
 */
package com.quatenex.doctor.money;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quatenex.doctor.BR;
import com.quatenex.doctor.DDApplication;
import com.quatenex.doctor.DDModelListCallback;
import com.quatenex.doctor.R;
import com.quatenex.doctor.model.Card;
import com.cylarix.frameworks.app.PullToRefreshListFragment;
import com.cylarix.frameworks.dbflow.DBFlowAdapter;
import com.cylarix.frameworks.wasp.PullToRefreshBaseCallBack;

import javax.inject.Inject;

public class MoneyAccountsListFragment extends PullToRefreshListFragment {
    @Inject
    MoneyService moneyService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DDApplication) getActivity().getApplication()).getComponent().inject(this);
        // Each row inflates money_list_item_layout and receives its Card through the card binding
        // variable.
        setListAdapter(new DBFlowAdapter<>(getActivity(), R.layout.money_list_item_layout,
                BR.card, Card.class));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Height 0 with weight 1 lets the list take all the vertical space left after the bottom
        // button is added below it.
        root.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        inflater.inflate(R.layout.bottom_button, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Single choice means getCheckedItem in commit returns at most one card.
        getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        LayoutInflater layoutInflater = getLayoutInflater(savedInstanceState);
        View header = layoutInflater.inflate(R.layout.money_list_account_header, null);
        getListView().addHeaderView(header);
        // Binds click handlers against the header view only; both handlers are optional, so
        // injection goes on even if either view is absent there.
        ButterKnife.inject(this, header);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        activity.setTitle("提现方式");
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        moneyService.cardlist(new PullToRefreshBaseCallBack(
                new DDModelListCallback(), getPullToRefreshListView()));
    }

    @Override
    public CharSequence getSubmitItemTitle() {
        return "记录";
    }

    @Override
    public void onSubmitItemSelected(MenuItem item) {
        startFragmentActivity(MoneyApplyListFragment.class);
    }

    @OnClick(R.id.add_bank_account)
    @Optional
    void addBankAccount() {
        startFragmentActivity(MoneyBankAddFragment.class);
    }

    @OnClick(R.id.commit)
    @Optional
    void commit() {
        // With no row checked, the cast gives null and a toast is shown. Otherwise the card is
        // sent as a parcelable keyed by its class's simple name.
        Card card = (Card) getCheckedItem();
        if (card == null) {
            Toast.makeText(getActivity(), "您还未选择任何卡号.", Toast.LENGTH_SHORT).show();
        } else {
            Bundle bundle = new Bundle();
            bundle.putParcelable(Card.class.getSimpleName(), card);
            startFragmentActivity(MoneyGetFragment.class, bundle);
        }
    }
}
