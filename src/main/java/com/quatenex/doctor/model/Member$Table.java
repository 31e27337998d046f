/*
 * Constants naming the Member table and its four columns, the same lowercase names Member$Adapter
 * uses.
 */
package com.quatenex.doctor.model;

/**
 * Column names of the Member table.
 */
public final class Member$Table {
  public static final String TABLE_NAME = "Member";
  public static final String ID = "id";
  public static final String NAME = "name";
  public static final String AVATAR = "avatar";
  public static final String HXID = "hxid";

  public Member$Table() {
  }
}
