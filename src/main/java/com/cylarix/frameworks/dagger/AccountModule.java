package com.cylarix.frameworks.dagger;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.cylarix.frameworks.accounts.AccountConstants;
import com.cylarix.frameworks.accounts.AppAccount;

import dagger.Provides;

@dagger.Module
public class AccountModule {
    /**
     * The first account of the app's type, or null when nobody is signed in.
     */
    @Provides Account provideAccount(AccountManager accountManager) {
        Account[] accounts = accountManager.getAccountsByType(AccountConstants.ACCOUNT_TYPE);
        return accounts.length > 0 ? accounts[0] : null;
    }

    @Provides AppAccount provideAppAccount(AccountManager accountManager, Account account) {
        return new AppAccount(accountManager, account);
    }
}
