/*
 * Holds the Question table name and its column names as string constants, so queries can refer to
 * columns without literals. The values match the lower-case keys the adapter uses in ContentValues
 * and cursor reads.
 */
package com.quatenex.doctor.model;

public final class Question$Table {
  public static final String TABLE_NAME = "Question";
  public static final String ID = "id";
  public static final String GENDER = "gender";
  public static final String AGE = "age";
  public static final String REMARK = "remark";
  public static final String URLS = "urls";
  public static final String ADDTIME = "addtime";
  public static final String TYPE = "type";
  public static final String SESSIONID = "sessionid";
  /**
   * These three columns hold the ids of the linked patient, member and doctor rows.
   */
  public static final String PATIENT_PATIENTID = "patientid";
  public static final String MEMBER_MEMBERID = "memberid";
  public static final String DOCTOR_DOCTORID = "doctorid";
  public static final String ANSWER = "answer";
  public static final String FEE = "fee";
  public static final String GROUPID = "groupid";
  public static final String GROUPNAME = "groupname";
  public static final String ASKSTATUS = "askstatus";
  public static final String EXPIREDTIME = "expiredtime";

  public Question$Table() {
  }
}
