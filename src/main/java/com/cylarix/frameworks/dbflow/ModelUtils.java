/*
 * Converts a database cursor into one DBFlow model or a list of them, choosing DBFlow's cacheable
 * conversion when the model class extends BaseCacheableModel and the plain conversion otherwise.
 */
package com.cylarix.frameworks.dbflow;

import android.database.Cursor;

import com.raizlabs.android.dbflow.sql.SqlUtils;
import com.raizlabs.android.dbflow.structure.cache.BaseCacheableModel;

import java.util.List;

/**
 * 模型工具类
 */
public class ModelUtils {
    public static <ModelClass extends com.raizlabs.android.dbflow.structure.Model> ModelClass convertToModel(
            Cursor cursor, Class<ModelClass> modelClass) {
        ModelClass retModel;
        if (BaseCacheableModel.class.isAssignableFrom(modelClass)) {
            // The raw Class cast is needed because ModelClass is not statically known to be a
            // BaseCacheableModel even after the runtime check; the result is cast back unchecked.
            retModel = (ModelClass) SqlUtils.convertToCacheableModel(false, (Class) modelClass, cursor);
        } else {
            retModel = SqlUtils.convertToModel(false, modelClass, cursor);
        }
        return retModel;
    }

    public static <ModelClass extends com.raizlabs.android.dbflow.structure.Model> List<ModelClass> convertToList(
            Cursor cursor, Class<ModelClass> modelClass) {
        List<ModelClass> list;
        if (BaseCacheableModel.class.isAssignableFrom(modelClass)) {
            list = SqlUtils.convertToCacheableList((Class) modelClass, cursor);
        } else {
            list = SqlUtils.convertToList(modelClass, cursor);
        }
        return list;
    }

}
