/*
 * Sets a new password for the phone number and verification code passed in by the previous screen.
 * When both password fields match, it signs the phone, new password and code and sends them to
 * alertPwd. On success it shows a toast, opens MainActivity and closes itself. A server error or a
 * mismatch only shows a toast.
 */
package com.quatenex.doctor.ui.register;

import android.content.Intent;
import android.os.Bundle;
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
import com.quatenex.doctor.bean.User;
import com.quatenex.doctor.MainActivity;
import cn.zy.framework.util.Log;
import com.quatenex.doctor.utils.SignUtil;

import java.util.HashMap;

public class AlertPwdActivity extends TitleBarActivity {
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.et_pwd_two)
    EditText mEtPwdTwo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_pwd);
        ButterKnife.bind(this);
    }

    @Override
    protected void initTitle() {
        setTitle("重置密码");
        setBackButton(getResources().getDrawable(R.mipmap.left_arrow));
    }

    @OnClick(R.id.bt_alert_ok)
    public void onClick() {
        // Phone and code are read from intent extras at click time, so the launching screen must
        // put them under these keys.
        String phone = getIntent().getStringExtra("phone");
        String code = getIntent().getStringExtra("code");
        String pwd = mEtPwd.getText().toString();
        String pwdTwo = mEtPwdTwo.getText().toString();
        // Only equality is checked, so two empty fields pass and are sent as the new password.
        if (pwd.equals(pwdTwo)){
            HashMap<String, String> map = new HashMap<>();
            map.put("phone",phone);
            map.put("newpassword", pwdTwo);
            map.put("phone_code", code);
            // The signature covers the same three values passed to alertPwd, so the map and the
            // call arguments must be kept in step.
            String sign = SignUtil.getInstance().getSign(map);

            Api.getUrl().alertPwd(sign,phone,pwdTwo,code)
                    .compose(RxSchedulers.io_main())
                    .compose(RxHelper.handleResult())
                    .subscribe(new RxSubscriber<User>() {
                        @Override
                        protected void _onNext(User user) {
                            Log.toast("修改密码成功");
                            startActivity(new Intent(AlertPwdActivity.this,MainActivity.class));
                            finish();
                        }

                        @Override
                        protected void _onError(String message) {
                            Log.toast(message);
                        }
                    });
        }else {
            Log.toast("俩次密码不一致");
        }
    }
}
