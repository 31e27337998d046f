/*
 * Fills the injectable fields of a DDAccountBaseFragment. The injector for its
 * AccountAuthenticatorFragment superclass runs first, then accountService and accountInfoService
 * are set from their providers. Instances come from create. Each injectMembers call asks both
 * providers again, so whether fragments share one service object depends on how those providers
 * are scoped.
 */
package com.quatenex.doctor.account;

import com.cylarix.frameworks.accounts.AccountAuthenticatorFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DDAccountBaseFragment_MembersInjector implements MembersInjector<DDAccountBaseFragment> {
  private final MembersInjector<AccountAuthenticatorFragment> supertypeInjector;
  private final Provider<AccountService> accountServiceProvider;
  private final Provider<AccountInfoService> accountInfoServiceProvider;

  public DDAccountBaseFragment_MembersInjector(MembersInjector<AccountAuthenticatorFragment> supertypeInjector, Provider<AccountService> accountServiceProvider, Provider<AccountInfoService> accountInfoServiceProvider) {  
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and throws only when injectMembers calls get on it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
    assert accountInfoServiceProvider != null;
    this.accountInfoServiceProvider = accountInfoServiceProvider;
  }

  @Override
  public void injectMembers(DDAccountBaseFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected before this class's own, so whatever the superclass injector
    // sets is already in place when the service fields are assigned.
    supertypeInjector.injectMembers(instance);
    instance.accountService = accountServiceProvider.get();
    instance.accountInfoService = accountInfoServiceProvider.get();
  }

  public static MembersInjector<DDAccountBaseFragment> create(MembersInjector<AccountAuthenticatorFragment> supertypeInjector, Provider<AccountService> accountServiceProvider, Provider<AccountInfoService> accountInfoServiceProvider) {  
      return new DDAccountBaseFragment_MembersInjector(supertypeInjector, accountServiceProvider, accountInfoServiceProvider);
  }
}
