/** Stand-in for DBFlow 2.2: "SELECT * FROM" a table; see Where for running it. */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.structure.Model;

public class Select {

    public <ModelClass extends Model> From<ModelClass> from(Class<ModelClass> table) {
        return new From<>(table, false);
    }
}
