/*
 * Builds the Retrofit service on the first call, under the class lock, and returns that same
 * instance afterwards. The base URL is read from a system property at that moment, so later
 * changes to the property have no effect. A slash is appended when missing, as Retrofit requires;
 * for example ".../v1" becomes ".../v1/".
 */
package com.quatenex.doctor.api;

import com.cylarix.frameworks.dagger.WaspModule;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The one Retrofit client of the new screens. Its base URL is the server setting, else ADDRESS.
 */
public class Api {
    private static ApiService service;

    public static synchronized ApiService getUrl() {
        if (service == null) {
            String base = System.getProperty(WaspModule.SERVER_SETTING, ApiService.ADDRESS);
            service = new Retrofit.Builder()
                    .baseUrl(base.endsWith("/") ? base : base + "/")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }
}
