/*
 * Maps TestModel objects to the SQLite table TestModel, whose name column is both primary key and
 * caching id. Inserts bind name and then randomNumber to the two placeholders, the content-value
 * methods write the same two columns, and loadFromCursor copies them back. exists and
 * getPrimaryModelWhere both build a name-equality condition, so two models sharing a name count as
 * the same row.
 */
package com.quatenex.doctor.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class TestModel$Adapter extends ModelAdapter<TestModel>{
  public TestModel$Adapter() {
  }

  public final Class<TestModel> getModelClass() {
    return TestModel.class;
  }

  public final String getTableName() {
    return  "TestModel";
  }

  /**
   * The placeholder order here fixes the indexes used in bindToStatement: 1 for name, 2 for
   * randomNumber.
   */
  protected final String getInsertStatementQuery() {
    return  "INSERT INTO `TestModel` (`NAME`, `RANDOMNUMBER`) VALUES (?, ?)";
  }

  public final void bindToStatement(SQLiteStatement sqLiteStatement, TestModel model) {
    // A null name is bound as SQL NULL because bindString rejects null.
    if (model.name != null) {
      sqLiteStatement.bindString(1, model.name);
    } else {
      sqLiteStatement.bindNull(1);
    }

    sqLiteStatement.bindLong(2, (long) model.randomNumber);
  }

  public final void bindToContentValues(ContentValues contentValues,
      TestModel model) {
    if (model.name != null) {
      contentValues.put("name", model.name);
    } else {
      contentValues.putNull("name");
    }

    contentValues.put("randomNumber", model.randomNumber);
  }

  /**
   * Writes the same columns as bindToContentValues, including the primary-key name.
   */
  public final void bindToInsertValues(ContentValues contentValues,
      TestModel model) {
    if (model.name != null) {
      contentValues.put("name", model.name);
    } else {
      contentValues.putNull("name");
    }

    contentValues.put("randomNumber", model.randomNumber);
  }

  public final boolean exists(TestModel model) {
    return  new Select()
            .from(TestModel.class)
            .where(getPrimaryModelWhere(model))
            .hasData();
  }

  public final void loadFromCursor(Cursor cursor, TestModel model) {
    // A column missing from the cursor (index -1) leaves the model's current value unchanged. A
    // stored NULL name is copied back as null.
    int nameIndex = cursor.getColumnIndex("name");
    if (nameIndex != -1) {
      if (cursor.isNull(nameIndex)) {
        model.name = null;
      } else {
        model.name = cursor.getString(nameIndex);
      }
    }
    int randomNumberIndex = cursor.getColumnIndex("randomNumber");
    if (randomNumberIndex != -1) {
      model.randomNumber = cursor.getInt(randomNumberIndex);
    }
  }

  public final boolean hasCachingId() {
    return true;
  }

  public final Object getCachingId(TestModel model) {
    return model.name;
  }

  public final String getCachingColumnName() {
    return "name";
  }

  /**
   * Reads the value at the given index as text, matching the name column reported by
   * getCachingColumnName.
   */
  public final Object getCachingIdFromCursorIndex(Cursor cursor, int index) {
    return cursor.getString(index);
  }

  public final ConditionQueryBuilder<TestModel> getPrimaryModelWhere(
      TestModel model) {
    return new ConditionQueryBuilder<>(TestModel.class, Condition.column("name").is(model.name));
  }

  public final ConditionQueryBuilder<TestModel> createPrimaryModelWhere() {
    // Builds the name condition without a model, passing "?" as its value.
    return new ConditionQueryBuilder<>(TestModel.class, Condition.column("name").is("?"));
  }

  public final String getCreationQuery() {
    // name is the only primary key column, so a second insert with an existing name conflicts
    // under SQLite's default rules.
    return ("CREATE TABLE IF NOT EXISTS `TestModel`(`name` TEXT, `randomNumber` INTEGER, PRIMARY KEY(`name`));");
  }

  public final TestModel newInstance() {
    return new TestModel();
  }
}
