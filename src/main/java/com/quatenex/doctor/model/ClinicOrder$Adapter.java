/*
 * Moves ClinicOrder objects between Java and rows of the ClinicOrder table for DBFlow. Writing an
 * order first saves its Patient, then stores only that patient's id in patientid. Reading an order
 * runs a second query on the Patient table to rebuild the object. addtime passes through DBFlow's
 * registered DateTime converter in both directions and is stored as a Long.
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
 * Maps ClinicOrder to the ClinicOrder table, keyed by id. The patient is saved with the order and
 * stored as its id; addtime is stored as a Long through the DateTime converter.
 */
public final class ClinicOrder$Adapter extends ModelAdapter<ClinicOrder> {
  public ClinicOrder$Adapter() {
  }

  public final Class<ClinicOrder> getModelClass() {
    return ClinicOrder.class;
  }

  public final String getTableName() {
    return "ClinicOrder";
  }

  protected final String getInsertStatementQuery() {
    // The names are uppercase while the table uses lowercase; SQLite treats column names without
    // regard to case. patientid, the fourth column, holds the foreign key into Patient.
    return "INSERT INTO `ClinicOrder` (`ID`, `TYPE`, `FEE`, `patientid`, `ADDTIME`) VALUES (?, ?, ?, ?, ?)";
  }

  public final void bindToStatement(SQLiteStatement sqLiteStatement, ClinicOrder model) {
    sqLiteStatement.bindLong(1, model.id);
    // The int type and the float fee are widened to long and double, the only numeric binders
    // SQLiteStatement offers.
    sqLiteStatement.bindLong(2, model.type);
    sqLiteStatement.bindDouble(3, model.fee);
    if (model.patient != null) {
      // The patient is saved before its id is bound, so the referenced Patient row exists and
      // patient.id is the value written. Every bind of an order therefore also writes its patient.
      model.patient.save();
      sqLiteStatement.bindLong(4, model.patient.id);
    } else {
      sqLiteStatement.bindNull(4);
    }

    // The converter returns an Object, which is cast to Long; a null result is bound as SQL NULL.
    Long addtimeRef = (Long) FlowManager.getTypeConverterForClass(DateTime.class).getDBValue(model.addtime);
    if (addtimeRef != null) {
      sqLiteStatement.bindLong(5, addtimeRef);
    } else {
      sqLiteStatement.bindNull(5);
    }
  }

  public final void bindToContentValues(ContentValues values, ClinicOrder model) {
    values.put("id", model.id);
    values.put("type", model.type);
    values.put("fee", model.fee);
    if (model.patient != null) {
      // As in bindToStatement, building content values has the side effect of saving the patient.
      model.patient.save();
      values.put("patientid", model.patient.id);
    } else {
      values.putNull("patientid");
    }

    Long addtimeRef = (Long) FlowManager.getTypeConverterForClass(DateTime.class).getDBValue(model.addtime);
    if (addtimeRef != null) {
      values.put("addtime", addtimeRef);
    } else {
      values.putNull("addtime");
    }
  }

  public final void bindToInsertValues(ContentValues values, ClinicOrder model) {
    values.put("id", model.id);
    values.put("type", model.type);
    values.put("fee", model.fee);
    // Identical to bindToContentValues, including the patient save.
    if (model.patient != null) {
      model.patient.save();
      values.put("patientid", model.patient.id);
    } else {
      values.putNull("patientid");
    }

    Long addtimeRef = (Long) FlowManager.getTypeConverterForClass(DateTime.class).getDBValue(model.addtime);
    if (addtimeRef != null) {
      values.put("addtime", addtimeRef);
    } else {
      values.putNull("addtime");
    }
  }

  public final boolean exists(ClinicOrder model) {
    return new Select().from(ClinicOrder.class).where(this.getPrimaryModelWhere(model)).hasData();
  }

  public final void loadFromCursor(Cursor cursor, ClinicOrder model) {
    int idColumn = cursor.getColumnIndex("id");
    if(idColumn != -1) {
      model.id = cursor.getLong(idColumn);
    }

    int typeColumn = cursor.getColumnIndex("type");
    if(typeColumn != -1) {
      model.type = cursor.getInt(typeColumn);
    }

    int feeColumn = cursor.getColumnIndex("fee");
    if(feeColumn != -1) {
      model.fee = cursor.getFloat(feeColumn);
    }

    int patientidColumn = cursor.getColumnIndex("patientid");
    // A missing or NULL patientid leaves model.patient untouched rather than clearing it, unlike
    // the nullable addtime below.
    if(patientidColumn != -1 && !cursor.isNull(patientidColumn)) {
      // One extra query per loaded order. querySingle gives the matching Patient, or null when no
      // Patient row has that id.
      model.patient = new Select().from(Patient.class).where().and(Condition.column("id").is(Long.valueOf(cursor.getLong(patientidColumn)))).querySingle();
    }

    int addtimeColumn = cursor.getColumnIndex("addtime");
    if(addtimeColumn != -1) {
      if(cursor.isNull(addtimeColumn)) {
        model.addtime = null;
      } else {
        // The stored Long is turned back into a DateTime by the same converter used when writing.
        model.addtime = (DateTime) FlowManager.getTypeConverterForClass(DateTime.class).getModelValue(cursor.getLong(addtimeColumn));
      }
    }

    model.onLoadFromCursor(cursor);
  }

  public final ConditionQueryBuilder<ClinicOrder> getPrimaryModelWhere(ClinicOrder model) {
    return new ConditionQueryBuilder<>(ClinicOrder.class, Condition.column("id").is(model.id));
  }

  public final ConditionQueryBuilder<ClinicOrder> createPrimaryModelWhere() {
    // The condition uses a ? placeholder, so an id must be bound before it matches a row.
    return new ConditionQueryBuilder<>(ClinicOrder.class, Condition.column("id").is("?"));
  }

  public final String getCreationQuery() {
    // %1s inserts Patient's table name from FlowManager, so the foreign key follows that table's
    // name. NO ACTION on update and delete means no cascade: changing or deleting a Patient never
    // rewrites or removes orders that point to it.
    return String.format("CREATE TABLE IF NOT EXISTS `ClinicOrder`(`id` INTEGER, `type` INTEGER, `fee` REAL, `patientid` INTEGER, `addtime` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`patientid`) REFERENCES `%1s` (`id`) ON UPDATE NO ACTION ON DELETE NO ACTION );", new Object[]{FlowManager.getTableName(Patient.class)});
  }

  public final ClinicOrder newInstance() {
    return new ClinicOrder();
  }
}
