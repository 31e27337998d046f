/*
 * Supplies the GsonBuilder binding: each get calls the module's provideGsonBuilder and throws
 * NullPointerException on null. This class holds no cache, so each get yields a new builder.
 */
package com.cylarix.frameworks.dagger;

import com.google.gson.GsonBuilder;

import dagger.internal.Factory;

public final class GsonModule_ProvideGsonBuilderFactory implements Factory<GsonBuilder> {
  private final GsonModule module;

  public GsonModule_ProvideGsonBuilderFactory(GsonModule module) {  
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public GsonBuilder get() {  
    GsonBuilder provided = module.provideGsonBuilder();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GsonBuilder> create(GsonModule module) {  
    return new GsonModule_ProvideGsonBuilderFactory(module);
  }
}
