/*
 * A DBFlow database definition. Its constructor registers eight model adapters, Question through
 * ClinicOrder, so that DBFlow can map each model class to its table.
 */
package com.raizlabs.android.dbflow.config;

import com.quatenex.doctor.model.Apply$Adapter;
import com.quatenex.doctor.model.AppDatabase;
import com.quatenex.doctor.model.Card$Adapter;
import com.quatenex.doctor.model.ClinicOrder$Adapter;
import com.quatenex.doctor.model.Doctor$Adapter;
import com.quatenex.doctor.model.Member$Adapter;
import com.quatenex.doctor.model.Patient$Adapter;
import com.quatenex.doctor.model.Question$Adapter;
import com.quatenex.doctor.model.TestModel$Adapter;

/**
 * The App database: name and version from AppDatabase, and one adapter per table.
 */
public final class App$Database extends BaseDatabaseDefinition {
  /**
   * Each model class needs an adapter added here, or DBFlow has no adapter for it in this
   * database.
   */
  public App$Database() {
    addModelAdapter(new Question$Adapter());
    addModelAdapter(new Doctor$Adapter());
    addModelAdapter(new TestModel$Adapter());
    addModelAdapter(new Patient$Adapter());
    addModelAdapter(new Member$Adapter());
    addModelAdapter(new Card$Adapter());
    addModelAdapter(new Apply$Adapter());
    addModelAdapter(new ClinicOrder$Adapter());
  }

  public final String getDatabaseName() {
    return AppDatabase.NAME;
  }

  /**
   * SQLite compares this version with the one stored on the device to decide on an upgrade, so
   * raising it is how a schema change reaches existing installs.
   */
  public final int getDatabaseVersion() {
    return AppDatabase.VERSION;
  }
}
