/** Stand-in for the Hyphenate chat SDK: result callback of an asynchronous call. */
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);
}
