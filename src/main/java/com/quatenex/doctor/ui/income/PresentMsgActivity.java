/*
 * Collects a new withdrawal card's holder, bank, card number and account field, sends them to the
 * server, and hands the created card back to PresentMannerActivity. The click handler first
 * validates, then signs the same values it sends. On success it returns the card under the key
 * CardMsg with RESULT_PRESENT_CODE and closes. Errors only raise a toast.
 */
package com.quatenex.doctor.ui.income;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zy.framework.TitleBarActivity;
import cn.zy.framework.rx.RxHelper;
import cn.zy.framework.rx.RxSchedulers;
import cn.zy.framework.rx.RxSubscriber;
import cn.zy.framework.util.ActivityManager;

import com.quatenex.doctor.R;
import com.quatenex.doctor.api.Api;
import com.quatenex.doctor.bean.CardMsg;
import cn.zy.framework.util.Log;
import com.quatenex.doctor.utils.SignUtil;
import com.quatenex.doctor.utils.Utils;

import java.util.HashMap;
import java.util.List;

public class PresentMsgActivity extends TitleBarActivity {

    @BindView(R.id.tv_cardholder)
    EditText mCardholder;
    @BindView(R.id.bank)
    EditText mBank;
    @BindView(R.id.card_number)
    EditText mCardNumber;
    @BindView(R.id.bank_account)
    EditText mBankAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_present_msg);
        ButterKnife.bind(this);
    }

    @Override
    protected void initTitle() {
        setTitle("提现信息");
        setBackButton(getResources().getDrawable(R.mipmap.left_arrow));
    }

    @OnClick(R.id.tv_add)
    public void onClick() {
        String name = mCardholder.getText().toString();
        String bank = mBank.getText().toString();
        String bankAccount= mBankAccount.getText().toString();
        String cardNumber= mCardNumber.getText().toString();
        // All four fields must be non-empty, but text made only of spaces still passes this check.
        if (!TextUtils.isEmpty(name)&&!TextUtils.isEmpty(bank)&&!TextUtils.isEmpty(bankAccount)&&!TextUtils.isEmpty(cardNumber)){
            HashMap<String, String> map = new HashMap<>();
            map.put("token", Utils.getToken());
            map.put("name", name);
            map.put("cardid", cardNumber);
            map.put("bank", bank);
            // The account field is signed under the key address and passed as the last argument of
            // addCard. The signed values and the request arguments must stay equal.
            map.put("address", bankAccount);
            String sign = SignUtil.getInstance().getSign(map);
            Api.getUrl().addCard(sign,Utils.getToken(), name, cardNumber,  bank,  bankAccount)
                    .compose(RxSchedulers.io_main())
                    .compose(RxHelper.handleResult())
                    .subscribe(new RxSubscriber<CardMsg.ApplyMsg>() {
                        @Override
                        protected void _onNext(CardMsg.ApplyMsg cardMsg) {
                            Intent result = new Intent().putExtra("CardMsg", cardMsg);
                            // PresentMannerActivity reads the card only when the returned intent
                            // is non-null and the result code equals this constant.
                            setResult(PresentMannerActivity.RESULT_PRESENT_CODE,result );
                            List<Activity> activities = ActivityManager.getInstance().getActivities();
                            // Drops the last entry from the activity list kept by ActivityManager
                            // before finish() closes this screen.
                            activities.remove(activities.size() - 1);
                            finish();
                        }

                        @Override
                        protected void _onError(String message) {
                            // Nothing clears the form on failure, so the user can correct it and
                            // tap again.
                            Log.toast(message);
                        }
                    });
        }else {
            Log.toast("请完善信息");
        }
    }
}
