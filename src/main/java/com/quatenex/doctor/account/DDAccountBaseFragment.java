package com.quatenex.doctor.account;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.cylarix.frameworks.accounts.AccountAuthenticatorFragment;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.quatenex.doctor.DDApplication;
import com.quatenex.doctor.MainActivity;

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

    private static void dismiss(ProgressDialog progressDialog) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void startMainActivity() {
        startActivity(new Intent(getActivity(), MainActivity.class));
        getActivity().finish();
    }
}
