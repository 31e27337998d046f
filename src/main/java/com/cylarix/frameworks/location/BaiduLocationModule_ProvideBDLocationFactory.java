/*
 * Dagger factory that produces the location Observable by passing the LocationClient its provider
 * returns to the module's provideBDLocation on each get. It keeps no result, so each get makes a
 * new Observable with its own subscription counter.
 */
package com.cylarix.frameworks.location;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observable;

public final class BaiduLocationModule_ProvideBDLocationFactory
    implements Factory<Observable<BDLocation>> {
  private final BaiduLocationModule module;
  private final Provider<LocationClient> locationClientProvider;

  public BaiduLocationModule_ProvideBDLocationFactory(
      BaiduLocationModule module, Provider<LocationClient> locationClientProvider) {  
    // Asserted only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert locationClientProvider != null;
    this.locationClientProvider = locationClientProvider;
  }

  @Override
  public Observable<BDLocation> get() {  
    Observable<BDLocation> provided = module.provideBDLocation(locationClientProvider.get());
    if (provided == null) {
      // Rejected because provideBDLocation is not declared nullable.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Observable<BDLocation>> create(
      BaiduLocationModule module, Provider<LocationClient> locationClientProvider) {  
    return new BaiduLocationModule_ProvideBDLocationFactory(module, locationClientProvider);
  }
}
