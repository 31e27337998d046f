/** Stand-in for DBFlow 2.2: the table part of a Select or Delete. */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.sql.builder.SQLCondition;
import com.raizlabs.android.dbflow.structure.Model;

public class From<ModelClass extends Model> {

    final Class<ModelClass> table;

    final boolean delete;

    From(Class<ModelClass> table, boolean delete) {
        this.table = table;
        this.delete = delete;
    }

    /** No conditions means every row. A ConditionQueryBuilder is itself a condition. */
    public Where<ModelClass> where(SQLCondition... conditions) {
        return new Where<>(this, new ConditionQueryBuilder<>(table, conditions));
    }

    public Where<ModelClass> orderBy(boolean ascending, String... columns) {
        return where().orderBy(ascending, columns);
    }
}
