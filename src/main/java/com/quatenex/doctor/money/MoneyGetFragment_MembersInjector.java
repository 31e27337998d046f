/*
 * Fills MoneyGetFragment's two injected services. injectMembers rejects null, runs the
 * PullToRefreshScrollFragment injector for inherited fields, then assigns moneyService and
 * accountInfoService from their providers, in that order. The constructor keeps the three
 * collaborators, and create only forwards to it.
 */
package com.quatenex.doctor.money;

import com.quatenex.doctor.account.AccountInfoService;
import com.cylarix.frameworks.app.PullToRefreshScrollFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoneyGetFragment_MembersInjector implements MembersInjector<MoneyGetFragment> {
  private final MembersInjector<PullToRefreshScrollFragment> supertypeInjector;
  private final Provider<MoneyService> moneyServiceProvider;
  private final Provider<AccountInfoService> accountInfoServiceProvider;

  public MoneyGetFragment_MembersInjector(
      MembersInjector<PullToRefreshScrollFragment> supertypeInjector,
      Provider<MoneyService> moneyServiceProvider,
      Provider<AccountInfoService> accountInfoServiceProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // and shows up first as a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert moneyServiceProvider != null;
    this.moneyServiceProvider = moneyServiceProvider;
    assert accountInfoServiceProvider != null;
    this.accountInfoServiceProvider = accountInfoServiceProvider;
  }

  @Override
  public void injectMembers(MoneyGetFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled before this class's own fields.
    supertypeInjector.injectMembers(instance);
    instance.moneyService = moneyServiceProvider.get();
    instance.accountInfoService = accountInfoServiceProvider.get();
  }

  public static MembersInjector<MoneyGetFragment> create(
      MembersInjector<PullToRefreshScrollFragment> supertypeInjector,
      Provider<MoneyService> moneyServiceProvider,
      Provider<AccountInfoService> accountInfoServiceProvider) {  
    return new MoneyGetFragment_MembersInjector(supertypeInjector, moneyServiceProvider, accountInfoServiceProvider);
  }
}
