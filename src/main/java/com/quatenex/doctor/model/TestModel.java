package com.quatenex.doctor.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Description: java class for testing the dbflow.
 */
public class TestModel extends BaseModel {

    /**
     * Package-private so TestModel$Adapter can read and write the fields directly.
     */
    String name;

    int randomNumber;
}
