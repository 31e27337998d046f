/**
 * Stand-in for DBFlow 2.2: cursor-to-model conversion (through the table's ModelAdapter, so
 * cacheable tables reuse cached objects) and table change notices. A notice goes to the
 * ContentResolver as dbflow://TABLE_NAME?action=ACTION, plus notifyKey=notifyValue when a key is given.
 */
package com.raizlabs.android.dbflow.sql;

import android.database.Cursor;
import android.net.Uri;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.Model;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.cache.BaseCacheableModel;

import java.util.ArrayList;
import java.util.List;

public class SqlUtils {

    /** Every row of the cursor, from the first; the cursor stays open. */
    public static <ModelClass extends Model> List<ModelClass> convertToList(Class<ModelClass> table, Cursor cursor) {
        ModelAdapter<ModelClass> adapter = FlowManager.getModelAdapter(table);
        List<ModelClass> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                list.add(adapter.loadModel(cursor));
            } while (cursor.moveToNext());
        }
        return list;
    }

    /** The current row when dontMoveToFirst, else the first row (null when there is none). */
    public static <ModelClass extends Model> ModelClass convertToModel(boolean dontMoveToFirst,
            Class<ModelClass> table, Cursor cursor) {
        return dontMoveToFirst || cursor.moveToFirst() ? FlowManager.getModelAdapter(table).loadModel(cursor) : null;
    }

    public static <CacheableClass extends BaseCacheableModel> List<CacheableClass> convertToCacheableList(
            Class<CacheableClass> table, Cursor cursor) {
        return convertToList(table, cursor);
    }

    public static <CacheableClass extends BaseCacheableModel> CacheableClass convertToCacheableModel(
            boolean dontMoveToFirst, Class<CacheableClass> table, Cursor cursor) {
        return convertToModel(dontMoveToFirst, table, cursor);
    }

    public static Uri getNotificationUri(Class<? extends Model> table) {
        return new Uri.Builder().scheme("dbflow").authority(FlowManager.getTableName(table)).build();
    }

    public static void notifyModelChanged(Class<? extends Model> table, BaseModel.Action action,
            String notifyKey, Object notifyValue) {
        Uri.Builder uri = getNotificationUri(table).buildUpon().appendQueryParameter("action", action.name());
        if (notifyKey != null) {
            uri.appendQueryParameter(notifyKey, String.valueOf(notifyValue));
        }
        FlowManager.getContext().getContentResolver().notifyChange(uri.build(), null);
    }
}
