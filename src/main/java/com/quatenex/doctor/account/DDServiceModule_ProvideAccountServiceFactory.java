/*
 * Produces the AccountService used for injection. get asks the Wasp provider for an instance on
 * each call, hands it to DDServiceModule.provideAccountService and returns the result. It throws
 * if the module returns null.
 */
package com.quatenex.doctor.account;

import com.orhanobut.wasp.Wasp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DDServiceModule_ProvideAccountServiceFactory implements Factory<AccountService> {
  private final DDServiceModule module;
  private final Provider<Wasp> waspProvider;

  public DDServiceModule_ProvideAccountServiceFactory(DDServiceModule module, Provider<Wasp> waspProvider) {  
    // Checked only with assertions enabled. Without them a null argument is stored as is.
    assert module != null;
    this.module = module;
    assert waspProvider != null;
    this.waspProvider = waspProvider;
  }

  @Override
  public AccountService get() {  
    // A null here would otherwise reach injected fields and surface only at the first network
    // call, so it is rejected right away.
    AccountService provided = module.provideAccountService(waspProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AccountService> create(DDServiceModule module, Provider<Wasp> waspProvider) {  
    return new DDServiceModule_ProvideAccountServiceFactory(module, waspProvider);
  }
}
