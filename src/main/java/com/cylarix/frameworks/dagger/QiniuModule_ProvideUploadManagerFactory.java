/*
 * Supplies the UploadManager binding from the module's provideUploadManager on each get, throwing
 * NullPointerException if it returns null; it keeps no cache, and create simply wraps a module in
 * a new factory.
 */
package com.cylarix.frameworks.dagger;

import com.qiniu.android.storage.UploadManager;

import dagger.internal.Factory;

public final class QiniuModule_ProvideUploadManagerFactory implements Factory<UploadManager> {
  private final QiniuModule module;

  public QiniuModule_ProvideUploadManagerFactory(QiniuModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public UploadManager get() {  
    UploadManager provided = module.provideUploadManager();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UploadManager> create(QiniuModule module) {  
    return new QiniuModule_ProvideUploadManagerFactory(module);
  }
}
