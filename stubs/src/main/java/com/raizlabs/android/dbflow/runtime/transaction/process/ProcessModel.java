/** Stand-in for DBFlow 2.2: the work ProcessModelHelper runs for each model. */
package com.raizlabs.android.dbflow.runtime.transaction.process;

import com.raizlabs.android.dbflow.structure.Model;

public interface ProcessModel<ModelClass extends Model> {

    void processModel(ModelClass model);
}
