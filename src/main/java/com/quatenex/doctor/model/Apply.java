package com.quatenex.doctor.model;

import com.google.gson.annotations.Expose;
import com.raizlabs.android.dbflow.structure.BaseModel;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

/**
 * One withdrawal application: the account holder's name, the amount, and the status text the
 * server gives it.
 */
public class Apply extends BaseModel {

    @Expose
    long id;

    @Expose
    String name;

    @Expose
    float money;

    @Expose
    String status;

    @Expose
    DateTime addtime;

    public Apply() {
    }

    public String getName() {
        return name;
    }

    public float getMoney() {
        return money;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Date and hour:minute, as Question.getAddDate prints them; null when addtime is unset.
     */
    public String getAddtimeString() {
        return addtime == null ? null : ISODateTimeFormat.dateHourMinute().print(addtime).replace('T', ' ');
    }
}
