/*
 * Shared string keys; MY_INFO names the doctor information entry.
 */
package com.quatenex.doctor;

public interface Constant {

    /**
     * 医生信息
     */
    String MY_INFO = "my_info";
}
