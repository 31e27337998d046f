/*
 * Represents one question record that is stored as a DBFlow row with an id-keyed cache and passed
 * between Android components as a Parcelable, with its fields marked @Expose for Gson. Besides
 * getters and setters, several methods turn stored codes into display text: type becomes a label,
 * answer and fee become possibly coloured CharSequences, and addtime becomes a date string.
 * Persistence goes through Question$Adapter, which stores the linked patient, member and doctor by
 * id but has no column for the doctors list. The Parcel constructor must read fields in exactly
 * the order writeToParcel writes them.
 */
package com.quatenex.doctor.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.google.gson.annotations.Expose;
import com.raizlabs.android.dbflow.structure.cache.BaseCacheableModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

public class Question extends BaseCacheableModel implements Parcelable {

    public static final int TYPE_LIGHT_CLINIC = 1;
    public static final int TYPE_EXPERT_CLINIC = 2;
    public static final int TYPE_EXPERTS_CLINIC = 3;

    /**
     * The list is indexed from 0, while the type constants start at 1.
     */
    public static final List<String> TYPES = Arrays.asList(
            "免费问诊", "专家问诊", "专家会诊"
    );

    public static final String KEY_QUESTION_TYPE = "questionType";

    @Expose
    long id;

    @Expose
    String gender;

    @Expose
    String age;

    @Expose
    String remark;

    @Expose
    String urls;

    @Expose
    DateTime addtime;

    @Expose
    int type;

    @Expose
    String sessionid;

    @Expose
    Patient patient;

    @Expose
    Member member;

    @Expose
    Doctor doctor;

    /**
     * The adapter has no column for this list, so it survives parceling but not a database round
     * trip. It starts empty, but setDoctors or parceling can replace it.
     */
    @Expose
    List<Doctor> doctors = new ArrayList<>();

    @Expose
    int answer;

    /**
     * getFee returns display text built from this value, not the float itself.
     */
    @Expose
    float fee;

    @Expose
    String groupid;

    @Expose
    String groupname;

    @Expose
    String askstatus;

    @Expose
    DateTime expiredtime;

    public Question() {
        super();
    }

