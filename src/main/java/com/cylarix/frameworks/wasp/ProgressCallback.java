package com.cylarix.frameworks.wasp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.android.volley.Request;
import com.orhanobut.wasp.CallBack;
import com.orhanobut.wasp.WaspError;

/**
 * Shows a progress dialog while the request runs: made by setProgressDialog() and shown when
 * the request starts, hidden by hideDialog() when it succeeds or fails.
 */
public class ProgressCallback<T> implements CallBack<T> {
    private final Context context;
    private ProgressDialog progressDialog;

    public ProgressCallback(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public ProgressDialog getProgressDialog() {
        return progressDialog;
    }

    /** Makes the dialog to show; called when the request starts. */
    protected ProgressDialog setProgressDialog() {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("请稍候...");
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    protected void hideDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (IllegalArgumentException e) {
                // its window is already gone
            }
        }
    }

    @Override public void onStart(Request<T> request) {
        progressDialog = setProgressDialog();
        if (progressDialog != null && !(context instanceof Activity && ((Activity) context).isFinishing())) {
            progressDialog.show();
        }
    }

    @Override public void onSuccess(T response) {
        hideDialog();
    }

    @Override public void onError(WaspError error) {
        hideDialog();
    }
}
