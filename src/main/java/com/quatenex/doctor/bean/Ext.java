/*
 * Extension data carried in a Payload: a session id and an int type code.
 */
package com.quatenex.doctor.bean;

public class Ext {
    public String sessionid;
    public int type;//1图文问诊单 头部
}
