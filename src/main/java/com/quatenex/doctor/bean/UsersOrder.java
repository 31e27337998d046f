/*
 * Describes an order or session record with a Member and a Xiaoxi, which holds its latest message.
 * Nearly all fields are strings; UnReadNum is an int and loadRecord a boolean. Every Xiaoxi field,
 * including timestamp, created and modified, is a string, whereas Message stores those times as
 * longs.
 */
package com.quatenex.doctor.bean;

public class UsersOrder {
    public String id;
    public String memberid;
    public String patientid;
    public String doctorgroupid;
    public String sessionid;
    public String type;
    public String groupid;
    public String doctorid;
    public String fee;
    public String smscount;
    public String status;
    public String askstatus;
    public String answerstatus;
    public String expiredtime;
    public String addtime;
    public int UnReadNum;
    public String lastMsg;
    public Member member;
    public String msgcount;
    public Xiaoxi xiaoxi;
    public String gid;
    public String isshow;

    /**
     * loadRecord is a plain boolean that starts as false on each new instance.
     */
    public boolean loadRecord;

    public class Member {
        public String hxid;
        public String name;
        public String avatar;
    }

    public class Xiaoxi {
        public String content;
        public String sessionid;
        public String timestamp;
        public String to;
        public String from;
        public String type;
        public String uuid;
        public String msg_id;
        public String chat_type;
        public String created;
        public String modified;
        public String id;
        public String groupId;
    }
}
