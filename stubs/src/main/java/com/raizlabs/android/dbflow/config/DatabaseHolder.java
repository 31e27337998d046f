/**
 * Stand-in for DBFlow 2.2: the registry the generated GeneratedDatabaseHolder fills in its
 * constructor through putDatabaseDefinition and putTypeConverter. A Boolean converter (true 1,
 * false 0) is registered here already.
 */
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.structure.Model;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.HashMap;
import java.util.Map;

public abstract class DatabaseHolder {

    /** Each table class to the database definition that holds it. */
    private final Map<Class<? extends Model>, BaseDatabaseDefinition> managerMap = new HashMap<>();

    private final Map<String, BaseDatabaseDefinition> databases = new HashMap<>();

    private final Map<Class<?>, TypeConverter> typeConverters = new HashMap<>();

    protected DatabaseHolder() {
        putTypeConverter(Boolean.class, new TypeConverter<Integer, Boolean>() {
            @Override
            public Integer getDBValue(Boolean model) {
                return model == null ? null : model ? 1 : 0;
            }

            @Override
            public Boolean getModelValue(Integer data) {
                return data == null ? null : data != 0;
            }
        });
    }

    protected void putDatabaseDefinition(BaseDatabaseDefinition database) {
        databases.put(database.getDatabaseName(), database);
        for (ModelAdapter<?> adapter : database.getModelAdapters()) {
            managerMap.put(adapter.getModelClass(), database);
        }
    }

    protected void putTypeConverter(Class<?> modelValueClass, TypeConverter<?, ?> converter) {
        typeConverters.put(modelValueClass, converter);
    }

    BaseDatabaseDefinition getDatabase(String name) {
        return databases.get(name);
    }

    BaseDatabaseDefinition getDatabaseForTable(Class<?> table) {
        return managerMap.get(table);
    }

    TypeConverter getTypeConverter(Class<?> modelValueClass) {
        return typeConverters.get(modelValueClass);
    }
}
