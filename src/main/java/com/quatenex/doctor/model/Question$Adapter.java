/*
 * Maps Question objects to and from the SQLite table Question for DBFlow: it binds a model's
 * fields to a positional insert statement or to ContentValues, rebuilds a model from a Cursor row,
 * and supplies the table's creation SQL, primary-key conditions and cache key. Writes and reads
 * use the same column set. DateTime fields are stored as longs through the DateTime type converter
 * obtained from FlowManager, and patient, member and doctor are stored as their ids in foreign-key
 * columns. Binding a question first saves each linked patient, member and doctor, and loading runs
 * one extra select for each non-null foreign key.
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
 * Declares no fields of its own, so every method here works only on the arguments passed in.
 */
public final class Question$Adapter extends ModelAdapter<Question> {
  public Question$Adapter() {
  }

  public final Class<Question> getModelClass() {
    return Question.class;
  }

  public final String getTableName() {
    return "Question";
  }

  /**
   * The seventeen placeholders are filled by bindToStatement in this column order; positions 9 to
   * 11 receive the ids of the linked patient, member and doctor.
   */
  protected final String getInsertStatementQuery() {
    return "INSERT INTO `Question` (`ID`, `GENDER`, `AGE`, `REMARK`, `URLS`, `ADDTIME`, `TYPE`, `SESSIONID`, `patientid`, `memberid`, `doctorid`, `ANSWER`, `FEE`, `GROUPID`, `GROUPNAME`, `ASKSTATUS`, `EXPIREDTIME`) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
  }

  /**
   * Fills all 17 parameters by 1-based position, so reordering columns in the insert query needs
   * the same change to the indexes here. Null strings are bound as SQL NULL rather than skipped,
   * which leaves no position unbound.
   */
  public final void bindToStatement(SQLiteStatement sqLiteStatement, Question model) {
    sqLiteStatement.bindLong(1, (long) model.id);
    if (model.gender != null) {
        sqLiteStatement.bindString(2, model.gender);
    } else {
        sqLiteStatement.bindNull(2);
    }

    if (model.age != null) {
      sqLiteStatement.bindString(3, model.age);
    } else {
      sqLiteStatement.bindNull(3);
    }

    if (model.remark != null) {
      sqLiteStatement.bindString(4, model.remark);
    } else {
      sqLiteStatement.bindNull(4);
    }

    if (model.urls != null) {
      sqLiteStatement.bindString(5, model.urls);
    } else {
      sqLiteStatement.bindNull(5);
    }

    // The converter's database value is cast to Long, so the DateTime converter must yield a Long
    // or null; a null result binds NULL at position 6.
    Long addtimeRef = (Long)FlowManager.getTypeConverterForClass(DateTime.class).getDBValue(model.addtime);
    if (addtimeRef != null) {
        sqLiteStatement.bindLong(6, addtimeRef);
    } else {
        sqLiteStatement.bindNull(6);
    }

    sqLiteStatement.bindLong(7, (long) model.type);
    if (model.sessionid != null) {
        sqLiteStatement.bindString(8, model.sessionid);
    } else {
        sqLiteStatement.bindNull(8);
    }

    // Saving the linked patient here means that binding a question also writes the patient row,
    // before the question itself is inserted, and the patient's id is then stored as the foreign
    // key. With no patient the column is NULL.
    if (model.patient != null) {
        model.patient.save();
      if (Long.valueOf(model.patient.id) != null) {
          sqLiteStatement.bindLong(9, Long.valueOf(model.patient.id));
      } else {
          sqLiteStatement.bindNull(9);
      }
    } else {
        sqLiteStatement.bindNull(9);
    }

    if (model.member != null) {
        model.member.save();
      if (Long.valueOf(model.member.id) != null) {
          sqLiteStatement.bindLong(10, Long.valueOf(model.member.id));
      } else {
          sqLiteStatement.bindNull(10);
      }
    } else {
        sqLiteStatement.bindNull(10);
    }

    if (model.doctor != null) {
        model.doctor.save();
      if (Long.valueOf(model.doctor.id) != null) {
          sqLiteStatement.bindLong(11, Long.valueOf(model.doctor.id));
      } else {
          sqLiteStatement.bindNull(11);
      }
    } else {
        sqLiteStatement.bindNull(11);
    }

    // fee is a float widened to double for binding; the table declares the column REAL.
    sqLiteStatement.bindLong(12, (long) model.answer);
    sqLiteStatement.bindDouble(13, (double) model.fee);
    if (model.groupid != null) {
        sqLiteStatement.bindString(14, model.groupid);
    } else {
        sqLiteStatement.bindNull(14);
    }

    if (model.groupname != null) {
        sqLiteStatement.bindString(15, model.groupname);
    } else {
        sqLiteStatement.bindNull(15);
    }

    if (model.askstatus != null) {
        sqLiteStatement.bindString(16, model.askstatus);
    } else {
        sqLiteStatement.bindNull(16);
    }

    // Same conversion as addtime, bound at the last position, 17.
    Long expiredtimeRef = (Long)FlowManager.getTypeConverterForClass(DateTime.class).getDBValue(model.expiredtime);
    if (expiredtimeRef != null) {
        sqLiteStatement.bindLong(17, expiredtimeRef);
    } else {
        sqLiteStatement.bindNull(17);
    }

  }

