/*
 * Runs the password-recovery screen: the user enters a phone number, asks the server for a
 * verification code, then moves to AlertPwdActivity carrying that phone and the typed code. A
 * successful code request disables the request button and starts a countdown driven by mHandler,
 * which reposts itself once a second until it re-enables the button. The countdown state lives in
 * the time field, and onDestroy cancels any pending tick.
 */
package com.quatenex.doctor.ui.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zy.framework.TitleBarActivity;
import cn.zy.framework.rx.RxHelper;
import cn.zy.framework.rx.RxSchedulers;
import cn.zy.framework.rx.RxSubscriber;

import com.quatenex.doctor.R;
import com.quatenex.doctor.api.Api;
import cn.zy.framework.util.Log;
import com.quatenex.doctor.utils.SignUtil;

import java.util.HashMap;
import java.util.Map;

public class FindPasswordActivity extends TitleBarActivity {
    @BindView(R.id.find_pwd_phone)
    EditText mFindPwdPhone;
    @BindView(R.id.find_pwd_getcode)
    Button mFindPwdGetcode;
    @BindView(R.id.find_pwd_pwdcode)
    EditText mFindPwdPwdcode;
    /**
     * Seconds left on the countdown; reset to 60 when it reaches zero so the next request starts
     * fresh.
     */
    private int time = 60;
    /**
     * Number sent with the last code request; the next step passes this on, not the field's
     * current text.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);
        ButterKnife.bind(this);
    }

    @Override
    protected void initTitle() {
        setTitle("找回密码");
        setBackButton(getResources().getDrawable(R.mipmap.left_arrow));
    }

    @OnClick({R.id.find_pwd_getcode, R.id.bt_find_pwd_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.find_pwd_getcode:
                // Stored before the request succeeds, so it holds the latest attempt even if that
                // request fails.
                phone = mFindPwdPhone.getText().toString();
                Map<String, String> params = new HashMap<>();
                params.put("phone", phone);
                // The signature covers only the phone parameter, which is also passed to the call
                // on its own.
                final String sign = SignUtil.getInstance().getSign(params);
                Api.getUrl().getpwdCode(sign,phone)
                        .compose(RxSchedulers.io_main()).compose
                        (RxHelper.<String>handleResult()).subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void _onNext(String s) {
                        // A zero delay shows the first tick at once; the button stays disabled
                        // until the countdown reaches zero.
                        mHandler.sendEmptyMessageDelayed(0,0);
                        mFindPwdGetcode.setEnabled(false);
                    }

                    @Override
                    protected void _onError(String message) {
                        Log.toast(message);
                    }
                });
                break;
            case R.id.bt_find_pwd_next:
                String code = mFindPwdPwdcode.getText().toString();
                // Only emptiness is checked; the code is not verified on this screen.
                if(!code.isEmpty()) {
                    startActivity(new Intent(this, AlertPwdActivity.class).putExtra("phone", phone).putExtra("code", code));
                }else {
                    Log.toast("验证码错误");
                }
                break;
        }
    }

    // 获取验证码按钮的倒计时
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Worked timing: the first message shows "60 s" and leaves 59, and after 59 more ticks
            // it shows "1 s" and leaves 0, so the 61st message, about 60 s after the first,
            // restores the button.
            if (time == 0) {
                time = 60;
                mFindPwdGetcode.setEnabled(true);
                mFindPwdGetcode.setText("获取验证码");
                mFindPwdGetcode.setBackgroundColor(getResources().getColor(R.color.blue));
                mHandler.removeMessages(0);
            } else {
                mFindPwdGetcode.setText(time-- + " s");
                mFindPwdGetcode.setBackgroundColor(getResources().getColor(R.color.bg_b5b5b5));
                mHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending tick so the handler does not touch the views after the activity is
        // destroyed.
        mHandler.removeMessages(0);
    }
}
