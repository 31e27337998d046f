package com.quatenex.doctor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * A bank card to withdraw to. It is also the request body of /doctor/addcard, so every field is
 * exposed; a new card goes out with id 0 and comes back with the server's id.
 */
public class Card extends BaseModel implements Parcelable {

    @Expose
    long id;

    @Expose
    String name;

    @Expose
    String bank;

    @Expose
    String cardid;

    @Expose
    String address;

    public Card() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected Card(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.bank = in.readString();
        this.cardid = in.readString();
        this.address = in.readString();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getCardid() {
        return cardid;
    }

    public void setCardid(String cardid) {
        this.cardid = cardid;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.bank);
        dest.writeString(this.cardid);
        dest.writeString(this.address);
    }

    public static final Parcelable.Creator<Card> CREATOR = new Parcelable.Creator<Card>() {
        @Override
        public Card createFromParcel(Parcel source) {
            return new Card(source);
        }

        @Override
        public Card[] newArray(int size) {
            return new Card[size];
        }
    };
}
