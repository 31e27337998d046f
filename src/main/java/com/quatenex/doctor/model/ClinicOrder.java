package com.quatenex.doctor.model;

import com.google.gson.annotations.Expose;
import com.raizlabs.android.dbflow.structure.BaseModel;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

/**
 * One paid consultation in the income list. The patient is stored by id, like Question's.
 */
public class ClinicOrder extends BaseModel {

    @Expose
    long id;

    @Expose
    int type;

    @Expose
    float fee;

    @Expose
    Patient patient;

    @Expose
    DateTime addtime;

    public ClinicOrder() {
    }

    public Patient getPatient() {
        return patient;
    }

    /**
     * Date and hour:minute, as Question.getAddDate prints them; null when addtime is unset.
     */
    public String getDate() {
        return addtime == null ? null : ISODateTimeFormat.dateHourMinute().print(addtime).replace('T', ' ');
    }

    /**
     * The consultation type label, with Question's labels for the same type numbers.
     */
    public String getTypeString() {
        return Question.getQuestionType(type);
    }

    public float getFee() {
        return fee;
    }
}
