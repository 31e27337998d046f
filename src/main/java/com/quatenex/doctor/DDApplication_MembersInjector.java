/*
 * Fills the injected fields of DDApplication. The base class's members are filled first through
 * the supertype injector, then locationObservable and accountService from their providers.
 */
package com.quatenex.doctor;

import com.baidu.location.BDLocation;
import com.quatenex.doctor.account.AccountService;
import com.cylarix.frameworks.BaseApplication;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Observable;

public final class DDApplication_MembersInjector implements MembersInjector<DDApplication> {
  private final MembersInjector<BaseApplication> supertypeInjector;
  private final Provider<Observable<BDLocation>> locationObservableProvider;
  private final Provider<AccountService> accountServiceProvider;

  public DDApplication_MembersInjector(MembersInjector<BaseApplication> supertypeInjector,
      Provider<Observable<BDLocation>> locationObservableProvider,
      Provider<AccountService> accountServiceProvider) {    
    // These null checks run only when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;    
    assert locationObservableProvider != null;
    this.locationObservableProvider = locationObservableProvider;    
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
  }

  @Override
  public void injectMembers(DDApplication instance) {
    // A null instance fails fast with a NullPointerException rather than partway through
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injection calls get on the providers, so the binding's scope decides whether the same
    // objects are reused.
    instance.locationObservable = locationObservableProvider.get();
    instance.accountService = accountServiceProvider.get();
  }

  /**
   * Static factory used in place of the constructor; it takes the same three arguments.
   */
  public static MembersInjector<DDApplication> create(
      MembersInjector<BaseApplication> supertypeInjector,
      Provider<Observable<BDLocation>> locationObservableProvider,
      Provider<AccountService> accountServiceProvider) {  
      return new DDApplication_MembersInjector(supertypeInjector, locationObservableProvider, accountServiceProvider);
  }
}
