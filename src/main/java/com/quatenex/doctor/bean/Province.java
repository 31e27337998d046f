package com.quatenex.doctor.bean;

public class Province {


    /**
     * fatherid : 0
     * id : 1
     * name : 北京
     * re_code : 110000
     * keshi :
     * level : 1
     */

    public int fatherid;
    public int id;
    public String name;
    public int re_code;
    public String keshi;
    public int level;
}
