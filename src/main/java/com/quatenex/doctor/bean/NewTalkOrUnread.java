/*
 * Describes a comment-thread entry, for new talk or unread items. It implements Serializable so it
 * can be passed through Intent extras. Compared with CommenList, it adds fromcontent and talkcount
 * and names its type field atype.
 */
package com.quatenex.doctor.bean;

import java.io.Serializable;

public class NewTalkOrUnread implements Serializable {
    public int id;
    public String titleid;
    public int pid;
    public int memberid;
    public int usertype;
    public int atuserid;
    public int atype;
    public String content;
    public String fromcontent;
    public int is_like;
    public int like_count;
    public String createtime;
    public boolean isdel;
    public String fromname;
    public String headpic;
    public int show;
    public int is_read;
    public int talkid;
    public int talkcount;
}
