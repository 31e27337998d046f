/*
 * Describes a patient: name, id, avatar path and an int freeinquiry value.
 */
package com.quatenex.doctor.bean;

public class Patient {

    /**
     * name :
     * freeinquiry : 1
     * id : 340
     * avatar : upload/image/20160510/20160510154434_25240.jpg
     */

    public String name;
    public int freeinquiry;
    public int id;
    public String avatar;
}
