/*
 * Maps Doctor objects to and from the Doctor SQLite table for the DBFlow library. It supplies the
 * table name, the CREATE TABLE statement and a 30-placeholder INSERT statement, and it has methods
 * that copy each field into ContentValues or a compiled SQLiteStatement and back out of a Cursor.
 * The ContentValues writers, the statement binder and the cursor reader each cover the same thirty
 * columns, so a field added to Doctor has to be added to all of them and to both SQL strings. The
 * id column is the primary key and also the cache key, and both the existence check and the
 * primary-key conditions filter on it alone.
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

/**
 * Declares no fields, so the adapter keeps no state between calls and one instance can serve every
 * Doctor.
 */
public final class Doctor$Adapter extends ModelAdapter<Doctor> {

  @Override
  public Class<Doctor> getModelClass() {
    return Doctor.class;
  }

  /**
   * Relies on Doctor's public no-argument constructor, so Doctor has to keep that constructor.
   */
  @Override
  public final Doctor newInstance() {
    return new Doctor();
  }

  /**
   * Must match the table named in the INSERT and CREATE statements below and
   * Doctor$Table.TABLE_NAME.
   */
  @Override
  public String getTableName(){
    return "Doctor";
  }

  /**
   * The order of the column list fixes the 1-based placeholder positions that bindToStatement
   * fills: ID is placeholder 1, HOSPITALID is 2, and so on through CASHFEE at 30. Column names are
   * upper case here and lower or camel case elsewhere, and SQLite matches identifiers without
   * regard to case, so they name the same columns. With no conflict clause, inserting a Doctor
   * whose id already exists fails on the primary-key constraint and does not replace the row.
   */
  @Override
  protected final String getInsertStatementQuery() {
    return "INSERT INTO `Doctor` (`ID`, `HOSPITALID`, `NAME`, `KESHI`, `PROFESSIONALTITLE`, `SPECIALTY`, `INTRODUCTION`, `RECOMMENDINDEX`, `AVATARURL`, `ANSWEREDCNT`, `CONSULTCNT`, `ADDTIME`, `STATUS`, `ISONLINE`, `ISATTENTION`, `HXID`, `HXPASS`, `ORDERS`, `STARTS`, `PHONE`, `PASSWORD`, `TOKEN`, `TRUENAME`, `HOSPITAL`, `TEL`, `TIPMSG`, `FEE`, `FEEBI`, `TOTALFEE`, `CASHFEE`) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
  }

