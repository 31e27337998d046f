package com.cylarix.frameworks.wasp;

import com.android.volley.Request;
import com.orhanobut.wasp.CallBack;
import com.orhanobut.wasp.WaspError;

/**
 * A callback whose calls do nothing; subclasses override what they handle.
 */
public class CallBackDecorator<T> implements CallBack<T> {
    @Override public void onStart(Request<T> request) {
    }

    @Override public void onSuccess(T response) {
    }

    @Override public void onError(WaspError error) {
    }
}
