/*
 * Small helpers used across screens: reading and writing the sign-in token in the app context's
 * shared preferences, creating a progress dialog, and hiding the soft keyboard.
 */
package com.quatenex.doctor.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.zy.framework.base.BaseApplication;
import cn.zy.framework.util.SPUtils;

public class Utils {
    /**
     * The signed-in doctor's token, kept under "token"; empty or null when signed out.
     */
    public static String getToken() {
        return SPUtils.getSharedStringData(BaseApplication.getAppContext(), "token");
    }

    /**
     * Writes under the same "token" key that getToken reads, so a value set here is what getToken
     * returns next.
     */
    public static void setToken(String token) {
        SPUtils.setSharedStringData(BaseApplication.getAppContext(), "token", token);
    }

    public static ProgressDialog getProgressDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        // Taps outside the dialog do not close it. This setting does not cover the back key.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static void hindSoft(Activity activity, EditText editText) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The EditText's window token tells the input method which window to hide the keyboard
        // for. A flag value of 0 hides the keyboard however it was opened.
        manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
