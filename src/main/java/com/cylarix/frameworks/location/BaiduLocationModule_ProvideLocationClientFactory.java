/*
 * Dagger factory that creates a LocationClient on each get from the Application and
 * LocationClientOption its two providers return, resolved in that order. Because it stores no
 * result, every get builds another client through provideLocationClient, each configured with
 * whatever option the provider gives at that moment.
 */
package com.cylarix.frameworks.location;

import android.app.Application;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaiduLocationModule_ProvideLocationClientFactory
    implements Factory<LocationClient> {
  private final BaiduLocationModule module;
  private final Provider<Application> applicationContextProvider;
  private final Provider<LocationClientOption> optionProvider;

  public BaiduLocationModule_ProvideLocationClientFactory(
      BaiduLocationModule module,
      Provider<Application> applicationContextProvider,
      Provider<LocationClientOption> optionProvider) {  
    // These preconditions are checked only with Java assertions enabled.
    assert module != null;
    this.module = module;
    assert applicationContextProvider != null;
    this.applicationContextProvider = applicationContextProvider;
    assert optionProvider != null;
    this.optionProvider = optionProvider;
  }

  @Override
  public LocationClient get() {  
    LocationClient provided =
        module.provideLocationClient(applicationContextProvider.get(), optionProvider.get());
    if (provided == null) {
      // provideLocationClient is not marked nullable, so a null client fails here rather than at
      // the injection site.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LocationClient> create(
      BaiduLocationModule module,
      Provider<Application> applicationContextProvider,
      Provider<LocationClientOption> optionProvider) {  
    return new BaiduLocationModule_ProvideLocationClientFactory(
        module, applicationContextProvider, optionProvider);
  }
}
