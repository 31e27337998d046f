/*
 * Describes a comment entry with like and read counters. Its nested To object holds the name, text
 * and deleted marker of the comment being answered.
 */
package com.quatenex.doctor.bean;

public class CommenList {
    public int id;
    public String titleid;
    public int pid;
    public int memberid;
    public int usertype;
    public int attype;
    public int atuserid;
    public String content;
    public int is_like;
    public int like_count;
    public String createtime;
    public boolean isdel;
    public String fromname;
    public String headpic;
    public int show;
    public int is_read;
    public int talkid;


    public To to;

    /**
     * Describes the comment being replied to; deleted is an int, not a boolean.
     */
    public class To {
        public String name;
        public String content;
        public int deleted;
    }
}
