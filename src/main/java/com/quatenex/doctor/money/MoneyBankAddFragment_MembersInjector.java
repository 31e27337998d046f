/*
 * Fills the injected fields of a MoneyBankAddFragment. The constructor keeps the supertype
 * injector and a MoneyService provider. injectMembers first lets the BaseFragment injector fill
 * inherited fields, then sets moneyService from the provider, and create only forwards to the
 * constructor.
 */
package com.quatenex.doctor.money;

import com.cylarix.frameworks.app.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoneyBankAddFragment_MembersInjector implements MembersInjector<MoneyBankAddFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<MoneyService> moneyServiceProvider;

  public MoneyBankAddFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<MoneyService> moneyServiceProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert moneyServiceProvider != null;
    this.moneyServiceProvider = moneyServiceProvider;
  }

  @Override
  public void injectMembers(MoneyBankAddFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Calls get() again on each injection; whether the same MoneyService instance comes back
    // depends on the provider's binding.
    instance.moneyService = moneyServiceProvider.get();
  }

  public static MembersInjector<MoneyBankAddFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<MoneyService> moneyServiceProvider) {  
    return new MoneyBankAddFragment_MembersInjector(supertypeInjector, moneyServiceProvider);
  }
}
