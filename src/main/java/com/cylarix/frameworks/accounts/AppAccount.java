package com.cylarix.frameworks.accounts;

import android.accounts.Account;
import android.accounts.AccountManager;

/**
 * What AccountModule provides for the signed-in account (may be null); nothing reads it yet.
 */
public class AppAccount {
    public AppAccount(AccountManager accountManager, Account account) {
    }
}
