/*
 * Hands the Application given at construction to the object graph as a singleton, so every binding
 * that takes an Application receives this instance.
 */
package com.cylarix.frameworks.dagger;

import android.app.Application;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ApplicationModule {
    private final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    @Provides @Singleton Application providesApplication() {
        return application;
    }
}
