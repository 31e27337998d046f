/*
 * Reuses the RegisterFragment screen for password recovery. Only the title, the password screen
 * class handed back to the base class, and the endpoint used for the SMS request are changed.
 */
package com.quatenex.doctor.account;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.google.gson.JsonObject;
import com.quatenex.doctor.NetworkResponse;
import com.cylarix.frameworks.wasp.ProgressCallback;

public class ForgotPasswordFragment extends RegisterFragment {



    @NonNull
    @Override
    public String getTitle() {
        return "忘记密码";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @NonNull
    @Override
    public Class<? extends PasswordFragment> getPasswordFragmentClass() {
        // Supplies ResetPasswordForForgotFragment wherever the base class asks for its password
        // screen class.
        return ResetPasswordForForgotFragment.class;
    }

    @Override
    public void sendMsg(JsonObject map, ProgressCallback<NetworkResponse<String>> callback) {
        // Sends the code request to the findpasswordmsg endpoint, passing the caller's map and
        // progress callback unchanged.
        accountService.findpasswordmsg(map,callback);
    }
}
