/** Stand-in for DBFlow 2.2: a Model whose save goes through FlowManager's adapter for its class. */
package com.raizlabs.android.dbflow.structure;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;

@SuppressWarnings("unchecked")
public abstract class BaseModel implements Model {

    /** What happened to a table, carried by change notifications. */
    public enum Action { SAVE, CHANGE }

    @Override
    public void save() {
        adapter().save(this);
    }

    /** Called by the generated adapters after every field is loaded from a row. */
    public void onLoadFromCursor(Cursor cursor) {
    }

    private ModelAdapter adapter() {
        return FlowManager.getModelAdapter(getClass());
    }
}
