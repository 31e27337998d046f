/*
 * Withdrawal screen: it shows the Card passed in the arguments, takes name, card id, amount and
 * password, and sends them through MoneyService.apply. Pulling down fetches the Doctor through
 * AccountInfoService and stores its cashfee, which caps both the amount validator and the amount
 * hint. A successful apply is saved locally while forced content notification is on, then the
 * apply list opens and the host activity finishes. Dependencies are injected in onCreate, before
 * the view exists, so view setup and callbacks can use them.
 */
package com.quatenex.doctor.money;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import com.andreabaccega.formedittextvalidator.AndValidator;
import com.andreabaccega.formedittextvalidator.NumericValidator;
import com.andreabaccega.formedittextvalidator.Validator;
import com.andreabaccega.widget.FormEditText;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.raizlabs.android.dbflow.runtime.FlowContentObserver;
import com.quatenex.doctor.DDApplication;
import com.quatenex.doctor.DDCallback;
import com.quatenex.doctor.DDProgressCallback;
import com.quatenex.doctor.R;
import com.quatenex.doctor.account.AccountInfoService;
import com.quatenex.doctor.databinding.MoneyAddBankAccountBinding;
import com.quatenex.doctor.model.Apply;
import com.quatenex.doctor.model.Card;
import com.quatenex.doctor.model.Doctor;
import com.cylarix.frameworks.app.PullToRefreshScrollFragment;
import com.cylarix.frameworks.wasp.PullToRefreshBaseCallBack;

import javax.inject.Inject;

public class MoneyGetFragment extends PullToRefreshScrollFragment {
    @Inject
    MoneyService moneyService;
    @Inject
    AccountInfoService accountInfoService;

    @InjectView(R.id.card_info_container)
    View cardInfoContainer;
    @InjectView(R.id.name)
    FormEditText nameText;
    @InjectView(R.id.card_id)
    FormEditText cardIDText;
    @InjectView(R.id.money)
    FormEditText moneyText;
    @InjectView(R.id.password)
    FormEditText passwordText;

    /**
     * Read in onCreate from the arguments under Card's simple class name, so the fragment needs an
     * arguments bundle.
     */
    Card card;
    /**
     * Upper limit for one withdrawal. It stays 0 until a refresh delivers the doctor's cashfee, so
     * until then any positive amount fails validation.
     */
    float cashfee;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        card = getArguments().getParcelable(Card.class.getSimpleName());
        ((DDApplication) getActivity().getApplication()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.money_get_layout, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle("提现");

        // Both checks must pass: the text must be numeric, and the amount may not exceed cashfee.
        // With cashfee 150, an entry of 150 passes and 150.5 fails. The constructor message is
        // fixed text, while getErrorMessage reports the current cashfee.
        moneyText.addValidator(new AndValidator(new NumericValidator(getString(R.string.error_only_numeric_digits_allowed)), new Validator("最多不超过150元") {
            @Override
            public boolean isValid(EditText editText) {
                float money = Float.parseFloat(editText.getText().toString());
                return !(money > cashfee);
            }

            @Override
            public String getErrorMessage() {
                return "最多不超过" + cashfee + "元";
            }
        }));

        // Binds the card details container to its generated binding so that it shows the card from
        // the arguments.
        MoneyAddBankAccountBinding moneyAddBankAccountBinding = DataBindingUtil.bind(cardInfoContainer);
        moneyAddBankAccountBinding.setCard(card);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase) {
        // The DDCallback is wrapped together with the pull-to-refresh scroll view; on success the
        // doctor's cashfee becomes the new limit.
        accountInfoService.getDoctor(new PullToRefreshBaseCallBack<Doctor>(new DDCallback<Doctor>() {
            @Override
            public void onDataSuccess(Doctor response) {
                setCashfee(response.getCashfee());
            }
        }, getPullToRefreshScrollView()));
    }

    /**
     * Stores the limit for the validator and shows it in the hint; a cashfee of 150 is
     * concatenated as "150.0".
     */
    public void setCashfee(float cashfee) {
        this.cashfee = cashfee;
        moneyText.setHint("最多不超过" + cashfee + "元");
    }


    @OnClick(R.id.commit)
    void commit() {
        // The request body is built inside the Runnable, which is handed to testFieldsValidity
        // together with the four fields.
        testFieldsValidity(new Runnable() {
            @Override
            public void run() {
                // The keys name, cardid, money and password form the body of the POST to
                // /doctor/apply; the amount is sent as the raw entered string.
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("name", nameText.getText().toString());
                jsonObject.addProperty("cardid", cardIDText.getText().toString());
                jsonObject.addProperty("money", moneyText.getText().toString());
                jsonObject.addProperty("password", passwordText.getText().toString());
                moneyService.apply(jsonObject, new DDProgressCallback<Apply>(getActivity()) {
                    @Override
                    public void onDataSuccess(Apply response) {
                        // Forced notification is turned on only around this save, so observers are
                        // told about the new Apply row, and it is reset right after.
                        FlowContentObserver.setShouldForceNotify(true);
                        response.save();
                        FlowContentObserver.setShouldForceNotify(false);
                        // Opens the apply list and finishes the host activity, so Back does not
                        // return to the filled-in form.
                        startFragmentActivity(MoneyApplyListFragment.class);
                        getActivity().finish();
                    }
                });
            }
        }, nameText, cardIDText, moneyText, passwordText);

    }


}
