/*
 * Supplies the Gson binding by first asking builderProvider for a GsonBuilder and passing it to
 * the module's provideGson, rejecting a null result with a NullPointerException. No result is
 * cached here, so each get repeats both calls.
 */
package com.cylarix.frameworks.dagger;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GsonModule_ProvideGsonFactory implements Factory<Gson> {
  private final GsonModule module;
  private final Provider<GsonBuilder> builderProvider;

  public GsonModule_ProvideGsonFactory(GsonModule module, Provider<GsonBuilder> builderProvider) {  
    assert module != null;
    this.module = module;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
  }

  @Override
  public Gson get() {  
    // The builder is fetched on each call, not at construction.
    Gson provided = module.provideGson(builderProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Gson> create(GsonModule module, Provider<GsonBuilder> builderProvider) {  
    return new GsonModule_ProvideGsonFactory(module, builderProvider);
  }
}
