package com.quatenex.doctor.bean;

public class CommentData {


    /**
     * id : 348216
     * titleid : 4372
     * usertype : 1
     * memberid : 54
     * headpic :
     * name :
     * content : 适得其反啊
     * createtime : 1491302495
     * time : 2017-04-04 14:08:15
     */

    public String titleid;
    public String memberid;
    public String headpic;
    public String name;
    public String content;
    /**
     * createtime is a count of Unix seconds held in an int (sample 1491302495). time is a
     * preformatted string.
     */
    public int createtime;
    public String time;

}
