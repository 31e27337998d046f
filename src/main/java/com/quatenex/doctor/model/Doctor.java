/*
 * Holds one doctor's profile and account data and serves three formats. Gson reads it from JSON
 * through the @Expose and @SerializedName annotations. DBFlow stores it through Doctor$Adapter,
 * which reads and writes the package-private fields directly. Android's Parcelable mechanism
 * flattens it so it can be passed between components. The getters and setters are plain field
 * access, except getName, which falls back to the real name, and toUser, which copies the chat id,
 * display name and avatar into a chat User. A new field has to be added to the parcel methods and
 * to the adapter separately.
 */
package com.quatenex.doctor.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.easemob.chatuidemo.domain.User;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.cache.BaseCacheableModel;

/***
 * 医生类
 */
public class Doctor extends BaseCacheableModel implements Parcelable {


    /**
     * These are the values meant for the status field. Nothing in this class checks that status
     * holds one of them, and the table stores it as a plain INTEGER.
     */
    public static final int STATUS_REVIEWING=0;//待审核
    public static final int STATUS_PASS=1;//已通过
    public static final int STATUS_FAILURE=2;//审核失败
    public static final int STATUS_SEAL=3;//封存

    @Expose
    long id;//医生id

    @Expose
    String hospitalid;//所属医院ID

    @Expose
    String name;//昵称

    @Expose
    String keshi;//所属科室

    @Expose
    @SerializedName("professional_title")
    String professionalTitle;//职称

    @Expose
    String specialty;//擅长

    @Expose
    String introduction;//简介

    @Expose
    @SerializedName("recommend_index")
    int recommendIndex;//推荐指数

    @Expose
    @SerializedName("avatar_url")
    String avatarUrl;//当前头像

    @Expose
    @SerializedName("answered_cnt")
    int answeredCnt;//咨询回复数

    @Expose
    @SerializedName("consult_cnt")
    int consultCnt;//咨询数量

    @Expose
    long addtime;//医生信息创建时间

    @Expose
    int status;//医生状态

    /**
     * Sits after status in the parcel order too, but its table column comes after tel. Each format
     * keeps its own order.
     */
    @Expose
    String tipmsg;

    /**
     * Written to the parcel as one byte and to the table as the Boolean converter's INTEGER.
     */
    @Expose
    boolean isonline;//是否在线

    @Expose
    boolean isattention;//是否收藏

    @Expose
    String hxid;//医生的环信id

    @Expose
    String hxpass;//环信密码

    @Expose
    String orders;//成交单数

    @Expose
    String starts;//好评

    @Expose
    String phone;//手机

    @Expose
    String password;//登录密码

    @Expose
    String token;//token

    @Expose
    String truename;//真实姓名

    @Expose
    String hospital;//医院

    @Expose
    String tel;//电话

    /**
     * The float fields are stored as REAL in the table and with writeFloat in the parcel, so both
     * round-trip at float precision.
     */
    @Expose
    float fee;//音频

    @Expose
    float feebi;//视频

    @Expose
    float totalfee;

