/*
 * A subscriber for one request. onStart shows a progress dialog the user cannot cancel, and onNext
 * only watches for a failing reply envelope. onCompleted and onError each dismiss the dialog
 * before acting. The Builder fixes the texts and whether to finish the activity; each built
 * instance keeps its own dialog and failure flag.
 */
package cn.zy.framework.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import cn.zy.framework.base.BaseRespose;
import cn.zy.framework.rx.RxSubscriber;
import rx.Subscriber;

/**
 * Shows a progress dialog while the request runs. On completion it toasts completeMessage (if
 * set) and finishes the activity (if asked), unless a reply envelope reported failure; on error
 * it toasts the error. Items themselves are left to the caller (doOnNext).
 */
public class ProgressDialogResponseSubscriber extends Subscriber<Object> {
    private final Context context;
    private final String processingMessage;
    private final String completeMessage;
    private final boolean finishActivity;
    private ProgressDialog dialog;
    private boolean failed;

    private ProgressDialogResponseSubscriber(Builder builder) {
        context = builder.context;
        processingMessage = builder.processingMessage;
        completeMessage = builder.completeMessage;
        finishActivity = builder.finishActivity;
    }

    @Override
    public void onStart() {
        // The dialog needs a live Activity. With any other context, or a finishing activity, the
        // request runs without a dialog and dismiss() has nothing to do.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog = ProgressDialog.show(context, null, processingMessage, true, false);
        }
    }

    @Override
    public void onNext(Object o) {
        // A single failing envelope among the items marks the whole run as failed, and the flag
        // never resets.
        if (o instanceof BaseRespose && !((BaseRespose) o).success()) {
            failed = true;
        }
    }

    @Override
    public void onCompleted() {
        dismiss();
        // A failed envelope skips both the toast and finishing, so the user stays on the screen.
        if (failed) {
            return;
        }
        if (completeMessage != null) {
            Toast.makeText(context, completeMessage, Toast.LENGTH_SHORT).show();
        }
        if (finishActivity && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        // This uses the same failure text as RxSubscriber, so a ServerException shows the server's
        // message.
        Toast.makeText(context, RxSubscriber.messageOf(context, e), Toast.LENGTH_SHORT).show();
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static class Builder {
        private final Context context;
        /**
         * Default dialog text, used when processingMessage() is not called.
         */
        private String processingMessage = "加载中...";
        private String completeMessage;
        private boolean finishActivity;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder processingMessage(String message) {
            processingMessage = message;
            return this;
        }

        public Builder completeMessage(String message) {
            completeMessage = message;
            return this;
        }

        public Builder finishActivity() {
            finishActivity = true;
            return this;
        }

        public ProgressDialogResponseSubscriber build() {
            return new ProgressDialogResponseSubscriber(this);
        }
    }
}
