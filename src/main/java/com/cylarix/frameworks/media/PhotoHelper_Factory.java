/*
 * Enum singleton acting as a Dagger factory; each get() builds a new PhotoHelper, nothing cached.
 */
package com.cylarix.frameworks.media;

import dagger.internal.Factory;

public enum PhotoHelper_Factory implements Factory<PhotoHelper> {
  INSTANCE;

  @Override
  public PhotoHelper get() {
    return new PhotoHelper();
  }

  public static Factory<PhotoHelper> create() {
    return INSTANCE;
  }
}
