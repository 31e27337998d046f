/*
 * Base for the account fragments: it injects the account services on creation and finishes a login
 * in two separate ways. login signs in to the older chat SDK. On success it closes the dialog and
 * opens the main screen, finishing this activity; on failure it closes the dialog and shows the
 * message. signInNewScreens stores the token, starts the newer client's login without a callback
 * and requests the doctor's status, serializing the returned user to a file. The two are separate
 * calls, so a caller that needs both generations signed in must make both.
 */
package com.quatenex.doctor.account;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.zy.framework.rx.RxHelper;
import cn.zy.framework.rx.RxSchedulers;
import cn.zy.framework.rx.RxSubscriber;
import cn.zy.framework.util.Serialize;

import com.cylarix.frameworks.accounts.AccountAuthenticatorFragment;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.hyphenate.chat.EMClient;
import com.quatenex.doctor.DDApplication;
import com.quatenex.doctor.MainActivity;
import com.quatenex.doctor.api.Api;
import com.quatenex.doctor.bean.User;
import com.quatenex.doctor.utils.SignUtil;
import com.quatenex.doctor.utils.Utils;

import java.util.Collections;

import javax.inject.Inject;

/**
 * Base of the account screens: the account services, and the chat sign-in that ends a login.
 */
public class DDAccountBaseFragment extends AccountAuthenticatorFragment {
    @Inject
    AccountService accountService;
    @Inject
    AccountInfoService accountInfoService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The services are injected right after this call, so they are still null in anything the
        // superclass runs from its onCreate.
        super.onCreate(savedInstanceState);
        ((DDApplication) getActivity().getApplication()).getComponent().inject(this);
    }

    /**
     * Signs in to the chat service, then closes the dialog and goes on with startMainActivity().
     */
    public void login(String hxid, String hxpass, final ProgressDialog progressDialog) {
        EMChatManager.getInstance().login(hxid, hxpass, new EMCallBack() {
            @Override
            public void onSuccess() {
                // The SDK may call back off the main thread, so the dialog and navigation work is
                // posted to the UI thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismiss(progressDialog);
                        startMainActivity();
                    }
                });
            }

            @Override
            public void onError(int code, final String message) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismiss(progressDialog);
                        Toast.makeText(getActivity(), "登录聊天服务器失败: " + message, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    /**
     * The other generation's half of a sign-in, from the login reply: its token, its chat client
     * and the doctor in user.dat, which its screens read.
     */
    public void signInNewScreens(String token, String hxid, String hxpass) {
        // The application context is kept so the later result can still write its file after this
        // fragment's activity is gone.
        final Context context = getActivity().getApplicationContext();
        Utils.setToken(token);
        // Started without a callback, so its outcome is not observed here and does not hold up the
        // status request below.
        EMClient.getInstance().login(hxid, hxpass, null);
        // The signature is computed over a map whose only entry is the token, and the token is
        // also sent as its own parameter.
        Api.getUrl().getDoctorStatu(SignUtil.getInstance().getSign(Collections.singletonMap("token", token)), token)
                .compose(RxSchedulers.io_main()).compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<User>() {
                    @Override
                    protected void _onNext(User user) {
                        new Serialize<User>().serialize(user, context, "user.dat");
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    private static void dismiss(ProgressDialog progressDialog) {
        // Null dialogs and dialogs that are no longer showing are skipped.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void startMainActivity() {
        startActivity(new Intent(getActivity(), MainActivity.class));
        // Finishing removes the login screen, so going back from the main screen does not return
        // to it.
        getActivity().finish();
    }
}