  /**
   * Binds the same field set as bindToStatement, but keyed by the lower-case column names from the
   * creation query. It repeats the related-row saves, so each call writes patient, member and
   * doctor again.
   */
  public final void bindToContentValues(ContentValues values, Question model) {
    values.put("id", Long.valueOf((long) model.id));
    if (model.gender != null) {
        values.put("gender", model.gender);
    } else {
        values.putNull("gender");
    }

    if (model.age != null) {
        values.put("age", model.age);
    } else {
        values.putNull("age");
    }

    if (model.remark != null) {
        values.put("remark", model.remark);
    } else {
        values.putNull("remark");
    }

    if (model.urls != null) {
        values.put("urls", model.urls);
    } else {
        values.putNull("urls");
    }

    Long addtimeRef = (Long)FlowManager.getTypeConverterForClass(DateTime.class).getDBValue(model.addtime);
    if (addtimeRef != null) {
        values.put("addtime", addtimeRef);
    } else {
        values.putNull("addtime");
    }

    // type and answer go in as Integer and fee as Float, which SQLite stores in the INTEGER and
    // REAL columns.
    values.put("type", Integer.valueOf(model.type));
    if (model.sessionid != null) {
        values.put("sessionid", model.sessionid);
    } else {
        values.putNull("sessionid");
    }

    if (model.patient != null) {
        model.patient.save();
      if (Long.valueOf(model.patient.id) != null) {
          values.put("patientid", Long.valueOf(model.patient.id));
      } else {
          values.putNull("patientid");
      }
    } else {
        values.putNull("patientid");
    }

    if (model.member != null) {
        model.member.save();
      if (Long.valueOf(model.member.id) != null) {
          values.put("memberid", Long.valueOf(model.member.id));
      } else {
          values.putNull("memberid");
      }
    } else {
        values.putNull("memberid");
    }

    if (model.doctor != null) {
        model.doctor.save();
      if (Long.valueOf(model.doctor.id) != null) {
          values.put("doctorid", Long.valueOf(model.doctor.id));
      } else {
          values.putNull("doctorid");
      }
    } else {
        values.putNull("doctorid");
    }

    values.put("answer", Integer.valueOf(model.answer));
    values.put("fee", Float.valueOf(model.fee));
    if (model.groupid != null) {
        values.put("groupid", model.groupid);
    } else {
        values.putNull("groupid");
    }

    if (model.groupname != null) {
        values.put("groupname", model.groupname);
    } else {
        values.putNull("groupname");
    }

    if (model.askstatus != null) {
        values.put("askstatus", model.askstatus);
    } else {
        values.putNull("askstatus");
    }

    Long expiredtimeRef = (Long)FlowManager.getTypeConverterForClass(DateTime.class).getDBValue(model.expiredtime);
    if (expiredtimeRef != null) {
        values.put("expiredtime", expiredtimeRef);
    } else {
        values.putNull("expiredtime");
    }

  }

