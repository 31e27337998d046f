/**
 * Stand-in for handmark PullToRefresh's base: a FrameLayout around a refreshable view. A downward
 * drag at the top of the view, or setRefreshing(), starts a refresh (no animation) and calls the
 * listener's onPullDownToRefresh; onRefreshComplete() ends it.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public abstract class PullToRefreshBase<T extends View> extends FrameLayout {
    /**
     * The library's OnRefreshListener2 also has onPullUpToRefresh; this stub has pull-down only.
     */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final int touchSlop;
    private OnRefreshListener2<T> listener;
    private volatile boolean refreshing;
    private boolean enabled = true;
    private float downY;

    public PullToRefreshBase(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshableView = createRefreshableView(context);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context);

    /** Whether the refreshable view shows its top, so a drag down means a pull. */
    protected abstract boolean isReadyForPull();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    public void setPullToRefreshEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        if (listener != null) {
            listener.onPullDownToRefresh(this);
        }
    }

    /**
     * Only clears the flag; the library also scrolls its header away.
     */
    public void onRefreshComplete() {
        refreshing = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (!enabled || refreshing) {
            return false;
        }
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        }
        return e.getActionMasked() == MotionEvent.ACTION_MOVE && e.getY() - downY > touchSlop && isReadyForPull();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!enabled || refreshing) {
            return false;
        }
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP && e.getY() - downY > touchSlop && isReadyForPull()) {
            // Any release past the touch slop refreshes here; the library needs a pull past its
            // header's height.
            setRefreshing();
        }
        return true;
    }
}
