/*
 * Dagger members injector for ClinicBaseFragment. It is built through the static create factory
 * from a superclass injector and one provider for each of the three service fields. injectMembers
 * rejects null and lets the PullToRefreshListFragment injector fill inherited fields first. It
 * then assigns accountInfoService, clinicService and moneyService from their providers. The
 * constructor asserts that every argument is non-null; those checks run only when Java assertions
 * are enabled.
 */
package com.quatenex.doctor.clinic;

import com.quatenex.doctor.account.AccountInfoService;
import com.quatenex.doctor.money.MoneyService;
import com.cylarix.frameworks.app.PullToRefreshListFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClinicBaseFragment_MembersInjector implements MembersInjector<ClinicBaseFragment> {
  /**
   * Fills the fields declared on PullToRefreshListFragment; it runs before any of the three
   * providers below is used.
   */
  private final MembersInjector<PullToRefreshListFragment> supertypeInjector;
  private final Provider<AccountInfoService> accountInfoServiceProvider;
  private final Provider<ClinicService> clinicServiceProvider;
  private final Provider<MoneyService> moneyServiceProvider;

  public ClinicBaseFragment_MembersInjector(
      MembersInjector<PullToRefreshListFragment> supertypeInjector,
      Provider<AccountInfoService> accountInfoServiceProvider,
      Provider<ClinicService> clinicServiceProvider,
      Provider<MoneyService> moneyServiceProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert accountInfoServiceProvider != null;
    this.accountInfoServiceProvider = accountInfoServiceProvider;
    assert clinicServiceProvider != null;
    this.clinicServiceProvider = clinicServiceProvider;
    assert moneyServiceProvider != null;
    this.moneyServiceProvider = moneyServiceProvider;
  }

  @Override
  public void injectMembers(ClinicBaseFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each provider's get() runs once per injected instance.
    instance.accountInfoService = accountInfoServiceProvider.get();
    instance.clinicService = clinicServiceProvider.get();
    instance.moneyService = moneyServiceProvider.get();
  }

  public static MembersInjector<ClinicBaseFragment> create(
      MembersInjector<PullToRefreshListFragment> supertypeInjector,
      Provider<AccountInfoService> accountInfoServiceProvider,
      Provider<ClinicService> clinicServiceProvider,
      Provider<MoneyService> moneyServiceProvider) {
    return new ClinicBaseFragment_MembersInjector(supertypeInjector, accountInfoServiceProvider, clinicServiceProvider, moneyServiceProvider);
  }
}