    /**
     * Reads fields in the exact order writeToParcel writes them, so any field that is added or
     * moved must change in both places. DateTime values travel as Serializable.
     */
    protected Question(Parcel in) {
        this.id = in.readLong();
        this.gender = in.readString();
        this.age = in.readString();
        this.remark = in.readString();
        this.urls = in.readString();
        this.addtime = (DateTime) in.readSerializable();
        this.type = in.readInt();
        this.sessionid = in.readString();
        this.patient = in.readParcelable(Patient.class.getClassLoader());
        this.member = in.readParcelable(Member.class.getClassLoader());
        this.doctor = in.readParcelable(Doctor.class.getClassLoader());
        this.doctors = in.createTypedArrayList(Doctor.CREATOR);
        this.answer = in.readInt();
        this.fee = in.readFloat();
        this.groupid = in.readString();
        this.groupname = in.readString();
        this.askstatus = in.readString();
        this.expiredtime = (DateTime) in.readSerializable();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUrls() {
        return urls;
    }

    /**
     * Splits urls on commas and returns the i-th entry, or null when urls is null or i is past the
     * end. For "a,b", i=1 gives "b" and i=2 gives null. A negative i throws, and split drops
     * trailing empty entries, so "a,b," also has two parts.
     */
    public String getUrl(int i) {
        String url = null;
        if (urls != null) {
            String[] parts = urls.split(",");
            if (i < parts.length) {
                url = parts[i];
            }
        }
        return url;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }

    public DateTime getAddtime() {
        return addtime;
    }

    public void setAddtime(DateTime addtime) {
        this.addtime = addtime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getQuestionType() {
        return getQuestionType(getType());
    }

    /**
     * Maps the three type codes to labels; any other code, including 0 for an unset type, gets the
     * invalid-type label.
     */
    public static String getQuestionType(int type) {
        String label;
        switch (type) {
            case TYPE_LIGHT_CLINIC:
                label = "轻问诊";
                break;
            case TYPE_EXPERT_CLINIC:
                label = "专家问诊";
                break;
            case TYPE_EXPERTS_CLINIC:
                label = "专家会诊";
                break;
            default:
                label = "无效类型";
        }
        return label;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public Patient getPatient() {
        return patient;
    }

    public void setPatient(Patient patient) {
        this.patient = patient;
    }

    public Member getMember() {
        return member;
    }

    public void setMember(Member member) {
        this.member = member;
    }

    public Doctor getDoctor() {
        return doctor;
    }

    public void setDoctor(Doctor doctor) {
        this.doctor = doctor;
    }

    public List<Doctor> getDoctors() {
        return doctors;
    }

    public void setDoctors(List<Doctor> doctors) {
        this.doctors = doctors;
    }

    public int getAnswer() {
        return answer;
    }

    /**
     * Only answer 0 is coloured, using the same opaque ARGB colour as getFee over the whole text.
     * Answer 1 returns plain text, and any other value returns a fallback label.
     */
    public CharSequence getAnswerString() {
        CharSequence label;
        switch (answer) {
            case 0:
                SpannableString ss = new SpannableString("未回复");
                ss.setSpan(new ForegroundColorSpan(0xFFFF8901), 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                label = ss;
                break;
            case 1:
                label = "已回复";
                break;
            default:
                label = "无效回复类型";
        }
        return label;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }

    /**
     * dateHourMinute prints the form yyyy-MM-ddTHH:mm, and replacing the T gives yyyy-MM-dd HH:mm.
     */
    public String getAddDate() {
        return ISODateTimeFormat.dateHourMinute().print(getAddtime()).replace('T', ' ');
    }

    /**
     * Returns display text rather than the stored float: a negative fee gives an invalid label,
     * exactly 0 gives the free label, and anything else is formatted to one decimal place in the
     * default locale.
     */
    public CharSequence getFee() {
        CharSequence sequence;

        if (fee < 0) {
            sequence = "无效费用";
        } else if (fee == 0) {
            sequence = "免费";
        } else {
            String text = String.format("诊金 %.1f元", fee);
            SpannableString ss = new SpannableString(text);

            // Colours from index 2 to the end, which covers the space, amount and unit after the
            // two-character prefix. For fee 5 the text is 诊金 5.0元, seven characters long, so the
            // span runs from 2 to 7.
            ss.setSpan(new ForegroundColorSpan(0xFFFF8901), 2, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            sequence = ss;
        }
        return sequence;
    }

    public void setFee(float fee) {
        this.fee = fee;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public DateTime getExpiredtime() {
        return expiredtime;
    }

    public void setExpiredtime(DateTime expiredtime) {
        this.expiredtime = expiredtime;
    }

    public String getAskstatus() {
        return askstatus;
    }

    public void setAskstatus(String askstatus) {
        this.askstatus = askstatus;
    }

    /**
     * True when the status equals this literal text or the current time is past expiredtime. The
     * status check runs first and short-circuits the time comparison.
     */
    public boolean isExpired() {
        return "已关闭".equals(getAskstatus()) || DateTime.now().isAfter(getExpiredtime());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.gender);
        dest.writeString(this.age);
        dest.writeString(this.remark);
        dest.writeString(this.urls);
        dest.writeSerializable(this.addtime);
        dest.writeInt(this.type);
        dest.writeString(this.sessionid);
        // Linked objects are written with flags 0 and must themselves be Parcelable; a null is
        // written as null and read back as null.
        dest.writeParcelable(this.patient, 0);
        dest.writeParcelable(this.member, 0);
        dest.writeParcelable(this.doctor, 0);
        dest.writeTypedList(this.doctors);
        dest.writeInt(this.answer);
        dest.writeFloat(this.fee);
        dest.writeString(this.groupid);
        dest.writeString(this.groupname);
        dest.writeString(this.askstatus);
        dest.writeSerializable(this.expiredtime);
    }

    /**
     * Android uses this creator to rebuild Question objects and arrays from a Parcel through the
     * protected constructor.
     */
    public static final Parcelable.Creator<Question> CREATOR = new Parcelable.Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel source) {
            return new Question(source);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };
}