  /**
   * Produces the same values as bindToContentValues, key for key and including id, so a column
   * change must be made here, there and in bindToStatement.
   */
  public final void bindToInsertValues(ContentValues values, Question model) {
    values.put("id", Long.valueOf((long) model.id));
    if (model.gender != null) {
        values.put("gender", model.gender);
    } else {
        values.putNull("gender");
    }

    if (model.age != null) {
        values.put("age", model.age);
    } else {
        values.putNull("age");
    }

    if (model.remark != null) {
        values.put("remark", model.remark);
    } else {
        values.putNull("remark");
    }

    if (model.urls != null) {
        values.put("urls", model.urls);
    } else {
        values.putNull("urls");
    }

    Long addtimeRef = (Long)FlowManager.getTypeConverterForClass(DateTime.class).getDBValue(model.addtime);
    if (addtimeRef != null) {
        values.put("addtime", addtimeRef);
    } else {
        values.putNull("addtime");
    }

    values.put("type", Integer.valueOf(model.type));
    if (model.sessionid != null) {
        values.put("sessionid", model.sessionid);
    } else {
        values.putNull("sessionid");
    }

    if (model.patient != null) {
        model.patient.save();
      if (Long.valueOf(model.patient.id) != null) {
          values.put("patientid", Long.valueOf(model.patient.id));
      } else {
          values.putNull("patientid");
      }
    } else {
        values.putNull("patientid");
    }

    if (model.member != null) {
        model.member.save();
      if (Long.valueOf(model.member.id) != null) {
          values.put("memberid", Long.valueOf(model.member.id));
      } else {
          values.putNull("memberid");
      }
    } else {
        values.putNull("memberid");
    }

    if (model.doctor != null) {
        model.doctor.save();
      if (Long.valueOf(model.doctor.id) != null) {
          values.put("doctorid", Long.valueOf(model.doctor.id));
      } else {
          values.putNull("doctorid");
      }
    } else {
        values.putNull("doctorid");
    }

    values.put("answer", Integer.valueOf(model.answer));
    values.put("fee", Float.valueOf(model.fee));
    if (model.groupid != null) {
        values.put("groupid", model.groupid);
    } else {
        values.putNull("groupid");
    }

    if (model.groupname != null) {
        values.put("groupname", model.groupname);
    } else {
        values.putNull("groupname");
    }

    if (model.askstatus != null) {
        values.put("askstatus", model.askstatus);
    } else {
        values.putNull("askstatus");
    }

    Long expiredtimeRef = (Long)FlowManager.getTypeConverterForClass(DateTime.class).getDBValue(model.expiredtime);
    if (expiredtimeRef != null) {
        values.put("expiredtime", expiredtimeRef);
    } else {
        values.putNull("expiredtime");
    }

  }

  /**
   * A row counts as existing when its id matches the model's id. Other columns are not compared,
   * so a row with the same id but different content still returns true.
   */
  public final boolean exists(Question model) {
    return new Select().from(Question.class).where(this.getPrimaryModelWhere(model)).hasData();
  }

