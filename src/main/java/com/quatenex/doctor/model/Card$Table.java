/*
 * String constants naming the Card table and its five columns, the same names Card$Adapter writes
 * and reads.
 */
package com.quatenex.doctor.model;

/**
 * Column names of the Card table.
 */
public final class Card$Table {
  public static final String TABLE_NAME = "Card";
  public static final String ID = "id";
  public static final String NAME = "name";
  public static final String BANK = "bank";
  public static final String CARDID = "cardid";
  public static final String ADDRESS = "address";

  public Card$Table() {
  }
}
