/*
 * Supplies the unnamed Wasp binding: get pulls an Application and a Gson from their providers at
 * call time, passes them to the module's provideWasp and throws NullPointerException on a null
 * result. The constructor's null checks are asserts, which run only when assertions are enabled.
 */
package com.cylarix.frameworks.dagger;

import android.app.Application;

import com.google.gson.Gson;
import com.orhanobut.wasp.Wasp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WaspModule_ProvideWaspFactory implements Factory<Wasp> {
  private final WaspModule module;
  private final Provider<Application> applicationProvider;
  private final Provider<Gson> gsonProvider;

  public WaspModule_ProvideWaspFactory(WaspModule module, Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {  
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Wasp get() {  
    // This class keeps no instance, so each call asks the module again.
    Wasp provided = module.provideWasp(applicationProvider.get(), gsonProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Wasp> create(WaspModule module, Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {  
    return new WaspModule_ProvideWaspFactory(module, applicationProvider, gsonProvider);
  }
}
