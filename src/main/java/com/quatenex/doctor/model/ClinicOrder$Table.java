package com.quatenex.doctor.model;

/**
 * Column names of the ClinicOrder table. PATIENT_PATIENTID holds the patient's id.
 */
public final class ClinicOrder$Table {
  public static final String TABLE_NAME = "ClinicOrder";
  public static final String ID = "id";
  public static final String TYPE = "type";
  public static final String FEE = "fee";
  public static final String PATIENT_PATIENTID = "patientid";
  public static final String ADDTIME = "addtime";

  public ClinicOrder$Table() {
  }
}
