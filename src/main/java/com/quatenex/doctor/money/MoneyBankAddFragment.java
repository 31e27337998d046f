/*
 * Collects a card's name, bank, card id and address from four form fields and submits them through
 * MoneyService. commit hands the fields and a runnable to testFieldsValidity; the runnable builds
 * the Card and calls addcard with a progress callback. On success the returned card is saved
 * locally and the hosting activity is closed.
 */
package com.quatenex.doctor.money;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.InjectView;
import butterknife.OnClick;

import com.andreabaccega.widget.FormEditText;
import com.raizlabs.android.dbflow.runtime.FlowContentObserver;
import com.quatenex.doctor.DDApplication;
import com.quatenex.doctor.DDProgressCallback;
import com.quatenex.doctor.R;
import com.quatenex.doctor.model.Card;
import com.cylarix.frameworks.app.BaseFragment;

import javax.inject.Inject;

public class MoneyBankAddFragment extends BaseFragment {
    @InjectView(R.id.name)   FormEditText nameText;
    @InjectView(R.id.bank)   FormEditText bankText;
    @InjectView(R.id.card_id)FormEditText cardIDText;
    @InjectView(R.id.address)FormEditText addressText;

    @Inject
    MoneyService moneyService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DDApplication) getActivity().getApplication()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.money_add_bank_account_layout, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @OnClick(R.id.commit)
    void commit() {
         testFieldsValidity(new Runnable() {
             @Override
             public void run() {
                 Card card = new Card();
                 card.setName(nameText.getText().toString());
                 card.setBank(bankText.getText().toString());
                 card.setCardid(cardIDText.getText().toString());
                 card.setAddress(addressText.getText().toString());

                 moneyService.addcard(card, new DDProgressCallback<Card>(getActivity()) {
                     @Override
                     public void onDataSuccess(Card response) {
                         // Forced notification is turned on only around this save, so DBFlow
                         // content observers are notified of it. It is switched off again
                         // afterwards, so later saves keep the default behaviour.
                         FlowContentObserver.setShouldForceNotify(true);
                         response.save();
                         FlowContentObserver.setShouldForceNotify(false);
                         // Ends the hosting activity once the card is stored.
                         getActivity().finish();
                     }
                 });
             }
         }, nameText, bankText, cardIDText, addressText);
    }
}
