package com.quatenex.doctor.ui;

import com.cylarix.frameworks.accounts.AccountAuthenticatorActivity;
import com.quatenex.doctor.account.LoginFragment;

/**
 * The login screen of both generations and the account authenticator's activity: it shows
 * LoginFragment, whose register and password screens come through getStack().
 */
public class LoginActivity extends AccountAuthenticatorActivity {
    /**
     * The fragment the intent names (the password change), else the login.
     */
    @Override
    public String getFname() {
        String name = super.getFname();
        return name != null ? name : LoginFragment.class.getName();
    }
}
