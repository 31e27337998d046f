/*
 * Dagger members injector for CaseDetailFragment. Its static create factory wraps the constructor,
 * and the constructor asserts that both arguments are non-null. injectMembers rejects a null
 * instance. It then runs the PullToRefreshListFragment injector, which fills inherited fields
 * first, and afterwards sets clinicService from its provider.
 */
package com.quatenex.doctor.clinic;

import com.cylarix.frameworks.app.PullToRefreshListFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CaseDetailFragment_MembersInjector implements MembersInjector<CaseDetailFragment> {
  private final MembersInjector<PullToRefreshListFragment> supertypeInjector;
  private final Provider<ClinicService> clinicServiceProvider;

  public CaseDetailFragment_MembersInjector(
      MembersInjector<PullToRefreshListFragment> supertypeInjector,
      Provider<ClinicService> clinicServiceProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert clinicServiceProvider != null;
    this.clinicServiceProvider = clinicServiceProvider;
  }

  @Override
  public void injectMembers(CaseDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called once per injection; whether instances are shared depends on the provider's
    // binding.
    instance.clinicService = clinicServiceProvider.get();
  }

  public static MembersInjector<CaseDetailFragment> create(
      MembersInjector<PullToRefreshListFragment> supertypeInjector,
      Provider<ClinicService> clinicServiceProvider) {
    return new CaseDetailFragment_MembersInjector(supertypeInjector, clinicServiceProvider);
  }
}
