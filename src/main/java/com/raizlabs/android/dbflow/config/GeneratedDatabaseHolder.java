package com.raizlabs.android.dbflow.config;

import com.quatenex.doctor.model.DateTimeConverter;

import org.joda.time.DateTime;

/**
 * Registers the app's type converters and its one database, App.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
  public GeneratedDatabaseHolder() {
    putTypeConverter(DateTime.class, new DateTimeConverter());
    putDatabaseDefinition(new App$Database());
  }
}