    @Expose
    float cashfee;


    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in a fixed order that the Parcel constructor reads back one for one.
     * Adding, removing or moving a write without the matching read shifts every later value. Null
     * Strings are allowed, because writeString and readString carry null through.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.hospitalid);
        dest.writeString(this.name);
        dest.writeString(this.keshi);
        dest.writeString(this.professionalTitle);
        dest.writeString(this.specialty);
        dest.writeString(this.introduction);
        dest.writeInt(this.recommendIndex);
        dest.writeString(this.avatarUrl);
        dest.writeInt(this.answeredCnt);
        dest.writeInt(this.consultCnt);
        dest.writeLong(this.addtime);
        dest.writeInt(this.status);
        dest.writeString(this.tipmsg);
        // true writes 1 and false writes 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.isonline ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isattention ? (byte) 1 : (byte) 0);
        dest.writeString(this.hxid);
        dest.writeString(this.hxpass);
        dest.writeString(this.orders);
        dest.writeString(this.starts);
        dest.writeString(this.phone);
        dest.writeString(this.password);
        dest.writeString(this.token);
        dest.writeString(this.truename);
        dest.writeString(this.hospital);
        dest.writeString(this.tel);
        dest.writeFloat(this.fee);
        dest.writeFloat(this.feebi);
        dest.writeFloat(this.totalfee);
        dest.writeFloat(this.cashfee);
    }

    public Doctor() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them.
     */
    protected Doctor(Parcel in) {
        this.id = in.readLong();
        this.hospitalid = in.readString();
        this.name = in.readString();
        this.keshi = in.readString();
        this.professionalTitle = in.readString();
        this.specialty = in.readString();
        this.introduction = in.readString();
        this.recommendIndex = in.readInt();
        this.avatarUrl = in.readString();
        this.answeredCnt = in.readInt();
        this.consultCnt = in.readInt();
        this.addtime = in.readLong();
        this.status = in.readInt();
        this.tipmsg = in.readString();
        this.isonline = in.readByte() != 0;
        this.isattention = in.readByte() != 0;
        this.hxid = in.readString();
        this.hxpass = in.readString();
        this.orders = in.readString();
        this.starts = in.readString();
        this.phone = in.readString();
        this.password = in.readString();
        this.token = in.readString();
        this.truename = in.readString();
        this.hospital = in.readString();
        this.tel = in.readString();
        this.fee = in.readFloat();
        this.feebi = in.readFloat();
        this.totalfee = in.readFloat();
        this.cashfee = in.readFloat();
    }

    /**
     * Lets Android rebuild a Doctor from a Parcel through the protected constructor and allocate
     * typed arrays for lists that are parcelled.
     */
    public static final Creator<Doctor> CREATOR = new Creator<Doctor>() {
        @Override
        public Doctor createFromParcel(Parcel source) {
            return new Doctor(source);
        }

        @Override
        public Doctor[] newArray(int size) {
            return new Doctor[size];
        }
    };

    /**
     * id is also the table's primary key and the cache key, so changing it changes which row the
     * existence check and the primary-key condition match.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getHospitalid() {
        return hospitalid;
    }

    public void setHospitalid(String hospitalid) {
        this.hospitalid = hospitalid;
    }

    /**
     * Returns the nickname unless TextUtils.isEmpty finds it null or empty, and otherwise falls
     * back to getTruename. For example, name "" with truename "A" gives "A", and name null with
     * truename null gives null. The name field itself is never changed.
     */
    public String getName() {
        return !TextUtils.isEmpty(name)?name:getTruename();
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKeshi() {
        return keshi;
    }

    public void setKeshi(String keshi) {
        this.keshi = keshi;
    }

    public String getProfessionalTitle() {
        return professionalTitle;
    }

    public void setProfessionalTitle(String professionalTitle) {
        this.professionalTitle = professionalTitle;
    }

    public String getSpecialty() {
        return specialty;
    }

    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public int getRecommendIndex() {
        return recommendIndex;
    }

    public void setRecommendIndex(int recommendIndex) {
        this.recommendIndex = recommendIndex;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getAnsweredCnt() {
        return answeredCnt;
    }

    public void setAnsweredCnt(int answeredCnt) {
        this.answeredCnt = answeredCnt;
    }

    public int getConsultCnt() {
        return consultCnt;
    }

    public void setConsultCnt(int consultCnt) {
        this.consultCnt = consultCnt;
    }

    public long getAddtime() {
        return addtime;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTipmsg(String tipmsg) {
        this.tipmsg = tipmsg;
    }

    public String getTipmsg() {
        return tipmsg;
    }

    public boolean getIsonline() {
        return isonline;
    }

    public void setIsonline(boolean isonline) {
        this.isonline = isonline;
    }

    public boolean getIsattention() {
        return isattention;
    }

    public void setIsattention(boolean isattention) {
        this.isattention = isattention;
    }

    public String getHxid() {
        return hxid;
    }

    public void setHxid(String hxid) {
        this.hxid = hxid;
    }

    public String getHxpass() {
        return hxpass;
    }

    public void setHxpass(String hxpass) {
        this.hxpass = hxpass;
    }

    public String getOrders() {
        return orders;
    }

    public void setOrders(String orders) {
        this.orders = orders;
    }

    public String getStarts() {
        return starts;
    }

    public void setStarts(String starts) {
        this.starts = starts;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public float getFee() {
        return fee;
    }

    public void setFee(float fee) {
        this.fee = fee;
    }

    public float getFeebi() {
        return feebi;
    }

    public void setFeebi(float feebi) {
        this.feebi = feebi;
    }

    public float getTotalfee() {
        return totalfee;
    }

    public void setTotalfee(float totalfee) {
        this.totalfee = totalfee;
    }

    public float getCashfee() {
        return cashfee;
    }

    public void setCashfee(float cashfee) {
        this.cashfee = cashfee;
    }

    /**
     * Builds a new chat User from three values: hxid as the username, getName as the nickname (so
     * the real-name fallback applies) and avatarUrl as the avatar. A fresh User is made on each
     * call, so later changes to this Doctor do not reach a User returned earlier.
     */
    public User toUser(){
        User user = new User();
        user.setUsername(getHxid());
        user.setNick(getName());
        user.setAvatar(getAvatarUrl());
        return user;
    }
}
