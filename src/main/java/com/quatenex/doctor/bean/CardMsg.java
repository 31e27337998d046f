/*
 * Holds a cash amount and a list of ApplyMsg entries, and carries them between components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the fields in the same order,
 * cashfee then list, or reading will misalign.
 */
package com.quatenex.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.LinkedList;

public class CardMsg implements Parcelable {

    /**
     * cardid :
     * cashfee : 0.00
     * list : [{"id":"25","name":"","cardid":"","address":"","bank":"","isSelect":true}]
     */

    public double cashfee;
    /**
     * id : 25
     * name :
     * cardid :
     * address :
     * bank :
     * isSelect : true
     */

    public LinkedList<ApplyMsg> list;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.cashfee);
        dest.writeList(this.list);
    }

    public CardMsg() {
    }

    /**
     * readList adds to an existing list, so the list has to be created before the read.
     */
    protected CardMsg(Parcel in) {
        this.cashfee = in.readDouble();
        this.list = new LinkedList<ApplyMsg>();
        in.readList(this.list, ApplyMsg.class.getClassLoader());
    }

    /**
     * Android uses the static CREATOR to rebuild CardMsg objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<CardMsg> CREATOR = new Parcelable.Creator<CardMsg>() {
        @Override
        public CardMsg createFromParcel(Parcel source) {
            return new CardMsg(source);
        }

        @Override
        public CardMsg[] newArray(int size) {
            return new CardMsg[size];
        }
    };

    /**
     * Being Serializable lets writeList store each entry as a serialized value.
     */
    public class ApplyMsg implements Serializable {
        public String id;
        public String name;
        public String cardid;
        public String address;
        public String bank;
        public boolean isSelect;
    }
}
