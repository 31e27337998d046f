/*
 * Fields in an interface are implicitly public static final, so these string flags can be read
 * without an instance.
 */
package com.quatenex.doctor.constant;

public interface FlagConstant {

    //进入资讯标识
    String INFORMATIONACTIVITY = "1";

    //进入评论详情标识
    String COMMENTDETAILSACTIVITY = "2";

}
