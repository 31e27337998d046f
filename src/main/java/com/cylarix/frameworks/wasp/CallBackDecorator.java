package com.cylarix.frameworks.wasp;

import com.android.volley.Request;
import com.orhanobut.wasp.CallBack;
import com.orhanobut.wasp.WaspError;

/**
 * Passes each call on to the decorated callback; with none, the calls do nothing. Subclasses
 * override what they handle.
 */
public class CallBackDecorator<T> implements CallBack<T> {
    private final CallBack<T> callBack;

    public CallBackDecorator() {
        this(null);
    }

    public CallBackDecorator(CallBack<T> callBack) {
        this.callBack = callBack;
    }

    @Override public void onStart(Request<T> request) {
        if (callBack != null) callBack.onStart(request);
    }

    @Override public void onSuccess(T response) {
        if (callBack != null) callBack.onSuccess(response);
    }

    @Override public void onError(WaspError error) {
        if (callBack != null) callBack.onError(error);
    }
}
