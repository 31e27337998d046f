/*
 * Supplies the Application binding by calling the module's providesApplication on each get and
 * rejecting a null result with a NullPointerException; create is the static entry point that wraps
 * a module.
 */
package com.cylarix.frameworks.dagger;

import android.app.Application;

import dagger.internal.Factory;

public final class ApplicationModule_ProvidesApplicationFactory implements Factory<Application> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesApplicationFactory(ApplicationModule module) {  
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Application get() {  
    Application provided = module.providesApplication();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Application> create(ApplicationModule module) {  
    return new ApplicationModule_ProvidesApplicationFactory(module);
  }
}
