/*
 * Converts Patient objects to and from the Patient table for DBFlow and keys its cache by id.
 * ClinicOrder$Adapter relies on it twice: it saves a patient before binding an order, and it
 * selects a Patient by id when loading one. age is a primitive int, so it is always written and is
 * read only when the cursor has that column.
 */
package com.quatenex.doctor.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

/**
 * Maps Patient to the Patient table, keyed and cached by id.
 */
public final class Patient$Adapter extends ModelAdapter<Patient> {
  public Patient$Adapter() {
  }

  public final Class<Patient> getModelClass() {
    return Patient.class;
  }

  public final String getTableName() {
    return "Patient";
  }

  protected final String getInsertStatementQuery() {
    // The uppercase names match the lowercase table columns because SQLite ignores case in column
    // names.
    return "INSERT INTO `Patient` (`ID`, `NAME`, `GENDER`, `AGE`) VALUES (?, ?, ?, ?)";
  }

  public final void bindToStatement(SQLiteStatement sqLiteStatement, Patient model) {
    sqLiteStatement.bindLong(1, model.id);
    if (model.name != null) {
      sqLiteStatement.bindString(2, model.name);
    } else {
      sqLiteStatement.bindNull(2);
    }

    if (model.gender != null) {
      sqLiteStatement.bindString(3, model.gender);
    } else {
      sqLiteStatement.bindNull(3);
    }

    // age has no null case: an unset age is 0 and is stored as 0.
    sqLiteStatement.bindLong(4, model.age);
  }

  public final void bindToContentValues(ContentValues values, Patient model) {
    values.put("id", model.id);
    if (model.name != null) {
      values.put("name", model.name);
    } else {
      values.putNull("name");
    }

    if (model.gender != null) {
      values.put("gender", model.gender);
    } else {
      values.putNull("gender");
    }

    values.put("age", model.age);
  }

  public final void bindToInsertValues(ContentValues values, Patient model) {
    values.put("id", model.id);
    if (model.name != null) {
      values.put("name", model.name);
    } else {
      values.putNull("name");
    }

    if (model.gender != null) {
      values.put("gender", model.gender);
    } else {
      values.putNull("gender");
    }

    values.put("age", model.age);
  }

  public final boolean exists(Patient model) {
    return new Select().from(Patient.class).where(this.getPrimaryModelWhere(model)).hasData();
  }

  public final void loadFromCursor(Cursor cursor, Patient model) {
    // A column absent from the cursor (index -1) leaves that field as it was.
    int idColumn = cursor.getColumnIndex("id");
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

    int genderColumn = cursor.getColumnIndex("gender");
    if(genderColumn != -1) {
      if(cursor.isNull(genderColumn)) {
        model.gender = null;
      } else {
        model.gender = cursor.getString(genderColumn);
      }
    }

    int ageColumn = cursor.getColumnIndex("age");
    // Without an age column the field keeps its current value, which is 0 on a new instance.
    if(ageColumn != -1) {
      model.age = cursor.getInt(ageColumn);
    }

    model.onLoadFromCursor(cursor);
  }

  public final boolean hasCachingId() {
    return true;
  }

  public final Object getCachingId(Patient model) {
    // Boxed to Long so it equals the key read from a cursor for the same id.
    return Long.valueOf(model.id);
  }

  public final String getCachingColumnName() {
    return "id";
  }

  public final Object getCachingIdFromCursorIndex(Cursor cursor, int index) {
    // Reads the key as a long at the index DBFlow supplies and boxes it the same way as
    // getCachingId.
    return Long.valueOf(cursor.getLong(index));
  }

  public final ConditionQueryBuilder<Patient> getPrimaryModelWhere(Patient model) {
    return new ConditionQueryBuilder<>(Patient.class, Condition.column("id").is(model.id));
  }

  public final ConditionQueryBuilder<Patient> createPrimaryModelWhere() {
    // Uses a ? placeholder, so an id must be bound before this matches a row.
    return new ConditionQueryBuilder<>(Patient.class, Condition.column("id").is("?"));
  }

  public final String getCreationQuery() {
    // ClinicOrder's patientid foreign key points at this id column.
    return "CREATE TABLE IF NOT EXISTS `Patient`(`id` INTEGER, `name` TEXT, `gender` TEXT, `age` INTEGER, PRIMARY KEY(`id`));";
  }

  public final Patient newInstance() {
    return new Patient();
  }
}
