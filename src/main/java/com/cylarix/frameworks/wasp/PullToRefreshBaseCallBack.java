package com.cylarix.frameworks.wasp;

import com.android.volley.Request;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.orhanobut.wasp.CallBack;
import com.orhanobut.wasp.WaspError;

/**
 * Passes each call on to the wrapped callback and ends the pull-to-refresh view's refresh when
 * the response or the error arrives. Raw CallBack, so it fits any callback type the wrapped one
 * fits.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class PullToRefreshBaseCallBack<T> implements CallBack {
    private final CallBack callBack;
    private final PullToRefreshBase refreshView;

    public PullToRefreshBaseCallBack(CallBack callBack, PullToRefreshBase refreshView) {
        this.callBack = callBack;
        this.refreshView = refreshView;
    }

    @Override public void onStart(Request request) {
        callBack.onStart(request);
    }

    @Override public void onSuccess(Object response) {
        complete();
        callBack.onSuccess(response);
    }

    @Override public void onError(WaspError error) {
        complete();
        callBack.onError(error);
    }

    private void complete() {
        if (refreshView != null) {
            refreshView.onRefreshComplete();
        }
    }
}
