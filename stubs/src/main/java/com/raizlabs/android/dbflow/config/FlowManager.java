/**
 * Stand-in for DBFlow 2.2: the static entry point. init(Context) keeps the application context;
 * the DatabaseHolder is created on first use, by reflection, from the generated class
 * com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder, and again after it is dropped.
 */
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.structure.Model;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public class FlowManager {

    private static volatile DatabaseHolder mDatabaseHolder;

    private static volatile Context context;

    public static void init(Context context) {
        Context application = context.getApplicationContext();
        FlowManager.context = application != null ? application : context;
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("FlowManager.init(Context) was not called");
        }
        return context;
    }

    public static BaseDatabaseDefinition getDatabase(String name) {
        BaseDatabaseDefinition database = holder().getDatabase(name);
        if (database == null) {
            throw new IllegalArgumentException("No database named " + name);
        }
        return database;
    }

    public static BaseDatabaseDefinition getDatabaseForTable(Class<?> table) {
        BaseDatabaseDefinition database = holder().getDatabaseForTable(table);
        if (database == null) {
            throw new IllegalArgumentException("No database holds a table for " + table);
        }
        return database;
    }

    @SuppressWarnings("unchecked")
    public static <ModelClass extends Model> ModelAdapter<ModelClass> getModelAdapter(Class<ModelClass> table) {
        return getDatabaseForTable(table).getModelAdapter(table);
    }

    public static String getTableName(Class<? extends Model> table) {
        return getModelAdapter(table).getTableName();
    }

    /** The converter registered for a field class, or null. */
    public static TypeConverter getTypeConverterForClass(Class<?> modelValueClass) {
        return holder().getTypeConverter(modelValueClass);
    }

    private static DatabaseHolder holder() {
        DatabaseHolder holder = mDatabaseHolder;
        if (holder == null) {
            synchronized (FlowManager.class) {
                holder = mDatabaseHolder;
                if (holder == null) {
                    try {
                        holder = (DatabaseHolder) Class.forName(
                                "com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder").newInstance();
                    } catch (Exception e) {
                        throw new IllegalStateException("Cannot create GeneratedDatabaseHolder", e);
                    }
                    mDatabaseHolder = holder;
                }
            }
        }
        return holder;
    }
}
