/*
 * Replaces locally stored rows with a freshly downloaded list. On success it deletes the rows
 * matching the given conditions, saves every received model, then sends one change notification.
 */
package com.quatenex.doctor;

import com.raizlabs.android.dbflow.runtime.transaction.process.ProcessModel;
import com.raizlabs.android.dbflow.runtime.transaction.process.ProcessModelHelper;
import com.raizlabs.android.dbflow.sql.SqlUtils;
import com.raizlabs.android.dbflow.sql.builder.SQLCondition;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.Model;

import java.util.List;

public class DDModelListCallback<ModelClass extends Model> extends DDCallback<List<ModelClass>> {
  SQLCondition[] conditions = new SQLCondition[0];

  /**
   * The conditions select which existing rows a new list replaces; calling with none leaves an
   * empty array.
   */
  public DDModelListCallback(SQLCondition... conditions) {
    this.conditions = conditions;
  }

  @Override public void onDataSuccess(List<ModelClass> response) {
    // A null or empty list changes nothing, so stored rows survive an empty reply. The model class
    // is taken from the first element.
    if (response != null && response.size() > 0) {
      final Class<? extends Model> modelClass = response.get(0).getClass();
      // 清除已有数据
      new Delete().from(modelClass)
          .where(conditions)
          .query();

      ProcessModelHelper.process(modelClass, response,
          new ProcessModel<ModelClass>() {

            @Override public void processModel(ModelClass model) {
              model.save();
            }
          });

      SqlUtils.notifyModelChanged(modelClass, BaseModel.Action.SAVE, (String) null, null);
    }
  }
}
