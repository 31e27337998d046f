/** Stand-in for DBFlow 2.2: a row object that stores itself through its table's ModelAdapter. */
package com.raizlabs.android.dbflow.structure;

public interface Model {

    /** Updates the row when it exists, else inserts it. */
    void save();
}
