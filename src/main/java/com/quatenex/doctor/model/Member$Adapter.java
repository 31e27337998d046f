/*
 * Converts Member objects to and from the Member table for DBFlow and tells DBFlow's model cache
 * to key members by id. The bind methods write id, name, avatar and hxid with explicit NULLs.
 * loadFromCursor reads back whichever of those columns the cursor has. The caching methods give
 * the same Long key whether it comes from an object or from a cursor row, so a cached member and a
 * freshly read row with the same id match.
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
 * Maps Member to the Member table, keyed and cached by id.
 */
public final class Member$Adapter extends ModelAdapter<Member> {
  public Member$Adapter() {
  }

  public final Class<Member> getModelClass() {
    return Member.class;
  }

  public final String getTableName() {
    return "Member";
  }

  protected final String getInsertStatementQuery() {
    // The uppercase names refer to the lowercase columns of getCreationQuery, since SQLite ignores
    // case in column names; bindToStatement fills the four placeholders in this order.
    return "INSERT INTO `Member` (`ID`, `NAME`, `AVATAR`, `HXID`) VALUES (?, ?, ?, ?)";
  }

  public final void bindToStatement(SQLiteStatement sqLiteStatement, Member model) {
    // id is a primitive long and is always bound; the three strings become SQL NULL when unset.
    sqLiteStatement.bindLong(1, model.id);
    if (model.name != null) {
      sqLiteStatement.bindString(2, model.name);
    } else {
      sqLiteStatement.bindNull(2);
    }

    if (model.avatar != null) {
      sqLiteStatement.bindString(3, model.avatar);
    } else {
      sqLiteStatement.bindNull(3);
    }

    if (model.hxid != null) {
      sqLiteStatement.bindString(4, model.hxid);
    } else {
      sqLiteStatement.bindNull(4);
    }
  }

  public final void bindToContentValues(ContentValues values, Member model) {
    // NULLs are put explicitly so that an update clears a column instead of keeping its old value.
    values.put("id", model.id);
    if (model.name != null) {
      values.put("name", model.name);
    } else {
      values.putNull("name");
    }

    if (model.avatar != null) {
      values.put("avatar", model.avatar);
    } else {
      values.putNull("avatar");
    }

    if (model.hxid != null) {
      values.put("hxid", model.hxid);
    } else {
      values.putNull("hxid");
    }
  }

  public final void bindToInsertValues(ContentValues values, Member model) {
    values.put("id", model.id);
    if (model.name != null) {
      values.put("name", model.name);
    } else {
      values.putNull("name");
    }

    if (model.avatar != null) {
      values.put("avatar", model.avatar);
    } else {
      values.putNull("avatar");
    }

    if (model.hxid != null) {
      values.put("hxid", model.hxid);
    } else {
      values.putNull("hxid");
    }
  }

  public final boolean exists(Member model) {
    return new Select().from(Member.class).where(this.getPrimaryModelWhere(model)).hasData();
  }

  public final void loadFromCursor(Cursor cursor, Member model) {
    // A column the cursor does not contain (index -1) leaves the field unchanged.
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

    int avatarColumn = cursor.getColumnIndex("avatar");
    if(avatarColumn != -1) {
      if(cursor.isNull(avatarColumn)) {
        model.avatar = null;
      } else {
        model.avatar = cursor.getString(avatarColumn);
      }
    }

    int hxidColumn = cursor.getColumnIndex("hxid");
    if(hxidColumn != -1) {
      if(cursor.isNull(hxidColumn)) {
        model.hxid = null;
      } else {
        model.hxid = cursor.getString(hxidColumn);
      }
    }

    model.onLoadFromCursor(cursor);
  }

  public final boolean hasCachingId() {
    // Turns on id-based caching for Member.
    return true;
  }

  public final Object getCachingId(Member model) {
    // Boxed to Long so it equals the key from getCachingIdFromCursorIndex for the same row; for id
    // 42 both give Long 42.
    return Long.valueOf(model.id);
  }

  public final String getCachingColumnName() {
    // Names the column whose cursor value becomes the cache key.
    return "id";
  }

  public final Object getCachingIdFromCursorIndex(Cursor cursor, int index) {
    return Long.valueOf(cursor.getLong(index));
  }

  public final ConditionQueryBuilder<Member> getPrimaryModelWhere(Member model) {
    return new ConditionQueryBuilder<>(Member.class, Condition.column("id").is(model.id));
  }

  public final ConditionQueryBuilder<Member> createPrimaryModelWhere() {
    return new ConditionQueryBuilder<>(Member.class, Condition.column("id").is("?"));
  }

  public final String getCreationQuery() {
    // id is the primary key, and IF NOT EXISTS lets creation run again without error.
    return "CREATE TABLE IF NOT EXISTS `Member`(`id` INTEGER, `name` TEXT, `avatar` TEXT, `hxid` TEXT, PRIMARY KEY(`id`));";
  }

  public final Member newInstance() {
    return new Member();
  }
}
