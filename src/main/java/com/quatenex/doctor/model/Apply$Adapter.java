/*
 * Translates between Apply objects and rows for the DBFlow ORM. It supplies the create and insert
 * SQL, binds a model's five fields to a statement or to ContentValues, reads them back from a
 * cursor, and builds the id condition that exists uses. Strings and addtime are written as SQL
 * NULL when null, while id and money are bound without a null check.
 */
package com.quatenex.doctor.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import org.joda.time.DateTime;

/**
 * Maps Apply to the Apply table, keyed by id. addtime is stored as a Long through the DateTime
 * converter.
 */
public final class Apply$Adapter extends ModelAdapter<Apply> {
  public Apply$Adapter() {
  }

  public final Class<Apply> getModelClass() {
    return Apply.class;
  }

  public final String getTableName() {
    return "Apply";
  }

  protected final String getInsertStatementQuery() {
    return "INSERT INTO `Apply` (`ID`, `NAME`, `MONEY`, `STATUS`, `ADDTIME`) VALUES (?, ?, ?, ?, ?)";
  }

  public final void bindToStatement(SQLiteStatement sqLiteStatement, Apply model) {
    // Indexes 1 to 5 follow the column order of the INSERT statement above; changing either side
    // means changing the other.
    sqLiteStatement.bindLong(1, model.id);
    if (model.name != null) {
      sqLiteStatement.bindString(2, model.name);
    } else {
      sqLiteStatement.bindNull(2);
    }

    sqLiteStatement.bindDouble(3, model.money);
    if (model.status != null) {
      sqLiteStatement.bindString(4, model.status);
    } else {
      sqLiteStatement.bindNull(4);
    }

    // The registered DateTime converter supplies the stored Long; a null result binds SQL NULL.
    Long addtimeRef = (Long) FlowManager.getTypeConverterForClass(DateTime.class).getDBValue(model.addtime);
    if (addtimeRef != null) {
      sqLiteStatement.bindLong(5, addtimeRef);
    } else {
      sqLiteStatement.bindNull(5);
    }
  }

  public final void bindToContentValues(ContentValues values, Apply model) {
    // The keys are the lower-case column names, the same ones loadFromCursor looks up.
    values.put("id", model.id);
    if (model.name != null) {
      values.put("name", model.name);
    } else {
      values.putNull("name");
    }

    values.put("money", model.money);
    if (model.status != null) {
      values.put("status", model.status);
    } else {
      values.putNull("status");
    }

    Long addtimeRef = (Long) FlowManager.getTypeConverterForClass(DateTime.class).getDBValue(model.addtime);
    if (addtimeRef != null) {
      values.put("addtime", addtimeRef);
    } else {
      values.putNull("addtime");
    }
  }

  /**
   * Writes the same five values as bindToContentValues, id included.
   */
  public final void bindToInsertValues(ContentValues values, Apply model) {
    values.put("id", model.id);
    if (model.name != null) {
      values.put("name", model.name);
    } else {
      values.putNull("name");
    }

    values.put("money", model.money);
    if (model.status != null) {
      values.put("status", model.status);
    } else {
      values.putNull("status");
    }

    Long addtimeRef = (Long) FlowManager.getTypeConverterForClass(DateTime.class).getDBValue(model.addtime);
    if (addtimeRef != null) {
      values.put("addtime", addtimeRef);
    } else {
      values.putNull("addtime");
    }
  }

  public final boolean exists(Apply model) {
    // True when a select on the model's id finds at least one row.
    return new Select().from(Apply.class).where(this.getPrimaryModelWhere(model)).hasData();
  }

  public final void loadFromCursor(Cursor cursor, Apply model) {
    int idColumn = cursor.getColumnIndex("id");
    // A column missing from the cursor (index -1) leaves its field as it was, so a partial
    // projection loads only the columns it contains.
    if(idColumn != -1) {
      model.id = cursor.getLong(idColumn);
    }

    int nameColumn = cursor.getColumnIndex("name");
    if(nameColumn != -1) {
      if(cursor.isNull(nameColumn)) {
        model.name = null;
      } else {
        model.name = cursor.getString(nameColumn);
      }
    }

    int moneyColumn = cursor.getColumnIndex("money");
    if(moneyColumn != -1) {
      model.money = cursor.getFloat(moneyColumn);
    }

    int statusColumn = cursor.getColumnIndex("status");
    if(statusColumn != -1) {
      if(cursor.isNull(statusColumn)) {
        model.status = null;
      } else {
        model.status = cursor.getString(statusColumn);
      }
    }

    int addtimeColumn = cursor.getColumnIndex("addtime");
    if(addtimeColumn != -1) {
      if(cursor.isNull(addtimeColumn)) {
        model.addtime = null;
      } else {
        // A stored Long goes back through the same converter to a DateTime, and SQL NULL becomes a
        // null field.
        model.addtime = (DateTime) FlowManager.getTypeConverterForClass(DateTime.class).getModelValue(cursor.getLong(addtimeColumn));
      }
    }

    // Called last, after every column has been copied, so the model's hook sees the loaded values.
    model.onLoadFromCursor(cursor);
  }

  public final ConditionQueryBuilder<Apply> getPrimaryModelWhere(Apply model) {
    // Compares the id column with the model's current id.
    return new ConditionQueryBuilder<>(Apply.class, Condition.column("id").is(model.id));
  }

  public final ConditionQueryBuilder<Apply> createPrimaryModelWhere() {
    // Uses "?" instead of a concrete id, for a condition whose id is supplied later.
    return new ConditionQueryBuilder<>(Apply.class, Condition.column("id").is("?"));
  }

  public final String getCreationQuery() {
    // IF NOT EXISTS makes a repeat run do nothing when the table is already there, and the primary
    // key keeps ids unique.
    return "CREATE TABLE IF NOT EXISTS `Apply`(`id` INTEGER, `name` TEXT, `money` REAL, `status` TEXT, `addtime` INTEGER, PRIMARY KEY(`id`));";
  }

  public final Apply newInstance() {
    return new Apply();
  }
}
