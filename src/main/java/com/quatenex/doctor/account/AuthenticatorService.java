/*
 * Exposes an account authenticator to the system account manager through the service's binder.
 * Adding an account and updating credentials both answer with an intent that opens the login
 * screen and carries the response object, so the login flow can report back to the account
 * manager. The credential update also passes the account name and the reset-password fragment.
 * Three of the remaining requests throw UnsupportedOperationException, and the other two return
 * null.
 */
package com.quatenex.doctor.account;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.cylarix.frameworks.app.SingleFragmentActivity;
import com.quatenex.doctor.ui.LoginActivity;

/**
 * The app's account authenticator: adding an account opens the login screen.
 */
public class AuthenticatorService extends Service {
    private Authenticator authenticator;

    @Override
    public void onCreate() {
        super.onCreate();
        // Built once per service instance; onCreate runs before any bind can reach onBind.
        authenticator = new Authenticator(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return authenticator.getIBinder();
    }

    static class Authenticator extends AbstractAccountAuthenticator {
        private final Context context;

        Authenticator(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public Bundle addAccount(AccountAuthenticatorResponse response, String accountType,
                String authTokenType, String[] requiredFeatures, Bundle options) {
            Intent intent = new Intent(context, LoginActivity.class);
            // Returning KEY_INTENT instead of an account tells the account manager to start this
            // activity for the caller.
            intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
            Bundle result = new Bundle();
            result.putParcelable(AccountManager.KEY_INTENT, intent);
            return result;
        }

        @Override
        public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
            return null;
        }

        @Override
        public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account,
                String authTokenType, Bundle options) {
            throw new UnsupportedOperationException();
        }

        @Override
        public String getAuthTokenLabel(String authTokenType) {
            return null;
        }

        /**
         * Opens the login screen on the password change of the account.
         */
        @Override
        public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account,
                String authTokenType, Bundle options) {
            Intent intent = new Intent(context, LoginActivity.class);
            // Carries the class name of ResetPasswordFragment under the framework's fragment extra
            // key, along with the account name below.
            intent.putExtra(SingleFragmentActivity.EXTRA_FRAGMENT, ResetPasswordFragment.class.getName());
            intent.putExtra(AccountManager.KEY_ACCOUNT_NAME, account.name);
            intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
            Bundle result = new Bundle();
            result.putParcelable(AccountManager.KEY_INTENT, intent);
            return result;
        }

        @Override
        public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
            throw new UnsupportedOperationException();
        }
    }
}
