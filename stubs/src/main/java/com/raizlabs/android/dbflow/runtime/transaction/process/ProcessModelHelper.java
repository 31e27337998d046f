/** Stand-in for DBFlow 2.2: runs a ProcessModel over a list in one transaction of the table's database. */
package com.raizlabs.android.dbflow.runtime.transaction.process;

import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.Model;

import java.util.List;

public class ProcessModelHelper {

    /** All or nothing: an exception from any model rolls the whole list back. */
    public static <ModelClass extends Model> void process(Class<? extends Model> table, List<ModelClass> models,
            ProcessModel<ModelClass> processModel) {
        SQLiteDatabase db = FlowManager.getDatabaseForTable(table).getWritableDatabase();
        db.beginTransaction();
        try {
            for (ModelClass model : models) {
                processModel.processModel(model);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
