/*
 * Dagger factory that builds an Account on every get by passing the AccountManager its provider
 * returns to the module's provideAccount; it caches nothing and rejects a null result with a
 * NullPointerException.
 */
package com.cylarix.frameworks.dagger;

import android.accounts.Account;
import android.accounts.AccountManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountModule_ProvideAccountFactory implements Factory<Account> {
  private final AccountModule module;
  private final Provider<AccountManager> accountManagerProvider;

  public AccountModule_ProvideAccountFactory(
      AccountModule module, Provider<AccountManager> accountManagerProvider) {  
    // These checks run only when Java assertions are enabled; otherwise null arguments are stored
    // as given.
    assert module != null;
    this.module = module;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public Account get() {  
    Account provided = module.provideAccount(accountManagerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Account> create(
      AccountModule module, Provider<AccountManager> accountManagerProvider) {  
    return new AccountModule_ProvideAccountFactory(module, accountManagerProvider);
  }
}
