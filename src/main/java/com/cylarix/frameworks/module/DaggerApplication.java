package com.cylarix.frameworks.module;

import android.app.Application;

import com.cylarix.frameworks.dagger.ApplicationModule;

/**
 * An application that builds the framework's component (request queue, Gson, upload manager).
 */
public class DaggerApplication extends Application {
    @Override public void onCreate() {
        super.onCreate();
        DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this)).build().injectApplication(this);
    }
}
