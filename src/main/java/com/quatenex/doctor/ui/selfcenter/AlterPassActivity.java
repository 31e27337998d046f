/*
 * Lets the user set a new password. onClick checks that the two entries match, signs the token and
 * new password, and posts them through Api. When a response arrives, it shows the server message,
 * opens the login screen and blanks the stored token.
 */
package com.quatenex.doctor.ui.selfcenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zy.framework.TitleBarActivity;
import cn.zy.framework.base.BaseRespose;
import cn.zy.framework.rx.RxSchedulers;
import cn.zy.framework.rx.RxSubscriber;
import cn.zy.framework.util.ActivityManager;
import cn.zy.framework.util.SPUtils;

import com.quatenex.doctor.R;
import com.quatenex.doctor.api.Api;
import com.quatenex.doctor.ui.LoginActivity;
import cn.zy.framework.util.Log;
import com.quatenex.doctor.utils.SignUtil;
import com.quatenex.doctor.utils.Utils;

import java.util.HashMap;

public class AlterPassActivity extends TitleBarActivity {

    @BindView(R.id.et_new_pass)
    EditText mEtNewPass;
    @BindView(R.id.et_new_pass_agin)
    EditText mEtNewPassAgin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alter_pass);
        ButterKnife.bind(this);
    }

    @Override
    protected void initTitle() {
        setTitle("修改密码");
        setBackButton(getResources().getDrawable(R.mipmap.left_arrow));
    }

    @OnClick(R.id.btn_alter_pass)
    public void onClick() {
        String pass = mEtNewPass.getText().toString();
        String passAgin = mEtNewPassAgin.getText().toString();
        // An empty first entry is rejected even when both fields are empty, because the equality
        // check alone would accept two blanks.
        if (TextUtils.isEmpty(pass) || !pass.equals(passAgin)) {
            Log.toast("俩次密码输入不一致,");
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("token", Utils.getToken());
        map.put("newpassword", pass);
        // The sign covers exactly the token and newpassword pairs, so these keys and values must
        // match what alterPass sends alongside it.
        String sign = SignUtil.getInstance().getSign(map);

        Api.getUrl().alterPass(sign, Utils.getToken(), pass)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BaseRespose>(this, true) {
                    @Override
                    protected void _onNext(BaseRespose baseRespose) {
                        Log.toast(baseRespose.msg);
                        // Login is opened before the token is blanked and ActivityManager.exit
                        // runs, so the saved session is already gone by the time the user can sign
                        // in again.
                        startActivity(new Intent(AlterPassActivity.this,LoginActivity.class));
                        SPUtils.setSharedStringData(AlterPassActivity.this,"token","");
                        ActivityManager.getInstance().exit();
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }
}
