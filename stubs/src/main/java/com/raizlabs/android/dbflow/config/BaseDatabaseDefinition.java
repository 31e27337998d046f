/**
 * Stand-in for DBFlow 2.2: one SQLite database ("NAME.db") and its tables. A subclass names it,
 * gives its version and calls addModelAdapter for each table in its constructor; the open helper
 * runs every adapter's creation query when the file is created or upgraded.
 */
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseDatabaseDefinition {

    private final Map<Class<?>, ModelAdapter> adapters = new LinkedHashMap<>();

    private SQLiteOpenHelper helper;

    public abstract String getDatabaseName();

    public abstract int getDatabaseVersion();

    protected void addModelAdapter(ModelAdapter<?> adapter) {
        adapters.put(adapter.getModelClass(), adapter);
    }

    Collection<ModelAdapter> getModelAdapters() {
        return adapters.values();
    }

    ModelAdapter getModelAdapter(Class<?> table) {
        return adapters.get(table);
    }

    public synchronized SQLiteDatabase getWritableDatabase() {
        if (helper == null) {
            helper = new SQLiteOpenHelper(FlowManager.getContext(), getDatabaseName() + ".db", null,
                    getDatabaseVersion()) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    for (ModelAdapter adapter : adapters.values()) {
                        db.execSQL(adapter.getCreationQuery());
                    }
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    onCreate(db);
                }
            };
        }
        return helper.getWritableDatabase();
    }

    /** Closes and deletes the database file; the next getWritableDatabase creates it empty. */
    public synchronized void reset(Context context) {
        if (helper != null) {
            helper.close();
            helper = null;
        }
        context.deleteDatabase(getDatabaseName() + ".db");
    }
}
