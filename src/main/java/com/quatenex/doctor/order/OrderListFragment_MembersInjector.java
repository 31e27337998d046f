/*
 * Fills OrderListFragment's ClinicService and AccountInfoService fields. injectMembers rejects a
 * null instance, lets the PullToRefreshListFragment injector fill inherited fields, then assigns
 * both services from their providers. OrderListFragment uses clinicService in onCreate right after
 * its component injection, so the field must be set by then. create only forwards to the
 * constructor.
 */
package com.quatenex.doctor.order;

import com.quatenex.doctor.account.AccountInfoService;
import com.quatenex.doctor.clinic.ClinicService;
import com.cylarix.frameworks.app.PullToRefreshListFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderListFragment_MembersInjector implements MembersInjector<OrderListFragment> {
  private final MembersInjector<PullToRefreshListFragment> supertypeInjector;
  private final Provider<ClinicService> clinicServiceProvider;
  private final Provider<AccountInfoService> accountInfoServiceProvider;

  public OrderListFragment_MembersInjector(
      MembersInjector<PullToRefreshListFragment> supertypeInjector,
      Provider<ClinicService> clinicServiceProvider,
      Provider<AccountInfoService> accountInfoServiceProvider) {  
    // Assertions are checked only when they are enabled; without that, a null argument surfaces as
    // a NullPointerException when injectMembers uses it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert clinicServiceProvider != null;
    this.clinicServiceProvider = clinicServiceProvider;
    assert accountInfoServiceProvider != null;
    this.accountInfoServiceProvider = accountInfoServiceProvider;
  }

  @Override
  public void injectMembers(OrderListFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype is filled first, then each of the two providers is asked for an instance with
    // a fresh get() call on every injection.
    supertypeInjector.injectMembers(instance);
    instance.clinicService = clinicServiceProvider.get();
    instance.accountInfoService = accountInfoServiceProvider.get();
  }

  public static MembersInjector<OrderListFragment> create(
      MembersInjector<PullToRefreshListFragment> supertypeInjector,
      Provider<ClinicService> clinicServiceProvider,
      Provider<AccountInfoService> accountInfoServiceProvider) {  
    return new OrderListFragment_MembersInjector(supertypeInjector, clinicServiceProvider, accountInfoServiceProvider);
  }
}
