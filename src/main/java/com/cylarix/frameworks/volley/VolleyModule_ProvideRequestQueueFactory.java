/*
 * Supplies the RequestQueue binding: get takes an Application from applicationProvider at call
 * time, hands it to provideRequestQueue, and throws NullPointerException on a null result. This
 * class keeps no queue, so each call creates a new one through Volley.newRequestQueue.
 */
package com.cylarix.frameworks.volley;

import android.app.Application;

import com.android.volley.RequestQueue;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VolleyModule_ProvideRequestQueueFactory implements Factory<RequestQueue> {
  private final VolleyModule module;
  private final Provider<Application> applicationProvider;

  public VolleyModule_ProvideRequestQueueFactory(VolleyModule module, Provider<Application> applicationProvider) {  
    assert module != null;
    this.module = module;
    // Both asserts run only when assertions are enabled.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RequestQueue get() {  
    RequestQueue provided = module.provideRequestQueue(applicationProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RequestQueue> create(VolleyModule module, Provider<Application> applicationProvider) {  
    return new VolleyModule_ProvideRequestQueueFactory(module, applicationProvider);
  }
}
