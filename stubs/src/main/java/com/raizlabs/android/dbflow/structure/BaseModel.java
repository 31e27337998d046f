/** Stand-in for DBFlow 2.2: a Model whose operations go through FlowManager's adapter for its class. */
package com.raizlabs.android.dbflow.structure;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;

@SuppressWarnings("unchecked")
public abstract class BaseModel implements Model {

    /** What happened to a table, carried by change notifications. */
    public enum Action { SAVE, INSERT, UPDATE, DELETE, CHANGE }

    @Override
    public void save() {
        adapter().save(this);
    }

    @Override
    public void insert() {
        adapter().insert(this);
    }

    @Override
    public void update() {
        adapter().update(this);
    }

    @Override
    public void delete() {
        adapter().delete(this);
    }

    @Override
    public boolean exists() {
        return adapter().exists(this);
    }

    /** Called by the generated adapters after every field is loaded from a row. */
    public void onLoadFromCursor(Cursor cursor) {
    }

    private ModelAdapter adapter() {
        return FlowManager.getModelAdapter(getClass());
    }
}
