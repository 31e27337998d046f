/** Stand-in for DBFlow 2.2: "DELETE FROM" a table; Where.query() runs it. */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.structure.Model;

public class Delete {

    public <ModelClass extends Model> From<ModelClass> from(Class<ModelClass> table) {
        return new From<>(table, true);
    }
}
