/*
 * Supplies VolleyModule's Gson binding: each get calls provideGson, which returns a new default
 * Gson, and throws NullPointerException on null; no instance is kept here.
 */
package com.cylarix.frameworks.volley;

import com.google.gson.Gson;

import dagger.internal.Factory;

public final class VolleyModule_ProvideGsonFactory implements Factory<Gson> {
  private final VolleyModule module;

  public VolleyModule_ProvideGsonFactory(VolleyModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Gson get() {  
    Gson provided = module.provideGson();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Gson> create(VolleyModule module) {  
    return new VolleyModule_ProvideGsonFactory(module);
  }
}
