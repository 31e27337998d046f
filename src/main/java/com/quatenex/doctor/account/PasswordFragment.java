/*
 * Password step of sign-up. The user types a password twice, and a validator on the second field
 * requires it to match the first. register passes this Runnable and the second field to
 * testFieldsValidity, and run posts the username, password and SMS code to the register endpoint.
 * On success the returned token and chat credentials are stored and used for sign-in, the
 * authenticator activity reports its result, and a SingleFragmentActivity opens UserInfoFragment
 * in editable mode.
 */
package com.quatenex.doctor.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.andreabaccega.formedittextvalidator.Validator;
import com.andreabaccega.widget.FormEditText;
import com.google.gson.JsonObject;
import com.quatenex.doctor.DDProgressCallback;
import com.quatenex.doctor.NetworkResponse;
import com.quatenex.doctor.R;
import com.cylarix.frameworks.app.SingleFragmentActivity;

public class PasswordFragment extends DDAccountBaseFragment implements Runnable {

    @InjectView(R.id.password)
    FormEditText passwordText;
    @InjectView(R.id.password2)
    FormEditText passwordText2;
    @InjectView(R.id.register)
    TextView completeButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.password_layout, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle(getTitle());

        // The validator reads passwordText when it runs, not when it is added, so it compares
        // against the first field's text at submit time. For example, "abc" and "abd" fail with
        // the attached message, while "abc" and "abc" pass.
        passwordText2.addValidator(new Validator("两次输入的密码不一致！") {
            @Override
            public boolean isValid(EditText et) {
                return TextUtils.equals(passwordText.getText(), et.getText());
            }
        });
    }


    /**
     * This method is overridable. onViewCreated sets its value as the activity title.
     */
    @NonNull
    public String getTitle() {
        return "输入密码";
    }

    @OnClick(R.id.register)
    void register() {
        testFieldsValidity(this, passwordText2);
    }

    @Override
    public void run() {
        JsonObject map = new JsonObject();
        // The phone is taken from the authenticator activity's username and the code from the host
        // activity's "code" intent extra. If that extra is missing, getStringExtra returns null
        // and Gson stores a JSON null for code.
        map.addProperty("phone",getAccountAuthenticatorActivity().getUsername());
        map.addProperty("password",passwordText.getText().toString());
        map.addProperty("code", getActivity().getIntent().getStringExtra("code"));

        DDProgressCallback<JsonObject> callback = new DDProgressCallback<JsonObject>(getActivity()) {
            @Override
            public void onDataSuccess(JsonObject data) {

                // The reply is read as an object holding string values for token, hxid and hxpass.
                // As on the login screen, the token goes to setPassword.
                getAccountAuthenticatorActivity().setPassword(data.get("token").getAsString());
                signInNewScreens(data.get("token").getAsString(), data.get("hxid").getAsString(),
                        data.get("hxpass").getAsString());
                getAccountAuthenticatorActivity().onAuthenticationResult();

                // SingleFragmentActivity learns which fragment to show from an extra keyed by
                // Fragment's simple name that holds UserInfoFragment's class name, with
                // EXTRA_EDITABLE set to true.
                Intent intent = new Intent(PasswordFragment.this.getActivity(),SingleFragmentActivity.class);
                intent.putExtra(Fragment.class.getSimpleName(),UserInfoFragment.class.getName());
                intent.putExtra(UserInfoFragment.EXTRA_EDITABLE,true);
                PasswordFragment.this.startActivity(intent);
            }

            @Override
            public void onSuccess(NetworkResponse<JsonObject> response) {
                super.onSuccess(response);
            }
        };

        accountService.register(map,callback);

    }
}
