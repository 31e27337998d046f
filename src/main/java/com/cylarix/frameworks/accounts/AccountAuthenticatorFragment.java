/*
 * Lets fragments reach their host: getAccountAuthenticatorActivity casts getActivity(), so any
 * other host activity throws ClassCastException.
 */
package com.cylarix.frameworks.accounts;

import com.cylarix.frameworks.app.BaseFragment;

/**
 * A fragment shown by an AccountAuthenticatorActivity.
 */
public class AccountAuthenticatorFragment extends BaseFragment {
    public AccountAuthenticatorActivity getAccountAuthenticatorActivity() {
        return (AccountAuthenticatorActivity) getActivity();
    }
}
