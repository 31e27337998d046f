/*
 * Provides a singleton GsonBuilder and a singleton Gson created from it, so the Gson injected
 * elsewhere carries the builder's settings; the builder itself is one mutable shared object.
 */
package com.cylarix.frameworks.dagger;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Provides;

import javax.inject.Singleton;

import org.joda.time.DateTime;

@dagger.Module
public class GsonModule {
    /**
     * Only {@code @Expose} fields are read and written; DateTime goes as ISO 8601.
     */
    @Provides @Singleton GsonBuilder provideGsonBuilder() {
        return new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .registerTypeAdapter(DateTime.class, new DateTimeJSONAdapter());
    }

    @Provides @Singleton Gson provideGson(GsonBuilder builder) {
        return builder.create();
    }
}
