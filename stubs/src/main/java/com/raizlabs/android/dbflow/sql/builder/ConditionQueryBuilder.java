/** Stand-in for DBFlow 2.2: conditions on one table joined with AND. */
package com.raizlabs.android.dbflow.sql.builder;

import com.raizlabs.android.dbflow.structure.Model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConditionQueryBuilder<ModelClass extends Model> implements SQLCondition {

    private final List<SQLCondition> conditions = new ArrayList<>();

    public ConditionQueryBuilder(Class<ModelClass> table, SQLCondition... conditions) {
        Collections.addAll(this.conditions, conditions);
    }

    public ConditionQueryBuilder<ModelClass> and(SQLCondition condition) {
        conditions.add(condition);
        return this;
    }

    /** Appends nothing when there are no conditions. */
    @Override
    public void appendConditionToQuery(StringBuilder query, List<String> args) {
        for (int i = 0; i < conditions.size(); i++) {
            query.append(i == 0 ? "(" : " AND ");
            conditions.get(i).appendConditionToQuery(query, args);
        }
        if (!conditions.isEmpty()) {
            query.append(')');
        }
    }
}
