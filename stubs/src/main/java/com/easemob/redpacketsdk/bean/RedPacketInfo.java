/** Stand-in for the red-packet SDK: what a packet being sent carries. */
package com.easemob.redpacketsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RedPacketInfo implements Parcelable {
    public String toUserId;
    public String toGroupId;
    public int groupMemberCount;
    public String redPacketGreeting;
    public String redPacketAmount;
    public String groupMoneyType;
    public int totalCount;

    public RedPacketInfo() {
    }

    protected RedPacketInfo(Parcel in) {
        toUserId = in.readString();
        toGroupId = in.readString();
        groupMemberCount = in.readInt();
        redPacketGreeting = in.readString();
        redPacketAmount = in.readString();
        groupMoneyType = in.readString();
        totalCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(toUserId);
        dest.writeString(toGroupId);
        dest.writeInt(groupMemberCount);
        dest.writeString(redPacketGreeting);
        dest.writeString(redPacketAmount);
        dest.writeString(groupMoneyType);
        dest.writeInt(totalCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RedPacketInfo> CREATOR = new Creator<RedPacketInfo>() {
        @Override
        public RedPacketInfo createFromParcel(Parcel in) {
            return new RedPacketInfo(in);
        }

        @Override
        public RedPacketInfo[] newArray(int size) {
            return new RedPacketInfo[size];
        }
    };
}
