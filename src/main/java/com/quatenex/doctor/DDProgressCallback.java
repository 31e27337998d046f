/*
 * Progress-showing variant of the response unwrapping. A response that is not ok goes to onError,
 * which shows a toast of its message after the base handling. An ok response runs the base success
 * handling before passing its data to onDataSuccess.
 */
package com.quatenex.doctor;

import android.content.Context;
import android.widget.Toast;

import com.orhanobut.wasp.WaspError;
import com.cylarix.frameworks.wasp.ProgressCallback;

public class DDProgressCallback<T> extends ProgressCallback<NetworkResponse<T>> {
  public DDProgressCallback(Context context) {super(context);}

  @Override
  public void onSuccess(NetworkResponse<T> response) {
    if (!response.isOk()) {
      onError(new WaspError(null, response.getMsg()));
    } else {
      super.onSuccess(response);
      onDataSuccess(response.getData());
    }
  }

  public void onDataSuccess(T response) {}

  @Override public void onError(WaspError error) {
    super.onError(error);
    Toast.makeText(getContext(), error.getErrorMessage(), Toast.LENGTH_SHORT).show();
  }
}
