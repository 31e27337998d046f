/*
 * Provides a singleton Volley RequestQueue built on the Application, and a singleton Gson with
 * default settings, unlike the @Expose-only Gson of GsonModule.
 */
package com.cylarix.frameworks.volley;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class VolleyModule {
    @Provides @Singleton RequestQueue provideRequestQueue(Application application) {
        return Volley.newRequestQueue(application);
    }

    @Provides @Singleton Gson provideGson() {
        return new Gson();
    }
}
