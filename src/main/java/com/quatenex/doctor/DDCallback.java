/*
 * Unwraps a NetworkResponse for API calls. A successful response hands its data to onDataSuccess,
 * and a failed one is reported through onError as a toast. A 401 code also opens the editable
 * user-info screen on top of the current activity. The top activity is read by reflection from
 * TheActivityManager's private activities list.
 */
package com.quatenex.doctor;

import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.android.volley.Request;
import com.orhanobut.wasp.WaspError;
import com.quatenex.doctor.account.UserInfoActivity;
import com.quatenex.doctor.account.UserInfoFragment;
import com.yayandroid.theactivitymanager.ActivityHolder;
import com.yayandroid.theactivitymanager.TheActivityManager;
import com.cylarix.frameworks.BaseApplication;
import com.cylarix.frameworks.wasp.CallBackDecorator;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class DDCallback<T> extends CallBackDecorator<NetworkResponse<T>> {

  private static Field activitiesField;

  static {
    try {
      activitiesField = TheActivityManager.class.getDeclaredField("activities");
      activitiesField.setAccessible(true);
    } catch (NoSuchFieldException e) {
      throw new RuntimeException(e);
    }
  }

  @Override public void onStart(Request<NetworkResponse<T>> request) {

  }

  @SuppressWarnings("unchecked") @Override public void onSuccess(NetworkResponse<T> response) {
    if (!response.isOk()) {
      onError(new WaspError(null, response.getMsg()));
      // On a 401, the redirect is skipped when no activity is tracked or the top one is already
      // UserInfoActivity, which keeps it from stacking.
      if (response.getCode() == 401) {
        TheActivityManager.getInstance().getCurrentActivity();
        Activity activity;
        try {
          ArrayList<ActivityHolder> activities = (ArrayList<ActivityHolder>) activitiesField.get(TheActivityManager.getInstance());
          // The last entry of the tracked list, if any, is treated as the top activity.
          activity = activities.isEmpty() ? null : activities.get(activities.size() - 1).getActivity();
        } catch (IllegalAccessException e) {
          throw new RuntimeException(e);
        }

        if (activity != null && !(activity instanceof UserInfoActivity)) {
          Intent intent = new Intent(activity, UserInfoActivity.class);
          intent.putExtra(Fragment.class.getSimpleName(), UserInfoFragment.class.getName());
          intent.putExtra(UserInfoFragment.EXTRA_EDITABLE, true);
          activity.startActivity(intent);
        }
      }
    } else {
      onDataSuccess(response.getData());
    }
  }

  /**
   * Hook for subclasses; the default ignores the data.
   */
  public void onDataSuccess(T response) {
  }

  @Override public void onError(WaspError error) {
    String errorMessage = error.getErrorMessage();
    // Errors whose message names OperationCanceledException show no toast.
    if (!errorMessage.contains(OperationCanceledException.class.getName())) {
      Toast.makeText(BaseApplication.getInstance(), errorMessage, Toast.LENGTH_SHORT).show();
    }
  }
}
