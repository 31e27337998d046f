package com.cylarix.frameworks.module;

import android.app.Application;

import com.cylarix.frameworks.dagger.ApplicationModule;

/**
 * An application that holds the framework's component (request queue, Gson, upload manager).
 */
public class DaggerApplication extends Application {
    private ApplicationComponent component;

    @Override public void onCreate() {
        super.onCreate();
        component = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this)).build();
        component.injectApplication(this);
    }

    public ApplicationComponent getComponent() {
        return component;
    }
}
