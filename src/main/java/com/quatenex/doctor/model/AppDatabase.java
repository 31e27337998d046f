/*
 * Holds the database name and schema version as shared constants.
 */
package com.quatenex.doctor.model;

public class AppDatabase {
    public static final String NAME = "App";

    public static final int VERSION = 1;

}
