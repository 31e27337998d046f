/*
 * Holds one case detail record: Gson-exposed fields, a comma-separated URL string and a Joda
 * DateTime add time. Its accessors include lookup of a single URL by index and date-only
 * formatting.
 */
package com.quatenex.doctor.model;

import com.google.gson.annotations.Expose;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

public class Casedetail {
    @Expose
    private String id;
    @Expose
    private String remark;
    @Expose
    private String status;
    @Expose
    private String urls;
    @Expose
    private DateTime addtime;
    @Expose
    private String medicalid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUrls() {
        return urls;
    }

    /**
     * Splits urls on commas at every call. For "a.jpg,b.jpg", index 1 gives "b.jpg", while index 2
     * gives null, as does a null urls string.
     */
    public String getUrl(int index) {
        if (urls != null) {
            String[] array = urls.split(",");
            if (index < array.length) {
                return array[index];
            }
        }
        return null;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }

    /**
     * Prints only the ISO year-month-day part and drops the time of day.
     */
    public String getAddtime() {
        return ISODateTimeFormat.date().print(addtime);
    }

    public void setAddtime(DateTime addtime) {
        this.addtime = addtime;
    }

    public String getMedicalid() {
        return medicalid;
    }

    public void setMedicalid(String medicalid) {
        this.medicalid = medicalid;
    }
}
