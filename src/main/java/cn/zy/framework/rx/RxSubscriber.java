/*
 * Subscribing calls onStart first. It either ends the subscription with a no-network error or
 * shows the optional dialog. After that, onNext forwards items, and onCompleted or onError closes
 * the dialog. messageOf is static so other subscribers can turn a Throwable into the same text.
 */
package cn.zy.framework.rx;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import cn.zy.framework.base.BaseApplication;
import cn.zy.framework.util.NetWorkUtils;
import rx.Subscriber;

/**
 * Hands results to _onNext and any failure, as readable text, to _onError. Without a network it
 * does not start and reports NO_NETWORK. Optionally shows a progress dialog while running.
 */
public abstract class RxSubscriber<T> extends Subscriber<T> {
    public static final String NO_NETWORK = "网络不可用，请检查网络设置";
    private final Context context;
    private final boolean showDialog;
    private ProgressDialog dialog;

    public RxSubscriber() {
        this(null, false);
    }

    public RxSubscriber(Context context, boolean showDialog) {
        this.context = context;
        this.showDialog = showDialog;
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(String message);

    @Override
    public void onStart() {
        // Falls back to the application context. With neither context, NetWorkUtils reports
        // connected and the request proceeds.
        if (!NetWorkUtils.isNetConnected(context != null ? context : BaseApplication.getAppContext())) {
            // After this unsubscribe no later result reaches this subscriber. _onError then runs
            // on the thread that subscribed.
            unsubscribe();
            _onError(NO_NETWORK);
            return;
        }
        if (showDialog && context instanceof Activity && !((Activity) context).isFinishing()) {
            // The dialog is cancelable, and cancelling it unsubscribes, which stops delivery of
            // further results.
            dialog = ProgressDialog.show(context, null, "加载中...", true, true, d -> unsubscribe());
        }
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onCompleted() {
        dismiss();
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        android.util.Log.w("RxSubscriber", e);
        _onError(messageOf(context, e));
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared so that a second dismiss() call does nothing.
        dialog = null;
    }

    /** The text shown for a failure: the server's message, else a description of the network error. */
    public static String messageOf(Context context, Throwable e) {
        if (e instanceof ServerException) {
            return e.getMessage();
        }
        // Only failures that are not server failures reach this point. When offline, each of them
        // is reported as no network before its type is checked.
        if (!NetWorkUtils.isNetConnected(context != null ? context : BaseApplication.getAppContext())) {
            return NO_NETWORK;
        }
        // Timeouts are checked before the general IOException case, since SocketTimeoutException
        // is one.
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时";
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "无法连接服务器";
        }
        return e instanceof IOException ? "网络异常" : "请求失败";
    }
}
