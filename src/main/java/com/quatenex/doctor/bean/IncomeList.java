/*
 * Describes an income or withdrawal entry: addtime is a long, and money and status are strings.
 */
package com.quatenex.doctor.bean;

public class IncomeList {
    public long addtime;
    public String time;
    public String doctorid;
    public String status;
    public String name;
    public String cardid;
    public String money;
    public String id;
}
