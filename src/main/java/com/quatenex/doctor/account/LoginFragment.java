/*
 * Login screen. It inflates the login layout, posts the typed phone and password to the login
 * endpoint, and on a successful reply stores the returned phone and token in the authenticator
 * activity, sets the chat nickname and starts chat sign-in. The register and find-password buttons
 * push RegisterFragment or ForgotPasswordFragment onto the activity's fragment stack.
 * startMainActivity is overridden to report the result to the authenticator activity.
 */
package com.quatenex.doctor.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.easemob.chatuidemo.HXApplication;
import com.google.gson.JsonObject;
import com.quatenex.doctor.DDProgressCallback;
import com.quatenex.doctor.R;
import com.quatenex.doctor.model.Doctor;

public class LoginFragment extends DDAccountBaseFragment {



    @InjectView(R.id.phone)
    TextView phoneText;
    @InjectView(R.id.password)
    TextView passwordText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.login_layout, container, false);
        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle("登录");
    }


    @OnClick(R.id.login_register)
    void goToRegister() {
        // The pushed entry is tagged with its simple class name. commit is then called on the
        // stack right after the push.
        getAccountAuthenticatorActivity().getStack().push(RegisterFragment.class,RegisterFragment.class.getSimpleName());
        getAccountAuthenticatorActivity().getStack().commit();
    }

    @OnClick(R.id.find_password)
    void goToFindPassword() {
        getAccountAuthenticatorActivity().getStack().push(ForgotPasswordFragment.class
                ,ForgotPasswordFragment.class.getSimpleName());
        getAccountAuthenticatorActivity().getStack().commit();
    }

    @OnClick(R.id.login)
    void login() {
        JsonObject map = new JsonObject();
        // The map sends the two fields' current text as typed, with no trimming or validation.
        map.addProperty("phone",phoneText.getText().toString());
        map.addProperty("password",passwordText.getText().toString());
        accountService.login(map,new DDProgressCallback<Doctor>(getActivity()) {
            @Override
            public void onDataSuccess(Doctor data) {
                // The phone from the reply becomes the username, and the server token rather than
                // the typed password is what goes to setPassword.
                getAccountAuthenticatorActivity().setUsername(data.getPhone());
                getAccountAuthenticatorActivity().setPassword(data.getToken());
                // The token and chat id and password from the reply are handed to
                // signInNewScreens. The same chat pair is passed again to the three-argument login
                // below.
                signInNewScreens(data.getToken(), data.getHxid(), data.getHxpass());
                HXApplication.currentUserNick = data.getTruename();
                // The LoginFragment.this qualifier sends the call to the fragment's three-argument
                // login, passing the callback's progress dialog. The no-argument click handler is
                // not reached.
                LoginFragment.this.login(data.getHxid(),data.getHxpass(),getProgressDialog());
            }
        });
    }
    @Override
    public void startMainActivity() {
        getAccountAuthenticatorActivity().onAuthenticationResult();
    }
}
