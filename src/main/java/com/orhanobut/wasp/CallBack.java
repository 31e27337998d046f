/*
 * Listener for one Volley request: start, typed success, error.
 */
package com.orhanobut.wasp;

import com.android.volley.Request;

public interface CallBack<T> {

  public void onStart(Request<T> request);

  public void onSuccess(T response);

  public void onError(WaspError error);
}
