package com.quatenex.doctor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.easemob.chatuidemo.domain.User;
import com.google.gson.annotations.Expose;
import com.raizlabs.android.dbflow.structure.cache.BaseCacheableModel;

/**
 * The user who asked a question, stored by id and cached like Doctor.
 */
public class Member extends BaseCacheableModel implements Parcelable {

    @Expose
    long id;

    @Expose
    String name;

    @Expose
    String avatar;

    @Expose
    String hxid;

    public Member() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected Member(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.avatar = in.readString();
        this.hxid = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getHxid() {
        return hxid;
    }

    /**
     * The chat contact for this member: hxid as user name, name as nick, and the avatar url.
     */
    public User toUser() {
        User user = new User();
        user.setUsername(getHxid());
        user.setNick(getName());
        user.setAvatar(getAvatar());
        return user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.avatar);
        dest.writeString(this.hxid);
    }

    public static final Parcelable.Creator<Member> CREATOR = new Parcelable.Creator<Member>() {
        @Override
        public Member createFromParcel(Parcel source) {
            return new Member(source);
        }

        @Override
        public Member[] newArray(int size) {
            return new Member[size];
        }
    };
}
