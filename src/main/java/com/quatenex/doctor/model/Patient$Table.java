/*
 * Constants naming the Patient table and its four columns, as Patient$Adapter spells them in SQL.
 */
package com.quatenex.doctor.model;

/**
 * Column names of the Patient table.
 */
public final class Patient$Table {
  public static final String TABLE_NAME = "Patient";
  public static final String ID = "id";
  public static final String NAME = "name";
  public static final String GENDER = "gender";
  public static final String AGE = "age";

  public Patient$Table() {
  }
}
