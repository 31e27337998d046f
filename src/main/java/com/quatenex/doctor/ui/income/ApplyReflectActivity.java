/*
 * Shows a withdrawal form whose bank-card fields are filled from a CardMsg.ApplyMsg passed in the
 * intent and then locked, so only the amount and password can be edited. onCreate binds the views
 * before initView runs, because initView writes into them. Tapping the submit button runs onClick,
 * which checks the two inputs, signs the parameters and sends them through Api. The server's
 * message is toasted, and the progress subscriber is built with finishActivity.
 */
package com.quatenex.doctor.ui.income;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zy.framework.TitleBarActivity;
import cn.zy.framework.dialog.ProgressDialogResponseSubscriber;
import cn.zy.framework.rx.RxSchedulers;

import com.quatenex.doctor.R;
import com.quatenex.doctor.api.Api;
import com.quatenex.doctor.bean.CardMsg;
import cn.zy.framework.util.Log;
import com.quatenex.doctor.utils.SignUtil;
import com.quatenex.doctor.utils.Utils;

import java.util.HashMap;

public class ApplyReflectActivity extends TitleBarActivity {

    @BindView(R.id.tv_cardholder)
    EditText mTvCardholder;
    @BindView(R.id.bank)
    EditText mBank;
    @BindView(R.id.card_number)
    EditText mCardNumber;
    @BindView(R.id.bank_account)
    EditText mBankAccount;
    @BindView(R.id.apply_money)
    EditText mApplyMoney;
    @BindView(R.id.apply_password)
    EditText mApplyPassword;
    /**
     * Card details read from the "cardMsg" extra in initView; onClick reuses its name and cardid,
     * so initView must run before any submit.
     */
    private CardMsg.ApplyMsg cardMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_reflect);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        cardMsg = (CardMsg.ApplyMsg) getIntent().getSerializableExtra("cardMsg");
        // Maximum withdrawable amount; it is only shown in the hint and defaults to 0 when the
        // extra is absent.
        double cashfee = getIntent().getDoubleExtra("cashfee", 0);
        mTvCardholder.setText(cardMsg.name);
        mTvCardholder.setEnabled(false);
        mBank.setText(cardMsg.bank);
        mBank.setEnabled(false);
        mCardNumber.setText(cardMsg.cardid);
        mCardNumber.setEnabled(false);
        mBankAccount.setText(cardMsg.address);
        mBankAccount.setEnabled(false);
        mApplyMoney.setHint("本次最多提现" + cashfee + "元");
    }

    @Override
    protected void initTitle() {
        setTitle("申请提现");
        setBackButton(getResources().getDrawable(R.mipmap.left_arrow));
    }

    @OnClick(R.id.enter_apply)
    public void onClick() {
        String money = mApplyMoney.getText().toString();
        String password = mApplyPassword.getText().toString();
        // The only check before submitting is that the amount is a number and the password is
        // non-empty.
        if (money.matches("\\d+\\.?\\d*|\\.\\d+") && !TextUtils.isEmpty(password)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("token", Utils.getToken());
            map.put("name", cardMsg.name);
            map.put("cardid", cardMsg.cardid);
            // Double.valueOf normalises the text, so "5" is sent as "5.0" and "12." as "12.0".
            map.put("money", Double.valueOf(money) + "");
            map.put("password", password);
            String sign = SignUtil.getInstance().getSign(map);
            // Token, name, cardid, money and password carry the same values as the signed map, so
            // the sign matches what is sent; doOnNext toasts the response message before the
            // subscriber receives it.
            Api.getUrl().apply(sign, Utils.getToken(), cardMsg.name, cardMsg.cardid, Double.valueOf(money) + "", password)
                    .compose(RxSchedulers.io_main())
                    .doOnNext(respose -> Log.toast(respose.msg))
                    .subscribe(new ProgressDialogResponseSubscriber.Builder(this).finishActivity().build());
        } else {
            Log.toast("请填写提现金额和密码");
        }
    }
}
