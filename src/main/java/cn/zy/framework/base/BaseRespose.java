package cn.zy.framework.base;

import java.io.Serializable;

/** The server's reply envelope: code 100 means success, msg explains, data carries the payload. */
public class BaseRespose<T> implements Serializable {
    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public boolean success() {
        return code == 100;
    }
}