  /**
   * Reads only the columns the cursor has: getColumnIndex gives -1 for a missing column, and that
   * field keeps its current value, so a partial projection loads a partial model. For nullable
   * text and date columns, a SQL NULL sets the field to null.
   */
  public final void loadFromCursor(Cursor cursor, Question model) {
    int idColumn = cursor.getColumnIndex("id");
    if(idColumn != -1) {
      model.id = cursor.getLong(idColumn);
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
    if(ageColumn != -1) {
      if(cursor.isNull(ageColumn)) {
        model.age = null;
      } else {
        model.age = cursor.getString(ageColumn);
      }
    }

    int remarkColumn = cursor.getColumnIndex("remark");
    if(remarkColumn != -1) {
      if(cursor.isNull(remarkColumn)) {
        model.remark = null;
      } else {
        model.remark = cursor.getString(remarkColumn);
      }
    }

    int urlsColumn = cursor.getColumnIndex("urls");
    if(urlsColumn != -1) {
      if(cursor.isNull(urlsColumn)) {
        model.urls = null;
      } else {
        model.urls = cursor.getString(urlsColumn);
      }
    }

    int addtimeColumn = cursor.getColumnIndex("addtime");
    if(addtimeColumn != -1) {
      if(cursor.isNull(addtimeColumn)) {
        model.addtime = null;
      } else {
        // Turns the stored long back into a DateTime with the same converter used when binding.
        model.addtime = (DateTime) FlowManager.getTypeConverterForClass(DateTime.class).getModelValue(cursor.getLong(addtimeColumn));
      }
    }

    int typeColumn = cursor.getColumnIndex("type");
    if(typeColumn != -1) {
      model.type = cursor.getInt(typeColumn);
    }

    int sessionidColumn = cursor.getColumnIndex("sessionid");
    if(sessionidColumn != -1) {
      if(cursor.isNull(sessionidColumn)) {
        model.sessionid = null;
      } else {
        model.sessionid = cursor.getString(sessionidColumn);
      }
    }

    // Unlike the text columns, a NULL or missing foreign key leaves model.patient as it was
    // instead of setting it to null. A present key costs one select against the Patient table by
    // id, and member and doctor below follow the same pattern.
    int patientidColumn = cursor.getColumnIndex("patientid");
    if(patientidColumn != -1 && !cursor.isNull(patientidColumn)) {
      model.patient = new Select().from(Patient.class).where().and(Condition.column("id").is(Long.valueOf(cursor.getLong(patientidColumn)))).querySingle();
    }

    int memberidColumn = cursor.getColumnIndex("memberid");
    if(memberidColumn != -1 && !cursor.isNull(memberidColumn)) {
      model.member = new Select().from(Member.class).where().and(Condition.column("id").is(Long.valueOf(cursor.getLong(memberidColumn)))).querySingle();
    }

    int doctoridColumn = cursor.getColumnIndex("doctorid");
    if(doctoridColumn != -1 && !cursor.isNull(doctoridColumn)) {
      model.doctor = new Select().from(Doctor.class).where().and(Condition.column("id").is(Long.valueOf(cursor.getLong(doctoridColumn)))).querySingle();
    }

    int answerColumn = cursor.getColumnIndex("answer");
    if(answerColumn != -1) {
      model.answer = cursor.getInt(answerColumn);
    }

    int feeColumn = cursor.getColumnIndex("fee");
    if(feeColumn != -1) {
      model.fee = cursor.getFloat(feeColumn);
    }

    int groupidColumn = cursor.getColumnIndex("groupid");
    if(groupidColumn != -1) {
      if(cursor.isNull(groupidColumn)) {
        model.groupid = null;
      } else {
        model.groupid = cursor.getString(groupidColumn);
      }
    }

    int groupnameColumn = cursor.getColumnIndex("groupname");
    if(groupnameColumn != -1) {
      if(cursor.isNull(groupnameColumn)) {
        model.groupname = null;
      } else {
        model.groupname = cursor.getString(groupnameColumn);
      }
    }

    int askstatusColumn = cursor.getColumnIndex("askstatus");
    if(askstatusColumn != -1) {
      if(cursor.isNull(askstatusColumn)) {
        model.askstatus = null;
      } else {
        model.askstatus = cursor.getString(askstatusColumn);
      }
    }

    int expiredtimeColumn = cursor.getColumnIndex("expiredtime");
    if(expiredtimeColumn != -1) {
      if(cursor.isNull(expiredtimeColumn)) {
        model.expiredtime = null;
      } else {
        model.expiredtime = (DateTime) FlowManager.getTypeConverterForClass(DateTime.class).getModelValue(cursor.getLong(expiredtimeColumn));
      }
    }

    // Runs after every column has been copied, so the model's hook sees the fully loaded object.
    model.onLoadFromCursor(cursor);
  }

  /**
   * The id column is the cache key, which agrees with getCachingId and getCachingColumnName.
   */
  public final boolean hasCachingId() {
    return true;
  }

  public final Object getCachingId(Question model) {
    return Long.valueOf(model.id);
  }

  public final String getCachingColumnName() {
    return "id";
  }

  /**
   * Reads the key from the given column index as a long, so it matches the Long that getCachingId
   * returns for the same row.
   */
  public final Object getCachingIdFromCursorIndex(Cursor cursor, int index) {
    return Long.valueOf(cursor.getLong(index));
  }

  /**
   * Matches the single row whose id equals the model's id; exists builds its query from this
   * condition.
   */
  public final ConditionQueryBuilder<Question> getPrimaryModelWhere(Question model) {
    return new ConditionQueryBuilder<>(Question.class, Condition.column("id").is(model.id));
  }

  /**
   * Builds the same condition as getPrimaryModelWhere, but with the string ? in place of a
   * concrete id, so no model is needed.
   */
  public final ConditionQueryBuilder<Question> createPrimaryModelWhere() {
    return new ConditionQueryBuilder<>(Question.class, Condition.column("id").is("?"));
  }

  /**
   * %1s is a plain %s with minimum width 1, not a positional %1$s, so the three placeholders take
   * the array entries in order: the Patient, then Member, then Doctor table name. Swapping entries
   * in the array would point the patientid, memberid and doctorid foreign keys at the wrong
   * tables.
   */
  public final String getCreationQuery() {
    return String.format("CREATE TABLE IF NOT EXISTS `Question`(`id` INTEGER, `gender` TEXT, `age` TEXT, `remark` TEXT, `urls` TEXT, `addtime` INTEGER, `type` INTEGER, `sessionid` TEXT,  `patientid` INTEGER,  `memberid` INTEGER,  `doctorid` INTEGER, `answer` INTEGER, `fee` REAL, `groupid` TEXT, `groupname` TEXT, `askstatus` TEXT, `expiredtime` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`patientid`) REFERENCES `%1s` (`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`memberid`) REFERENCES `%1s` (`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`doctorid`) REFERENCES `%1s` (`id`) ON UPDATE NO ACTION ON DELETE NO ACTION );", new Object[]{FlowManager.getTableName(Patient.class), FlowManager.getTableName(Member.class), FlowManager.getTableName(Doctor.class)});
  }

  /**
   * Returns a blank Question whose fields hold Java defaults, with doctors set to an empty list.
   */
  public final Question newInstance() {
    return new Question();
  }
}
