/*
 * Produces the MoneyService for injection. Each get takes a Wasp from the provider, calls
 * DDServiceModule.provideMoneyService with it and returns the result. A null from the module is
 * refused with a NullPointerException rather than handed to the injection target.
 */
package com.quatenex.doctor.account;

import com.orhanobut.wasp.Wasp;
import com.quatenex.doctor.money.MoneyService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DDServiceModule_ProvideMoneyServiceFactory implements Factory<MoneyService> {
  private final DDServiceModule module;
  private final Provider<Wasp> waspProvider;

  public DDServiceModule_ProvideMoneyServiceFactory(DDServiceModule module, Provider<Wasp> waspProvider) {  
    assert module != null;
    this.module = module;
    assert waspProvider != null;
    this.waspProvider = waspProvider;
  }

  @Override
  public MoneyService get() {  
    MoneyService provided = module.provideMoneyService(waspProvider.get());
    // Failing here keeps the error at the point where the service is built instead of at its first
    // use.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MoneyService> create(DDServiceModule module, Provider<Wasp> waspProvider) {  
    return new DDServiceModule_ProvideMoneyServiceFactory(module, waspProvider);
  }
}
