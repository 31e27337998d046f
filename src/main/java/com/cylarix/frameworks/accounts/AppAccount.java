package com.cylarix.frameworks.accounts;

import android.accounts.Account;
import android.accounts.AccountManager;

/**
 * The signed-in account (may be null) with its token.
 */
public class AppAccount {
    private final AccountManager accountManager;
    private final Account account;

    public AppAccount(AccountManager accountManager, Account account) {
        this.accountManager = accountManager;
        this.account = account;
    }

    public Account getAccount() {
        return account;
    }

    public String getToken() {
        return account == null ? null : accountManager.getPassword(account);
    }
}
