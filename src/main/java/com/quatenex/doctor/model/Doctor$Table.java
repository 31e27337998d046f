/*
 * Holds the Doctor table's name and its thirty column names as string constants, so query code can
 * refer to columns without typing the names by hand. Each value is the exact key that
 * Doctor$Adapter uses in ContentValues, in Cursor lookups and in the CREATE TABLE statement, so
 * renaming a column means changing it in both places.
 */
package com.quatenex.doctor.model;

/**
 * Helper class to reference table column names in a SQLite {@link android.database.sqlite.SQLiteDatabase}
 * for the properties of {@link Doctor}
 */
public final class Doctor$Table {

  /**
   * Primary key: {@link Doctor#id}
   */
  public static final String ID = "id";

  public static final String HOSPITALID = "hospitalid";

  public static final String NAME = "name";

  public static final String KESHI = "keshi";

  public static final String PROFESSIONALTITLE = "professionalTitle";

  public static final String SPECIALTY = "specialty";

  public static final String INTRODUCTION = "introduction";

  public static final String RECOMMENDINDEX = "recommendIndex";

  public static final String AVATARURL = "avatarUrl";

  public static final String ANSWEREDCNT = "answeredCnt";

  public static final String CONSULTCNT = "consultCnt";

  public static final String ADDTIME = "addtime";

  public static final String STATUS = "status";

  public static final String ISONLINE = "isonline";

  public static final String ISATTENTION = "isattention";

  public static final String HXID = "hxid";

  public static final String HXPASS = "hxpass";

  public static final String ORDERS = "orders";

  public static final String STARTS = "starts";

  public static final String PHONE = "phone";

  public static final String PASSWORD = "password";

  public static final String TOKEN = "token";

  public static final String TRUENAME = "truename";

  public static final String HOSPITAL = "hospital";

  public static final String TEL = "tel";

  public static final String TIPMSG = "tipmsg";

  public static final String FEE = "fee";

  public static final String FEEBI = "feebi";

  public static final String TOTALFEE = "totalfee";

  public static final String CASHFEE = "cashfee";

  /**
   * The same name that Doctor$Adapter.getTableName returns.
   */
  public static final String TABLE_NAME = "Doctor";

}
