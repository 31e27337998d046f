/*
 * Concrete component that wires the three modules into providers: a Builder collects the modules,
 * build() fills in defaults and constructs the component, and initialize() creates every provider
 * once, so each getter only delegates. The application, request queue and Gson providers are
 * wrapped in ScopedProvider and so return one shared instance for the component's life, while the
 * upload manager provider is left unwrapped.
 */
package com.cylarix.frameworks.module;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.google.gson.Gson;
import com.qiniu.android.storage.UploadManager;
import com.cylarix.frameworks.dagger.ApplicationModule;
import com.cylarix.frameworks.dagger.ApplicationModule_ProvidesApplicationFactory;
import com.cylarix.frameworks.dagger.QiniuModule;
import com.cylarix.frameworks.dagger.QiniuModule_ProvideUploadManagerFactory;
import com.cylarix.frameworks.volley.VolleyModule;
import com.cylarix.frameworks.volley.VolleyModule_ProvideGsonFactory;
import com.cylarix.frameworks.volley.VolleyModule_ProvideRequestQueueFactory;

import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Application> providesApplicationProvider;
  private Provider<RequestQueue> provideRequestQueueProvider;
  private Provider<Gson> provideGsonProvider;
  private Provider<UploadManager> provideUploadManagerProvider;

  /**
   * The assert only runs when assertions are enabled; build() is the only caller and always passes
   * itself.
   */
  private DaggerApplicationComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: the request queue factory takes providesApplicationProvider, so that field must
   * be assigned first or the factory would receive null.
   */
  private void initialize(final Builder builder) {  
    this.providesApplicationProvider = ScopedProvider.create(ApplicationModule_ProvidesApplicationFactory.create(builder.applicationModule));
    this.provideRequestQueueProvider = ScopedProvider.create(VolleyModule_ProvideRequestQueueFactory.create(builder.volleyModule, providesApplicationProvider));
    this.provideGsonProvider = ScopedProvider.create(VolleyModule_ProvideGsonFactory.create(builder.volleyModule));
    // No ScopedProvider wrapper here, so any reuse of the upload manager is left to the module's
    // own factory.
    this.provideUploadManagerProvider = QiniuModule_ProvideUploadManagerFactory.create(builder.qiniuModule);
  }

  @Override
  public DaggerApplication injectApplication(DaggerApplication app) {
    // A no-op injector leaves app's fields untouched; the method only returns the same instance.
    MembersInjectors.<DaggerApplication>noOp().injectMembers(app);
    return app;
  }

  @Override
  public RequestQueue getRequestQueue() {
    return provideRequestQueueProvider.get();
  }

  @Override
  public Gson getGson() {
    return provideGsonProvider.get();
  }

  @Override
  public UploadManager getUploadManager() {
    return provideUploadManagerProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;
    private VolleyModule volleyModule;
    private QiniuModule qiniuModule;
  
    private Builder() {  
    }
  
    /**
     * applicationModule has no default and must be set before this call; the Volley and Qiniu
     * modules fall back to new default instances, so builder().applicationModule(m).build()
     * succeeds while builder().build() throws IllegalStateException.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException("applicationModule must be set");
      }
      if (volleyModule == null) {
        this.volleyModule = new VolleyModule();
      }
      if (qiniuModule == null) {
        this.qiniuModule = new QiniuModule();
      }
      return new DaggerApplicationComponent(this);
    }
  
    /**
     * Each setter rejects null at once with NullPointerException instead of leaving it to build();
     * calling a setter twice keeps the last value.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      if (applicationModule == null) {
        throw new NullPointerException("applicationModule");
      }
      this.applicationModule = applicationModule;
      return this;
    }
  
    public Builder volleyModule(VolleyModule volleyModule) {
      if (volleyModule == null) {
        throw new NullPointerException("volleyModule");
      }
      this.volleyModule = volleyModule;
      return this;
    }
  
    public Builder qiniuModule(QiniuModule qiniuModule) {
      if (qiniuModule == null) {
        throw new NullPointerException("qiniuModule");
      }
      this.qiniuModule = qiniuModule;
      return this;
    }
  }
}
