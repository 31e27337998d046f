/** Stand-in for the red-packet SDK: a group member who can receive a packet. */
package com.easemob.redpacketsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RPUserBean implements Parcelable {
    public String userId;
    public String userNickname;

    public RPUserBean() {
    }

    protected RPUserBean(Parcel in) {
        userId = in.readString();
        userNickname = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(userNickname);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RPUserBean> CREATOR = new Creator<RPUserBean>() {
        @Override
        public RPUserBean createFromParcel(Parcel in) {
            return new RPUserBean(in);
        }

        @Override
        public RPUserBean[] newArray(int size) {
            return new RPUserBean[size];
        }
    };
}
