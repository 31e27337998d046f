/*
 * String constants naming the Apply table and its columns, so queries against it can use these
 * names rather than spelling them by hand.
 */
package com.quatenex.doctor.model;

/**
 * Column names of the Apply table.
 */
public final class Apply$Table {
  public static final String TABLE_NAME = "Apply";
  public static final String ID = "id";
  public static final String NAME = "name";
  public static final String MONEY = "money";
  public static final String STATUS = "status";
  public static final String ADDTIME = "addtime";

  public Apply$Table() {
  }
}
