/*
 * Translates Card objects to and from rows of the Card SQLite table for DBFlow. The bind methods
 * copy the fields out for an insert or an update, loadFromCursor copies a row back in, and the two
 * where builders pick a row by id. DBFlow drives these methods, and the table from
 * getCreationQuery has to exist before any other statement reaches it.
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
 * Maps Card to the Card table, keyed by id.
 */
public final class Card$Adapter extends ModelAdapter<Card> {
  public Card$Adapter() {
  }

  public final Class<Card> getModelClass() {
    return Card.class;
  }

  public final String getTableName() {
    return "Card";
  }

  protected final String getInsertStatementQuery() {
    // The column names are uppercase here but lowercase in getCreationQuery; SQLite matches column
    // names without regard to case, so both refer to the same columns. bindToStatement fills the
    // five placeholders in this order.
    return "INSERT INTO `Card` (`ID`, `NAME`, `BANK`, `CARDID`, `ADDRESS`) VALUES (?, ?, ?, ?, ?)";
  }

  /**
   * Indices start at 1 and follow the insert column list. Each nullable string is bound as SQL
   * NULL rather than skipped, so every placeholder is set on each call.
   */
  public final void bindToStatement(SQLiteStatement sqLiteStatement, Card model) {
    sqLiteStatement.bindLong(1, model.id);
    if (model.name != null) {
      sqLiteStatement.bindString(2, model.name);
    } else {
      sqLiteStatement.bindNull(2);
    }

    if (model.bank != null) {
      sqLiteStatement.bindString(3, model.bank);
    } else {
      sqLiteStatement.bindNull(3);
    }

    if (model.cardid != null) {
      sqLiteStatement.bindString(4, model.cardid);
    } else {
      sqLiteStatement.bindNull(4);
    }

    if (model.address != null) {
      sqLiteStatement.bindString(5, model.address);
    } else {
      sqLiteStatement.bindNull(5);
    }
  }

  public final void bindToContentValues(ContentValues values, Card model) {
    // Keys are the lowercase column names. Nulls are put explicitly so that an update clears the
    // column instead of leaving the old text.
    values.put("id", model.id);
    if (model.name != null) {
      values.put("name", model.name);
    } else {
      values.putNull("name");
    }

    if (model.bank != null) {
      values.put("bank", model.bank);
    } else {
      values.putNull("bank");
    }

    if (model.cardid != null) {
      values.put("cardid", model.cardid);
    } else {
      values.putNull("cardid");
    }

    if (model.address != null) {
      values.put("address", model.address);
    } else {
      values.putNull("address");
    }
  }

  /**
   * Same mapping as bindToContentValues, with id included, so the inserted row takes the id the
   * model carries rather than one SQLite assigns.
   */
  public final void bindToInsertValues(ContentValues values, Card model) {
    values.put("id", model.id);
    if (model.name != null) {
      values.put("name", model.name);
    } else {
      values.putNull("name");
    }

    if (model.bank != null) {
      values.put("bank", model.bank);
    } else {
      values.putNull("bank");
    }

    if (model.cardid != null) {
      values.put("cardid", model.cardid);
    } else {
      values.putNull("cardid");
    }

    if (model.address != null) {
      values.put("address", model.address);
    } else {
      values.putNull("address");
    }
  }

  /**
   * True when a row with this card's id is already present; hasData runs the query and checks for
   * at least one result.
   */
  public final boolean exists(Card model) {
    return new Select().from(Card.class).where(this.getPrimaryModelWhere(model)).hasData();
  }

  public final void loadFromCursor(Cursor cursor, Card model) {
    // getColumnIndex returns -1 when the cursor lacks the column, so a query that selects only
    // some columns leaves the other fields as they were.
    int idColumn = cursor.getColumnIndex("id");
    if(idColumn != -1) {
      model.id = cursor.getLong(idColumn);
    }

    int nameColumn = cursor.getColumnIndex("name");
    if(nameColumn != -1) {
      // A NULL cell is turned into a null field explicitly; without this, a reused model object
      // would keep its previous value.
      if(cursor.isNull(nameColumn)) {
        model.name = null;
      } else {
        model.name = cursor.getString(nameColumn);
      }
    }

    int bankColumn = cursor.getColumnIndex("bank");
    if(bankColumn != -1) {
      if(cursor.isNull(bankColumn)) {
        model.bank = null;
      } else {
        model.bank = cursor.getString(bankColumn);
      }
    }

    int cardidColumn = cursor.getColumnIndex("cardid");
    if(cardidColumn != -1) {
      if(cursor.isNull(cardidColumn)) {
        model.cardid = null;
      } else {
        model.cardid = cursor.getString(cardidColumn);
      }
    }

    int addressColumn = cursor.getColumnIndex("address");
    if(addressColumn != -1) {
      if(cursor.isNull(addressColumn)) {
        model.address = null;
      } else {
        model.address = cursor.getString(addressColumn);
      }
    }

    // Hook on the model, called after every column the cursor has is copied in.
    model.onLoadFromCursor(cursor);
  }

  public final ConditionQueryBuilder<Card> getPrimaryModelWhere(Card model) {
    return new ConditionQueryBuilder<>(Card.class, Condition.column("id").is(model.id));
  }

  public final ConditionQueryBuilder<Card> createPrimaryModelWhere() {
    // Builds the id condition with a ? placeholder instead of a concrete value, so a value must be
    // bound before it selects anything.
    return new ConditionQueryBuilder<>(Card.class, Condition.column("id").is("?"));
  }

  public final String getCreationQuery() {
    // IF NOT EXISTS lets creation run again without error. Because id is the primary key, two
    // cards with the same id cannot both be stored.
    return "CREATE TABLE IF NOT EXISTS `Card`(`id` INTEGER, `name` TEXT, `bank` TEXT, `cardid` TEXT, `address` TEXT, PRIMARY KEY(`id`));";
  }

  public final Card newInstance() {
    return new Card();
  }
}
