package com.quatenex.doctor.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAccountManager;

/**
 * Hands addAccount/updateCredentials to the app's authenticator as Android does: its intent is started
 * from the caller's activity. The returned future fails (no authenticator is registered with Robolectric).
 */
@Implements(AccountManager.class)
public class ShadowAuthenticatingAccountManager extends ShadowAccountManager {
    @Implementation
    @Override
    protected AccountManagerFuture<Bundle> addAccount(String type, String tokenType, String[] features, Bundle options,
            Activity activity, AccountManagerCallback<Bundle> callback, Handler handler) {
        open(activity, new AuthenticatorService.Authenticator(activity).addAccount(null, type, tokenType, features, options));
        return super.addAccount(type, tokenType, features, options, activity, callback, handler);
    }

    @Implementation
    protected AccountManagerFuture<Bundle> updateCredentials(Account account, String tokenType, Bundle options,
            Activity activity, AccountManagerCallback<Bundle> callback, Handler handler) {
        open(activity, new AuthenticatorService.Authenticator(activity).updateCredentials(null, account, tokenType, options));
        return super.addAccount(account.type, tokenType, null, options, activity, callback, handler);
    }

    private static void open(Activity activity, Bundle result) {
        Intent intent = result.getParcelable(AccountManager.KEY_INTENT);
        new Handler(Looper.getMainLooper()).post(() -> activity.startActivity(intent));
    }
}
