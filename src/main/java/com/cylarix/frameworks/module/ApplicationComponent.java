/*
 * Singleton-scoped Dagger component that joins the application, Volley and Qiniu modules and
 * exposes the shared request queue, Gson and upload manager to callers.
 */
package com.cylarix.frameworks.module;

import com.android.volley.RequestQueue;
import com.google.gson.Gson;
import com.qiniu.android.storage.UploadManager;
import com.cylarix.frameworks.dagger.ApplicationModule;
import com.cylarix.frameworks.dagger.QiniuModule;
import com.cylarix.frameworks.volley.VolleyModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        ApplicationModule.class,
        VolleyModule.class,
        QiniuModule.class})
public interface ApplicationComponent {
    // Hands back the same app instance it receives, so the call can be chained.
    DaggerApplication injectApplication(DaggerApplication app);

    RequestQueue getRequestQueue();

    Gson getGson();

    UploadManager getUploadManager();
}
