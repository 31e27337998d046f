package com.cylarix.frameworks.accounts;

import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Bundle;

import com.cylarix.frameworks.app.SingleFragmentActivity;

/**
 * The authenticator's screen: its fragments collect the user name and the password (the server
 * token), then onAuthenticationResult() stores the account and answers the
 * AccountAuthenticatorResponse of the intent, if any (cancelled when it finishes without one).
 * The user name starts from the extra AccountManager.KEY_ACCOUNT_NAME.
 */
public class AccountAuthenticatorActivity extends SingleFragmentActivity {
    private AccountAuthenticatorResponse response;
    private Bundle result;
    private String username;
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        response = getIntent().getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE);
        if (response != null) {
            response.onRequestContinued();
        }
        username = getIntent().getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        super.onCreate(savedInstanceState);
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Adds the account (user name, or the signed-in account's name when none was set) with the
     * password, or updates the password of the existing one; another signed-in account is
     * removed. Then finishes with the account as result.
     */
    public void onAuthenticationResult() {
        AccountManager accountManager = AccountManager.get(this);
        Account existing = AccountUtils.getAccount(this);
        String name = username != null ? username : existing != null ? existing.name : null;
        if (name != null) {
            Account account = new Account(name, AccountConstants.ACCOUNT_TYPE);
            if (existing != null && !existing.equals(account)) {
                AccountUtils.removeAccount(this, existing);
            }
            if (!accountManager.addAccountExplicitly(account, password, null)) {
                accountManager.setPassword(account, password);
            }
            result = new Bundle();
            result.putString(AccountManager.KEY_ACCOUNT_NAME, name);
            result.putString(AccountManager.KEY_ACCOUNT_TYPE, AccountConstants.ACCOUNT_TYPE);
            setResult(RESULT_OK, new Intent().putExtras(result));
        }
        finish();
    }

    @Override
    public void finish() {
        if (response != null) {
            if (result != null) {
                response.onResult(result);
            } else {
                response.onError(AccountManager.ERROR_CODE_CANCELED, "canceled");
            }
            response = null;
        }
        super.finish();
    }
}
