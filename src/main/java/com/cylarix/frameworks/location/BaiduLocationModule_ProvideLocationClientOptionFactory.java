/*
 * Supplies the LocationClientOption binding: each get calls the module's
 * provideLocationClientOption and returns its result, throwing NullPointerException when that is
 * null. Nothing is cached here, so each get asks the module again.
 */
package com.cylarix.frameworks.location;

import com.baidu.location.LocationClientOption;

import dagger.internal.Factory;

public final class BaiduLocationModule_ProvideLocationClientOptionFactory implements Factory<LocationClientOption> {
  private final BaiduLocationModule module;

  public BaiduLocationModule_ProvideLocationClientOptionFactory(BaiduLocationModule module) {  
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public LocationClientOption get() {  
    LocationClientOption provided = module.provideLocationClientOption();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LocationClientOption> create(BaiduLocationModule module) {  
    return new BaiduLocationModule_ProvideLocationClientOptionFactory(module);
  }
}
