/*
 * Hands out AccountInfoService for injection by passing the Wasp from its provider to
 * DDServiceModule.provideAccountInfoService. The provider is queried on every get. A null result
 * from the module becomes an immediate NullPointerException instead of an injected null.
 */
package com.quatenex.doctor.account;

import com.orhanobut.wasp.Wasp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DDServiceModule_ProvideAccountInfoServiceFactory implements Factory<AccountInfoService> {
  private final DDServiceModule module;
  private final Provider<Wasp> waspProvider;

  public DDServiceModule_ProvideAccountInfoServiceFactory(DDServiceModule module, Provider<Wasp> waspProvider) {  
    assert module != null;
    this.module = module;
    assert waspProvider != null;
    this.waspProvider = waspProvider;
  }

  @Override
  public AccountInfoService get() {  
    AccountInfoService provided = module.provideAccountInfoService(waspProvider.get());
    // Without this check a null could land in a field such as
    // DDAccountBaseFragment.accountInfoService and fail later, far from its source.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AccountInfoService> create(DDServiceModule module, Provider<Wasp> waspProvider) {  
    return new DDServiceModule_ProvideAccountInfoServiceFactory(module, waspProvider);
  }
}
