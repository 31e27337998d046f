/*
 * A record of a patient's case that Gson fills from JSON: the patient, a list of Casedetail
 * entries, text fields and a DateTime. It extends no DBFlow model class, so none of these adapters
 * store it.
 */
package com.quatenex.doctor.model;

import com.google.gson.annotations.Expose;

import java.util.List;

import org.joda.time.DateTime;

/**
 * A patient's medical record with its course of treatment.
 */
public class Case {
    @Expose
    Patient patient;
    /**
     * Gson leaves this list null, not empty, when the JSON has no casedetail, so callers of
     * getCasedetail must check for null.
     */
    @Expose
    List<Casedetail> casedetail;
    @Expose
    String result;
    @Expose
    String fenqi;
    @Expose
    String methods;
    @Expose
    String content;
    @Expose
    DateTime addtime;

    public Patient getPatient() {
        return patient;
    }

    public void setPatient(Patient patient) {
        this.patient = patient;
    }

    public List<Casedetail> getCasedetail() {
        return casedetail;
    }

    public String getResult() {
        return result;
    }

    public String getFenqi() {
        return fenqi;
    }

    public String getMethods() {
        return methods;
    }

    public String getContent() {
        return content;
    }

    public DateTime getAddtime() {
        return addtime;
    }
}
