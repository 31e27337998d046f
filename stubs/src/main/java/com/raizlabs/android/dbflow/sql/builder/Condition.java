/**
 * Stand-in for DBFlow 2.2: "`column` = ?" with the value bound. A value whose class has a
 * registered TypeConverter is converted first; a null value gives "IS NULL".
 */
package com.raizlabs.android.dbflow.sql.builder;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.util.List;

public class Condition implements SQLCondition {

    private final String column;

    private Object value;

    private Condition(String column) {
        this.column = column;
    }

    public static Condition column(String column) {
        return new Condition(column);
    }

    public Condition is(Object value) {
        this.value = value;
        return this;
    }

    public Condition eq(Object value) {
        return is(value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void appendConditionToQuery(StringBuilder query, List<String> args) {
        TypeConverter converter = value == null ? null : FlowManager.getTypeConverterForClass(value.getClass());
        Object value = converter == null ? this.value : converter.getDBValue(this.value);
        query.append('`').append(column).append('`');
        if (value == null) {
            query.append(" IS NULL");
        } else {
            query.append(" = ?");
            args.add(String.valueOf(value));
        }
    }
}
