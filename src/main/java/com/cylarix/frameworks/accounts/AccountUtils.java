package com.cylarix.frameworks.accounts;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerFuture;
import android.accounts.AccountsException;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import java.io.IOException;

/**
 * The app's Android account (type AccountConstants.ACCOUNT_TYPE; one at a time, its password
 * slot holds the server token). The calls that wait for the user must run off the main thread.
 */
public final class AccountUtils {
    private AccountUtils() {
    }

    /** The signed-in account, or null. */
    public static Account getAccount(Context context) {
        return first(AccountManager.get(context));
    }

    private static Account first(AccountManager accountManager) {
        Account[] accounts = accountManager.getAccountsByType(AccountConstants.ACCOUNT_TYPE);
        return accounts.length > 0 ? accounts[0] : null;
    }

    /** The login under way; every caller waiting for an account waits for this one. */
    private static AccountManagerFuture<Bundle> adding;

    /**
     * The signed-in account; when there is none, starts the authenticator's login screen from
     * activity (or joins the one already open) and waits for the account it adds (off the main
     * thread only).
     */
    public static Account getAccount(AccountManager accountManager, Activity activity)
            throws IOException, AccountsException {
        AccountManagerFuture<Bundle> future;
        synchronized (AccountUtils.class) {
            Account account = first(accountManager);
            if (account != null) {
                return account;
            }
            if (adding == null || adding.isDone()) {
                adding = accountManager.addAccount(AccountConstants.ACCOUNT_TYPE, null, null, null,
                        activity, null, null);
            }
            future = adding;
        }
        Bundle result = future.getResult();
        String name = result.getString(AccountManager.KEY_ACCOUNT_NAME);
        if (name == null) {
            throw new AccountsException("No account was added");
        }
        return new Account(name, AccountConstants.ACCOUNT_TYPE);
    }

    /** Removes the account (null: nothing); off the main thread it waits until it is gone. */
    public static void removeAccount(Context context, Account account) {
        if (account == null) {
            return;
        }
        AccountManagerFuture<Boolean> future = AccountManager.get(context).removeAccount(account, null, null);
        if (Looper.myLooper() != Looper.getMainLooper()) {
            try {
                future.getResult();
            } catch (Exception e) {
                // removal failed or was cancelled: the account stays
            }
        }
    }

    /** Lets the user renew the account's credentials through the authenticator; waits (off the main thread). */
    public static void updateAccount(Account account, Activity activity) {
        try {
            AccountManager.get(activity).updateCredentials(account, null, null, activity, null, null).getResult();
        } catch (IOException | AccountsException e) {
            // cancelled or failed: the credentials stay as they were
        }
    }
}
