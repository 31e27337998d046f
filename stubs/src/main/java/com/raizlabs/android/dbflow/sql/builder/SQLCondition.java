/** Stand-in for DBFlow 2.2: a piece of a WHERE clause whose values go out as bound arguments. */
package com.raizlabs.android.dbflow.sql.builder;

import java.util.List;

public interface SQLCondition {

    /** Appends SQL with a "?" for each value and adds the values, in order, to args. */
    void appendConditionToQuery(StringBuilder query, List<String> args);
}
