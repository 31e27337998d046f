/**
 * Stand-in for DBFlow 2.2: a Select or Delete with its conditions and order. The SQL is built
 * anew on each run, so one Where can be run again; values are always bound arguments.
 */
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.SqlUtils;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.sql.builder.SQLCondition;
import com.raizlabs.android.dbflow.structure.Model;

import java.util.ArrayList;
import java.util.List;

public class Where<ModelClass extends Model> {

    private final From<ModelClass> from;

    private final ConditionQueryBuilder<ModelClass> conditions;

    private String orderBy = "";

    Where(From<ModelClass> from, ConditionQueryBuilder<ModelClass> conditions) {
        this.from = from;
        this.conditions = conditions;
    }

    public Class<ModelClass> getTable() {
        return from.table;
    }

    public Where<ModelClass> and(SQLCondition condition) {
        conditions.and(condition);
        return this;
    }

    public Where<ModelClass> orderBy(boolean ascending, String... columns) {
        StringBuilder order = new StringBuilder();
        for (String column : columns) {
            order.append(order.length() == 0 ? " ORDER BY `" : ", `").append(column)
                    .append(ascending ? "` ASC" : "` DESC");
        }
        orderBy = order.toString();
        return this;
    }

    /** A Select returns its cursor (the caller closes it); a Delete runs and returns null. */
    public Cursor query() {
        return query("");
    }

    public List<ModelClass> queryList() {
        Cursor cursor = query();
        try {
            return SqlUtils.convertToList(from.table, cursor);
        } finally {
            cursor.close();
        }
    }

    /** The first row, or null. */
    public ModelClass querySingle() {
        Cursor cursor = query(" LIMIT 1");
        try {
            return SqlUtils.convertToModel(false, from.table, cursor);
        } finally {
            cursor.close();
        }
    }

    public boolean hasData() {
        Cursor cursor = query(" LIMIT 1");
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    private Cursor query(String limit) {
        StringBuilder where = new StringBuilder();
        List<String> args = new ArrayList<>();
        conditions.appendConditionToQuery(where, args);
        String[] bound = args.toArray(new String[args.size()]);
        String table = FlowManager.getTableName(from.table);
        SQLiteDatabase db = FlowManager.getDatabaseForTable(from.table).getWritableDatabase();
        if (from.delete) {
            db.delete(table, where.length() == 0 ? null : where.toString(), bound);
            return null;
        }
        return db.rawQuery("SELECT * FROM `" + table + "`" + (where.length() == 0 ? "" : " WHERE " + where)
                + orderBy + limit, bound);
    }
}
