/*
 * Dagger factory for AppAccount that on each get resolves the AccountManager provider, then the
 * Account provider, and passes both results to the module's provideAppAccount. Nothing is cached
 * here; repeated calls repeat the provider lookups and the module call.
 */
package com.cylarix.frameworks.dagger;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.cylarix.frameworks.accounts.AppAccount;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountModule_ProvideAppAccountFactory implements Factory<AppAccount> {
  private final AccountModule module;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<Account> accountProvider;

  public AccountModule_ProvideAppAccountFactory(
      AccountModule module,
      Provider<AccountManager> accountManagerProvider,
      Provider<Account> accountProvider) {  
    // Checked only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
  }

  @Override
  public AppAccount get() {  
    AppAccount provided = module.provideAppAccount(accountManagerProvider.get(), accountProvider.get());
    if (provided == null) {
      // A null from the module is treated as an error because provideAppAccount is not marked
      // nullable.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AppAccount> create(
      AccountModule module,
      Provider<AccountManager> accountManagerProvider,
      Provider<Account> accountProvider) {  
    return new AccountModule_ProvideAppAccountFactory(
        module, accountManagerProvider, accountProvider);
  }
}
