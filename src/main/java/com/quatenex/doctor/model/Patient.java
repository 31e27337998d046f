/*
 * A patient record that Gson fills from JSON, DBFlow stores in the Patient table, and Android can
 * pass between components as a Parcel.
 */
package com.quatenex.doctor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.raizlabs.android.dbflow.structure.cache.BaseCacheableModel;

/**
 * The patient a question or an order is about, stored by id and cached like Doctor.
 */
public class Patient extends BaseCacheableModel implements Parcelable {

    /**
     * The primary key and the cache key; ClinicOrder stores this value as its patientid.
     */
    @Expose
    long id;

    @Expose
    String name;

    @Expose
    String gender;

    /**
     * A primitive, so an age absent from the JSON stays 0.
     */
    @Expose
    int age;

    public Patient() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected Patient(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.gender = in.readString();
        this.age = in.readInt();
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, name, gender and age in that order. The Parcel constructor must read them back in
     * the same order and types, or each field would receive another field's data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.gender);
        dest.writeInt(this.age);
    }

    /**
     * Android rebuilds a Patient from a Parcel through this static field, which must be named
     * CREATOR.
     */
    public static final Parcelable.Creator<Patient> CREATOR = new Parcelable.Creator<Patient>() {
        @Override
        public Patient createFromParcel(Parcel source) {
            return new Patient(source);
        }

        @Override
        public Patient[] newArray(int size) {
            return new Patient[size];
        }
    };
}
