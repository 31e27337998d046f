/*
 * Column and table name constants for TestModel, matching the adapter's queries.
 */
package com.quatenex.doctor.model;

public final class TestModel$Table {
  public static final String NAME = "name";

  public static final String RANDOMNUMBER = "randomNumber";

  public static final String TABLE_NAME = "TestModel";


  public TestModel$Table() {
  }
}