  /**
   * Fills ContentValues keyed by column name. Each nullable String is written with putNull when it
   * is null, so the column is set to SQL NULL explicitly and is not left out of the values.
   * Primitive int, long and float fields are boxed and always written, so a number that was never
   * set is stored as 0.
   */
  @Override public void bindToInsertValues(ContentValues values, Doctor model) {
    values.put("id", model.id);
    if (model.hospitalid != null) {
      values.put("hospitalid", model.hospitalid);
    } else {
      values.putNull("hospitalid");
    }
    if (model.name != null) {
      values.put("name", model.name);
    } else {
      values.putNull("name");
    }
    if (model.keshi != null) {
      values.put("keshi", model.keshi);
    } else {
      values.putNull("keshi");
    }
    if (model.professionalTitle != null) {
      values.put("professionalTitle", model.professionalTitle);
    } else {
      values.putNull("professionalTitle");
    }
    if (model.specialty != null) {
      values.put("specialty", model.specialty);
    } else {
      values.putNull("specialty");
    }
    if (model.introduction != null) {
      values.put("introduction", model.introduction);
    } else {
      values.putNull("introduction");
    }
    values.put("recommendIndex", model.recommendIndex);
    if (model.avatarUrl != null) {
      values.put("avatarUrl", model.avatarUrl);
    } else {
      values.putNull("avatarUrl");
    }
    values.put("answeredCnt", model.answeredCnt);
    values.put("consultCnt", model.consultCnt);
    values.put("addtime", model.addtime);
    values.put("status", model.status);
    // Passes the boolean through DBFlow's Boolean type converter. The cast to Integer selects the
    // ContentValues.put(String, Integer) overload, and a converter result of any other type would
    // make this cast throw ClassCastException.
    Object refisonline = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.isonline);
    if (refisonline != null) {
      values.put("isonline", (Integer) refisonline);
    } else {
      values.putNull("isonline");
    }
    Object refisattention = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.isattention);
    if (refisattention != null) {
      values.put("isattention", (Integer) refisattention);
    } else {
      values.putNull("isattention");
    }
    if (model.hxid != null) {
      values.put("hxid", model.hxid);
    } else {
      values.putNull("hxid");
    }
    if (model.hxpass != null) {
      values.put("hxpass", model.hxpass);
    } else {
      values.putNull("hxpass");
    }
    if (model.orders != null) {
      values.put("orders", model.orders);
    } else {
      values.putNull("orders");
    }
    if (model.starts != null) {
      values.put("starts", model.starts);
    } else {
      values.putNull("starts");
    }
    if (model.phone != null) {
      values.put("phone", model.phone);
    } else {
      values.putNull("phone");
    }
    if (model.password != null) {
      values.put("password", model.password);
    } else {
      values.putNull("password");
    }
    if (model.token != null) {
      values.put("token", model.token);
    } else {
      values.putNull("token");
    }
    if (model.truename != null) {
      values.put("truename", model.truename);
    } else {
      values.putNull("truename");
    }
    if (model.hospital != null) {
      values.put("hospital", model.hospital);
    } else {
      values.putNull("hospital");
    }
    if (model.tel != null) {
      values.put("tel", model.tel);
    } else {
      values.putNull("tel");
    }
    if (model.tipmsg != null) {
      values.put("tipmsg", model.tipmsg);
    } else {
      values.putNull("tipmsg");
    }
    values.put("fee", model.fee);
    values.put("feebi", model.feebi);
    values.put("totalfee", model.totalfee);
    values.put("cashfee", model.cashfee);
  }

  /**
   * Writes exactly the same keys and values as bindToInsertValues. The two bodies are identical,
   * so a change to one has to be copied into the other.
   */
  @Override public void bindToContentValues(ContentValues values, Doctor model) {
    values.put("id", model.id);
    if (model.hospitalid != null) {
      values.put("hospitalid", model.hospitalid);
    } else {
      values.putNull("hospitalid");
    }
    if (model.name != null) {
      values.put("name", model.name);
    } else {
      values.putNull("name");
    }
    if (model.keshi != null) {
      values.put("keshi", model.keshi);
    } else {
      values.putNull("keshi");
    }
    if (model.professionalTitle != null) {
      values.put("professionalTitle", model.professionalTitle);
    } else {
      values.putNull("professionalTitle");
    }
    if (model.specialty != null) {
      values.put("specialty", model.specialty);
    } else {
      values.putNull("specialty");
    }
    if (model.introduction != null) {
      values.put("introduction", model.introduction);
    } else {
      values.putNull("introduction");
    }
    values.put("recommendIndex", model.recommendIndex);
    if (model.avatarUrl != null) {
      values.put("avatarUrl", model.avatarUrl);
    } else {
      values.putNull("avatarUrl");
    }
    values.put("answeredCnt", model.answeredCnt);
    values.put("consultCnt", model.consultCnt);
    values.put("addtime", model.addtime);
    values.put("status", model.status);
    Object refisonline = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.isonline);
    if (refisonline != null) {
      values.put("isonline", (Integer) refisonline);
    } else {
      values.putNull("isonline");
    }
    Object refisattention = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.isattention);
    if (refisattention != null) {
      values.put("isattention", (Integer) refisattention);
    } else {
      values.putNull("isattention");
    }
    if (model.hxid != null) {
      values.put("hxid", model.hxid);
    } else {
      values.putNull("hxid");
    }
    if (model.hxpass != null) {
      values.put("hxpass", model.hxpass);
    } else {
      values.putNull("hxpass");
    }
    if (model.orders != null) {
      values.put("orders", model.orders);
    } else {
      values.putNull("orders");
    }
    if (model.starts != null) {
      values.put("starts", model.starts);
    } else {
      values.putNull("starts");
    }
    if (model.phone != null) {
      values.put("phone", model.phone);
    } else {
      values.putNull("phone");
    }
    if (model.password != null) {
      values.put("password", model.password);
    } else {
      values.putNull("password");
    }
    if (model.token != null) {
      values.put("token", model.token);
    } else {
      values.putNull("token");
    }
    if (model.truename != null) {
      values.put("truename", model.truename);
    } else {
      values.putNull("truename");
    }
    if (model.hospital != null) {
      values.put("hospital", model.hospital);
    } else {
      values.putNull("hospital");
    }
    if (model.tel != null) {
      values.put("tel", model.tel);
    } else {
      values.putNull("tel");
    }
    if (model.tipmsg != null) {
      values.put("tipmsg", model.tipmsg);
    } else {
      values.putNull("tipmsg");
    }
    values.put("fee", model.fee);
    values.put("feebi", model.feebi);
    values.put("totalfee", model.totalfee);
    values.put("cashfee", model.cashfee);
  }

  /**
   * Binds the model to the compiled INSERT by position. The indexes are 1-based and must follow
   * the column order in getInsertStatementQuery. A value bound to the wrong index would be stored
   * in another column without error, because SQLite does not reject a value whose type differs
   * from the column's declared type.
   */
  @Override public void bindToStatement(SQLiteStatement sqLiteStatement,
      Doctor model) {
    sqLiteStatement.bindLong(1, model.id);
    if (model.hospitalid != null) {
      sqLiteStatement.bindString(2, model.hospitalid);
    } else {
      sqLiteStatement.bindNull(2);
    }
    if (model.name != null) {
      sqLiteStatement.bindString(3, model.name);
    } else {
      sqLiteStatement.bindNull(3);
    }
    if (model.keshi != null) {
      sqLiteStatement.bindString(4, model.keshi);
    } else {
      sqLiteStatement.bindNull(4);
    }
    if (model.professionalTitle != null) {
      sqLiteStatement.bindString(5, model.professionalTitle);
    } else {
      sqLiteStatement.bindNull(5);
    }
    if (model.specialty != null) {
      sqLiteStatement.bindString(6, model.specialty);
    } else {
      sqLiteStatement.bindNull(6);
    }
    if (model.introduction != null) {
      sqLiteStatement.bindString(7, model.introduction);
    } else {
      sqLiteStatement.bindNull(7);
    }
    // int fields widen to long for bindLong, so every int value is stored unchanged.
    sqLiteStatement.bindLong(8, model.recommendIndex);
    if (model.avatarUrl != null) {
      sqLiteStatement.bindString(9, model.avatarUrl);
    } else {
      sqLiteStatement.bindNull(9);
    }
    sqLiteStatement.bindLong(10, model.answeredCnt);
    sqLiteStatement.bindLong(11, model.consultCnt);
    sqLiteStatement.bindLong(12, model.addtime);
    sqLiteStatement.bindLong(13, model.status);
    Object refisonline = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.isonline);
    if (refisonline != null) {
      // The Integer from the converter is unboxed and widened to long, and that number becomes the
      // stored INTEGER for true or false.
      sqLiteStatement.bindLong(14, (Integer) refisonline);
    } else {
      sqLiteStatement.bindNull(14);
    }
    Object refisattention = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.isattention);
    if (refisattention != null) {
      sqLiteStatement.bindLong(15, (Integer) refisattention);
    } else {
      sqLiteStatement.bindNull(15);
    }
    if (model.hxid != null) {
      sqLiteStatement.bindString(16, model.hxid);
    } else {
      sqLiteStatement.bindNull(16);
    }
    if (model.hxpass != null) {
      sqLiteStatement.bindString(17, model.hxpass);
    } else {
      sqLiteStatement.bindNull(17);
    }
    if (model.orders != null) {
      sqLiteStatement.bindString(18, model.orders);
    } else {
      sqLiteStatement.bindNull(18);
    }
    if (model.starts != null) {
      sqLiteStatement.bindString(19, model.starts);
    } else {
      sqLiteStatement.bindNull(19);
    }
    if (model.phone != null) {
      sqLiteStatement.bindString(20, model.phone);
    } else {
      sqLiteStatement.bindNull(20);
    }
    if (model.password != null) {
      sqLiteStatement.bindString(21, model.password);
    } else {
      sqLiteStatement.bindNull(21);
    }
    if (model.token != null) {
      sqLiteStatement.bindString(22, model.token);
    } else {
      sqLiteStatement.bindNull(22);
    }
    if (model.truename != null) {
      sqLiteStatement.bindString(23, model.truename);
    } else {
      sqLiteStatement.bindNull(23);
    }
    if (model.hospital != null) {
      sqLiteStatement.bindString(24, model.hospital);
    } else {
      sqLiteStatement.bindNull(24);
    }
    if (model.tel != null) {
      sqLiteStatement.bindString(25, model.tel);
    } else {
      sqLiteStatement.bindNull(25);
    }
    if (model.tipmsg != null) {
      sqLiteStatement.bindString(26, model.tipmsg);
    } else {
      sqLiteStatement.bindNull(26);
    }
    // Floats widen to double when they are bound, so the REAL column holds the float's exact
    // binary value. A fee of 0.1f is stored as 0.10000000149011612, and getFloat in loadFromCursor
    // narrows it back to 0.1f.
    sqLiteStatement.bindDouble(27, model.fee);
    sqLiteStatement.bindDouble(28, model.feebi);
    sqLiteStatement.bindDouble(29, model.totalfee);
    sqLiteStatement.bindDouble(30, model.cashfee);
  }

  /**
   * Runs a SELECT on the Doctor table with the condition id = model.id and reports whether any row
   * came back. Only id is compared, so a row with the same id but different data still counts as
   * existing.
   */
  @Override public boolean exists(Doctor model) {
    return new Select()
    .from(Doctor.class).where(getPrimaryModelWhere(model)).hasData();
  }

  /**
   * Copies the current cursor row into model by column name. getColumnIndex returns -1 when the
   * cursor lacks a column, and that field then keeps its old value, so a query that selects only
   * some columns updates only those fields. A String column holding SQL NULL sets its field to
   * null explicitly.
   */
  @Override public void loadFromCursor(Cursor cursor, Doctor model) {
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1) {
      model.id = cursor.getLong(index_id);
    }

    int index_hospitalid = cursor.getColumnIndex("hospitalid");
    if(index_hospitalid != -1) {
      if (cursor.isNull(index_hospitalid)) {
        model.hospitalid = null;
      } else {
        model.hospitalid = cursor.getString(index_hospitalid);
      }
    }

    int index_name = cursor.getColumnIndex("name");
    if(index_name != -1) {
      if (cursor.isNull(index_name)) {
        model.name = null;
      } else {
        model.name = cursor.getString(index_name);
      }
    }

    int index_keshi = cursor.getColumnIndex("keshi");
    if(index_keshi != -1) {
      if (cursor.isNull(index_keshi)) {
        model.keshi = null;
      } else {
        model.keshi = cursor.getString(index_keshi);
      }
    }

    int index_professionalTitle = cursor.getColumnIndex("professionalTitle");
    if(index_professionalTitle != -1) {
      if (cursor.isNull(index_professionalTitle)) {
        model.professionalTitle = null;
      } else {
        model.professionalTitle = cursor.getString(index_professionalTitle);
      }
    }

    int index_specialty = cursor.getColumnIndex("specialty");
    if(index_specialty != -1) {
      if (cursor.isNull(index_specialty)) {
        model.specialty = null;
      } else {
        model.specialty = cursor.getString(index_specialty);
      }
    }

    int index_introduction = cursor.getColumnIndex("introduction");
    if(index_introduction != -1) {
      if (cursor.isNull(index_introduction)) {
        model.introduction = null;
      } else {
        model.introduction = cursor.getString(index_introduction);
      }
    }

    int index_recommendIndex = cursor.getColumnIndex("recommendIndex");
    if(index_recommendIndex != -1) {
      model.recommendIndex = cursor.getInt(index_recommendIndex);
    }

    int index_avatarUrl = cursor.getColumnIndex("avatarUrl");
    if(index_avatarUrl != -1) {
      if (cursor.isNull(index_avatarUrl)) {
        model.avatarUrl = null;
      } else {
        model.avatarUrl = cursor.getString(index_avatarUrl);
      }
    }

    int index_answeredCnt = cursor.getColumnIndex("answeredCnt");
    if(index_answeredCnt != -1) {
      model.answeredCnt = cursor.getInt(index_answeredCnt);
    }

    int index_consultCnt = cursor.getColumnIndex("consultCnt");
    if(index_consultCnt != -1) {
      model.consultCnt = cursor.getInt(index_consultCnt);
    }

    int index_addtime = cursor.getColumnIndex("addtime");
    if(index_addtime != -1) {
      model.addtime = cursor.getLong(index_addtime);
    }

    int index_status = cursor.getColumnIndex("status");
    if(index_status != -1) {
      model.status = cursor.getInt(index_status);
    }

    // The INTEGER is read with getInt and passed back through the Boolean type converter. The
    // Boolean from the cast is then unboxed into the primitive field.
    int index_isonline = cursor.getColumnIndex("isonline");
    if(index_isonline != -1) {
      model.isonline = (Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(index_isonline));
    }

    int index_isattention = cursor.getColumnIndex("isattention");
    if(index_isattention != -1) {
      model.isattention = (Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(index_isattention));
    }

    int index_hxid = cursor.getColumnIndex("hxid");
    if(index_hxid != -1) {
      if (cursor.isNull(index_hxid)) {
        model.hxid = null;
      } else {
        model.hxid = cursor.getString(index_hxid);
      }
    }

    int index_hxpass = cursor.getColumnIndex("hxpass");
    if(index_hxpass != -1) {
      if (cursor.isNull(index_hxpass)) {
        model.hxpass = null;
      } else {
        model.hxpass = cursor.getString(index_hxpass);
      }
    }

    int index_orders = cursor.getColumnIndex("orders");
    if(index_orders != -1) {
      if (cursor.isNull(index_orders)) {
        model.orders = null;
      } else {
        model.orders = cursor.getString(index_orders);
      }
    }

    int index_starts = cursor.getColumnIndex("starts");
    if(index_starts != -1) {
      if (cursor.isNull(index_starts)) {
        model.starts = null;
      } else {
        model.starts = cursor.getString(index_starts);
      }
    }

    int index_phone = cursor.getColumnIndex("phone");
    if(index_phone != -1) {
      if (cursor.isNull(index_phone)) {
        model.phone = null;
      } else {
        model.phone = cursor.getString(index_phone);
      }
    }

    int index_password = cursor.getColumnIndex("password");
    if(index_password != -1) {
      if (cursor.isNull(index_password)) {
        model.password = null;
      } else {
        model.password = cursor.getString(index_password);
      }
    }

    int index_token = cursor.getColumnIndex("token");
    if(index_token != -1) {
      if (cursor.isNull(index_token)) {
        model.token = null;
      } else {
        model.token = cursor.getString(index_token);
      }
    }

    int index_truename = cursor.getColumnIndex("truename");
    if(index_truename != -1) {
      if (cursor.isNull(index_truename)) {
        model.truename = null;
      } else {
        model.truename = cursor.getString(index_truename);
      }
    }

    int index_hospital = cursor.getColumnIndex("hospital");
    if(index_hospital != -1) {
      if (cursor.isNull(index_hospital)) {
        model.hospital = null;
      } else {
        model.hospital = cursor.getString(index_hospital);
      }
    }

    int index_tel = cursor.getColumnIndex("tel");
    if(index_tel != -1) {
      if (cursor.isNull(index_tel)) {
        model.tel = null;
      } else {
        model.tel = cursor.getString(index_tel);
      }
    }

    int index_tipmsg = cursor.getColumnIndex("tipmsg");
    if(index_tipmsg != -1) {
      if (cursor.isNull(index_tipmsg)) {
        model.tipmsg = null;
      } else {
        model.tipmsg = cursor.getString(index_tipmsg);
      }
    }

    // REAL columns are read with getFloat, which narrows the stored double back to float
    // precision.
    int index_fee = cursor.getColumnIndex("fee");
    if(index_fee != -1) {
      model.fee = cursor.getFloat(index_fee);
    }

    int index_feebi = cursor.getColumnIndex("feebi");
    if(index_feebi != -1) {
      model.feebi = cursor.getFloat(index_feebi);
    }

    int index_totalfee = cursor.getColumnIndex("totalfee");
    if(index_totalfee != -1) {
      model.totalfee = cursor.getFloat(index_totalfee);
    }

    int index_cashfee = cursor.getColumnIndex("cashfee");
    if(index_cashfee != -1) {
      model.cashfee = cursor.getFloat(index_cashfee);
    }

    // Runs after every field has been filled, so the model's load hook sees the whole row.
    model.onLoadFromCursor(cursor);
  }

  /**
   * Makes id the cache key. getCachingId boxes the long id to a Long, and
   * getCachingIdFromCursorIndex also returns a Long, so a key taken from a model and a key read
   * from a cursor compare equal. An Integer in either place would never equal the Long in the
   * other.
   */
  @Override public boolean hasCachingId() {
    return true;
  }

  @Override public Object getCachingId(Doctor model) {
    return model.id;
  }

  /**
   * Must name the same column that getCachingId reads from the model.
   */
  @Override public String getCachingColumnName() {
    return "id";
  }

  @Override public Object getCachingIdFromCursorIndex(Cursor cursor, int index) {
    return cursor.getLong(index);
  }

  /**
   * Builds the condition id = model.id, which exists uses. It depends only on id, so two models
   * with equal ids select the same row.
   */
  @Override
  public ConditionQueryBuilder<Doctor> getPrimaryModelWhere(Doctor model) {
    return new ConditionQueryBuilder<>(Doctor.class,
        Condition.column("id").is(model.id));
  }

  /**
   * Same id condition as getPrimaryModelWhere, but the value is left as a '?' placeholder rather
   * than taken from a model.
   */
  @Override
  public ConditionQueryBuilder<Doctor>  createPrimaryModelWhere() {
    return new ConditionQueryBuilder<>(Doctor.class,
        Condition.column("id").is("?"));
  }

  /**
   * IF NOT EXISTS makes this a no-op when the table is already there, so editing the column list
   * here does not alter a table that already exists. Column types follow the bind calls: TEXT for
   * Strings, INTEGER for int, long and the converted booleans, and REAL for floats. The primary
   * key is declared as a table constraint on id.
   */
  @Override
  public String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `Doctor`(`id` INTEGER, `hospitalid` TEXT, `name` TEXT, `keshi` TEXT, `professionalTitle` TEXT, `specialty` TEXT, `introduction` TEXT, `recommendIndex` INTEGER, `avatarUrl` TEXT, `answeredCnt` INTEGER, `consultCnt` INTEGER, `addtime` INTEGER, `status` INTEGER, `isonline` INTEGER, `isattention` INTEGER, `hxid` TEXT, `hxpass` TEXT, `orders` TEXT, `starts` TEXT, `phone` TEXT, `password` TEXT, `token` TEXT, `truename` TEXT, `hospital` TEXT, `tel` TEXT, `tipmsg` TEXT, `fee` REAL, `feebi` REAL, `totalfee` REAL, `cashfee` REAL, PRIMARY KEY(`id`));";
  }
}
