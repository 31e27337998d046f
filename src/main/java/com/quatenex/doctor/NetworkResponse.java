package com.quatenex.doctor;

import com.google.gson.annotations.Expose;

/**
 * The server's envelope: a code (200 is success), a message and the payload.
 */
public class NetworkResponse<T> {
    public static final int CODE_OK = 200;

    @Expose
    int code;

    @Expose
    String msg;

    @Expose
    T data;

    public boolean isOk() {
        return code == CODE_OK;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
