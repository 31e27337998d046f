/**
 * Stand-in for DBFlow 2.2: the per-table mapping that generated X$Adapter classes implement, plus
 * save built on it (insert through the bound insert statement, else update by the primary-key
 * condition, values always bound) and the by-id cache of BaseCacheableModel rows.
 */
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.runtime.FlowContentObserver;
import com.raizlabs.android.dbflow.sql.SqlUtils;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.structure.cache.BaseCacheableModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ModelAdapter<ModelClass extends Model> {

    private final Map<Object, ModelClass> cache = new ConcurrentHashMap<>();

    public abstract Class<ModelClass> getModelClass();

    public abstract String getTableName();

    public abstract ModelClass newInstance();

    /** INSERT with one placeholder per column, in bindToStatement's order. */
    protected abstract String getInsertStatementQuery();

    public abstract void bindToStatement(SQLiteStatement statement, ModelClass model);

    public abstract void bindToContentValues(ContentValues values, ModelClass model);

    public abstract void bindToInsertValues(ContentValues values, ModelClass model);

    public abstract void loadFromCursor(Cursor cursor, ModelClass model);

    public abstract boolean exists(ModelClass model);

    public abstract ConditionQueryBuilder<ModelClass> getPrimaryModelWhere(ModelClass model);

    public abstract ConditionQueryBuilder<ModelClass> createPrimaryModelWhere();

    public abstract String getCreationQuery();

    public boolean hasCachingId() {
        return false;
    }

    public Object getCachingId(ModelClass model) {
        return null;
    }

    public String getCachingColumnName() {
        return null;
    }

    public Object getCachingIdFromCursorIndex(Cursor cursor, int index) {
        return null;
    }

    public void save(ModelClass model) {
        if (exists(model)) {
            update(model);
        } else {
            insert(model);
        }
        changed(model);
    }

    /**
     * Turns the current cursor row into a model. For a cacheable table the object cached under the
     * row's id is refreshed and returned instead of a new one.
     */
    public ModelClass loadModel(Cursor cursor) {
        Object id = null;
        ModelClass model = null;
        if (isCacheable()) {
            int index = cursor.getColumnIndex(getCachingColumnName());
            if (index != -1 && !cursor.isNull(index)) {
                id = getCachingIdFromCursorIndex(cursor, index);
                model = cache.get(id);
            }
        }
        if (model == null) {
            model = newInstance();
        }
        loadFromCursor(cursor, model);
        if (id != null) {
            cache.put(id, model);
        }
        return model;
    }

    private void insert(ModelClass model) {
        SQLiteStatement statement = database().compileStatement(getInsertStatementQuery());
        try {
            bindToStatement(statement, model);
            statement.executeInsert();
        } finally {
            statement.close();
        }
    }

    private void update(ModelClass model) {
        ContentValues values = new ContentValues();
        bindToContentValues(values, model);
        StringBuilder where = new StringBuilder();
        List<String> args = new ArrayList<>();
        getPrimaryModelWhere(model).appendConditionToQuery(where, args);
        database().update(getTableName(), values, where.toString(), args.toArray(new String[args.size()]));
    }

    private void changed(ModelClass model) {
        Object id = isCacheable() ? getCachingId(model) : null;
        if (id != null) {
            cache.put(id, model);
        }
        if (FlowContentObserver.shouldForceNotify()) {
            SqlUtils.notifyModelChanged(getModelClass(), BaseModel.Action.SAVE, null, null);
        }
    }

    private boolean isCacheable() {
        return hasCachingId() && BaseCacheableModel.class.isAssignableFrom(getModelClass());
    }

    private SQLiteDatabase database() {
        return FlowManager.getDatabaseForTable(getModelClass()).getWritableDatabase();
    }
}
