/*
 * Produces the ClinicService for injection by feeding the Wasp from its provider into
 * DDServiceModule.provideClinicService on each get. The module result is returned unchanged unless
 * it is null, which throws a NullPointerException. create is the entry point that pairs the module
 * with the provider.
 */
package com.quatenex.doctor.account;

import com.orhanobut.wasp.Wasp;
import com.quatenex.doctor.clinic.ClinicService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DDServiceModule_ProvideClinicServiceFactory implements Factory<ClinicService> {
  private final DDServiceModule module;
  private final Provider<Wasp> waspProvider;

  public DDServiceModule_ProvideClinicServiceFactory(DDServiceModule module, Provider<Wasp> waspProvider) {  
    assert module != null;
    this.module = module;
    assert waspProvider != null;
    this.waspProvider = waspProvider;
  }

  @Override
  public ClinicService get() {  
    // The Wasp provider is queried once per get, so repeated calls may see different Wasp objects
    // unless that provider is scoped.
    ClinicService provided = module.provideClinicService(waspProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ClinicService> create(DDServiceModule module, Provider<Wasp> waspProvider) {  
    return new DDServiceModule_ProvideClinicServiceFactory(module, waspProvider);
  }
}
