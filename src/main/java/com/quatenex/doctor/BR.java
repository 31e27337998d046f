package com.quatenex.doctor;

/**
 * Ids of the data-binding variables, as the generated bindings use them.
 */
public class BR {
    public static final int _all = 0;
    public static final int Case = 1;
    public static final int apply = 2;
    public static final int card = 3;
    public static final int casedetail = 4;
    public static final int clinicOrder = 5;
    public static final int doctor = 6;
    public static final int question = 7;
}
