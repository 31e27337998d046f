/*
 * Runs phone registration in two steps. Tapping the code button checks the number, starts a
 * 60-second countdown on the button and requests a verification code; tapping the register button
 * then sends the phone, password and code. The phone number is captured when the code is requested
 * and reused by the register call. The countdown counter is shared between the handler and the
 * code request's error callback. A successful registration stores the returned token and moves on
 * to PerfectInfoActivity.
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
import cn.zy.framework.activity.WebViewActivity;
import cn.zy.framework.rx.RxHelper;
import cn.zy.framework.rx.RxSchedulers;
import cn.zy.framework.rx.RxSubscriber;
import cn.zy.framework.util.NetWorkUtils;

import com.quatenex.doctor.R;
import com.quatenex.doctor.api.Api;
import com.quatenex.doctor.bean.User;
import cn.zy.framework.util.Log;
import com.quatenex.doctor.utils.SignUtil;
import com.quatenex.doctor.utils.Utils;

import java.util.HashMap;

public class RegisterActivity extends TitleBarActivity {


    @BindView(R.id.regiter_phone)
    EditText mRegiterPhone;
    @BindView(R.id.regiter_code)
    EditText mRegiterCode;
    @BindView(R.id.regiter_getcode)
    Button mRegiterGetcode;
    @BindView(R.id.regiter_password)
    EditText mRegiterPassword;
    @BindView(R.id.regiter_password_repeat)
    EditText mRegiterPasswordRepeat;
    /**
     * Seconds left on the countdown; the handler shows and decrements it, and setting it to 0
     * sends the handler into its restore branch.
     */
    private int time = 60;
    /**
     * Filled in when the code button is tapped and not re-read on register, so registration uses
     * the number the code was requested for.
     */
    private String phone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
    }

    @Override
    protected void initTitle() {
        setTitle("注册账号");
        setBackButton(getResources().getDrawable(R.mipmap.left_arrow));
    }


    @OnClick({R.id.bt_login_login, R.id.regiter_getcode,R.id.tv_isgree})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_login_login:
                String code = mRegiterCode.getText().toString();
                String pas = mRegiterPassword.getText().toString();
                String repas = mRegiterPasswordRepeat.getText().toString();
                // Registration proceeds only when both password fields match and a code was typed.
                // With an empty code and mismatched passwords, the code message is shown, because
                // the empty-code branch is checked first.
                if (pas.equals(repas) && !code.isEmpty()) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("phone", phone);
                    params.put("password", pas);
                    params.put("code", code);
                    // The signature covers the same three values passed to register, so the map
                    // entries must stay in step with the call's arguments.
                    String sign = SignUtil.getInstance().getSign(params);
                    Api.getUrl().register(sign, phone, pas, code).compose(RxSchedulers.io_main()).compose(RxHelper.handleResult()).subscribe(new RxSubscriber<User>() {

                        @Override
                        protected void _onNext(User bean) {
                            // The token is saved before PerfectInfoActivity opens, and finish
                            // removes this screen so back navigation does not return to it.
                            Utils.setToken(bean.token);
                            Log.toast("注册成功,请完善资料");
                            startActivity(new Intent(RegisterActivity.this, PerfectInfoActivity.class));
                            finish();
                        }

                        @Override
                        protected void _onError(String message) {
                            Log.toast(message);
                        }
                    });
                } else if (code.isEmpty())  Log.toast("验证码错误");
                else Log.toast("密码输入不一致");

                break;
            case R.id.regiter_getcode:
                phone = mRegiterPhone.getText().toString();

                // Only the length is checked: any text of 11 or more characters passes, digits or
                // not.
                if (phone.length() < 11) {
                    Log.toast("手机号不正确");
                    break;
                }
                // An enabled button is required as well as a connection, so no second request is
                // sent while a countdown is running.
                if (NetWorkUtils.isNetConnected(this) && mRegiterGetcode.isEnabled()) {
                    // Zero delay shows "60 s" at once; the handler then reposts itself every
                    // second.
                    mHandler.sendEmptyMessageDelayed(0, 0);
                    mRegiterGetcode.setEnabled(false);

                    HashMap<String, String> params = new HashMap<>();
                    params.put("phone", phone);
                    String sign = SignUtil.getInstance().getSign(params);
                    Api.getUrl().sendmsg(sign, phone).compose(RxSchedulers.io_main()).compose(RxHelper.handleResult()).subscribe(new RxSubscriber<String>() {

                        @Override
                        protected void _onNext(String s) {
                            Log.e("registcode received");
                        }

                        @Override
                        protected void _onError(String message) {
                            Log.toast(message);
                            // Setting time to 0, dropping the pending tick and sending one at once
                            // runs the handler's reset branch, so the button is usable again right
                            // after a failed request.
                            time = 0;
                            mHandler.removeMessages(0);
                            mHandler.sendEmptyMessage(0);
                        }
                    });
                } else Log.toast("请开启网络");
                break;
            case R.id.tv_isgree:
                WebViewActivity.start(this,"用户协议","https://portal.example/news/aboutshow?id=2");
                break;
        }
    }


    /**
     * Created with the activity, so it is bound to the looper of the thread that built it. Tracing
     * from time = 60: ticks show 60 s, 59 s … 1 s, one second apart. The next tick finds time at
     * 0, restores the blue button and resets time to 60.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (time == 0) {
                time = 60;
                mRegiterGetcode.setEnabled(true);
                mRegiterGetcode.setText("获取验证码");
                mRegiterGetcode.setBackgroundColor(getResources().getColor(R.color.blue));
                mHandler.removeMessages(0);
            } else {
                // Post-decrement: the current value is shown, then reduced.
                mRegiterGetcode.setText(time-- + " s");
                mRegiterGetcode.setBackgroundColor(getResources().getColor(R.color.bg_b5b5b5));
                mHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending ticks are dropped so the handler does not touch this screen's button after it is
        // destroyed.
        mHandler.removeMessages(0);
    }
}
