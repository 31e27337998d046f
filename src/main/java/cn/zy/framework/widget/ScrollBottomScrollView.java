/*
 * Reports scroll state (touch scroll, fling, idle) and arrival at the bottom to a single listener.
 * Touch events set inTouch, so onScrollChanged can tell finger-driven movement from a fling.
 * Lifting the finger, and each fling step, post a delayed check on checkStateHandler that replaces
 * any pending one. When that check finds the offset unchanged since lastT, it reports idle and
 * tests whether the end of the content is visible. Nothing is reported while no listener is set.
 */
package cn.zy.framework.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 可监听滚动状态及滑动到底部的 ScrollView
 */
public class ScrollBottomScrollView extends ScrollView {
    private static final String TAG = ScrollBottomScrollView.class.getSimpleName();
    /**
     * True from a down or move event until the next up or cancel.
     */
    private boolean inTouch = false;
    /**
     * Scroll offset recorded when the latest check was scheduled; the check compares the current
     * offset with it to detect stillness.
     */
    private int lastT = 0;
    /**
     * Remembers whether the last idle check found the bottom, so onBottomArrived fires once per
     * arrival rather than on every idle check there.
     */
    private boolean isBottom = false;
    private OnScrollListener onScrollListener;
    private static final int CHECK_STATE = 0;

    public interface OnScrollListener {
        int SCROLL_STATE_IDLE = 0;
        int SCROLL_STATE_TOUCH_SCROLL = 1;
        int SCROLL_STATE_FLING = 2;

        void onScrollStateChanged(ScrollBottomScrollView scrollView, int scrollState);

        void onScrollChanged(int l, int t, int oldl, int oldt);

        void onBottomArrived();
    }

    public ScrollBottomScrollView(Context context) {
        super(context);
    }

    public ScrollBottomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollBottomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that builds
     * the view.
     */
    private Handler checkStateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (lastT == getScrollY() && onScrollListener != null) {
                Log.e(TAG, "SCROLL_STATE_IDLE");
                onScrollListener.onScrollStateChanged(ScrollBottomScrollView.this, OnScrollListener.SCROLL_STATE_IDLE);
                // The bottom is reached when offset plus visible height equals the content height,
                // e.g. 1200 + 800 - 2000 = 0; the callback fires only on the change from
                // not-bottom to bottom.
                if (getScrollY() + getHeight() - computeVerticalScrollRange() == 0 && !isBottom) {
                    if (!isBottom) {
                        onScrollListener.onBottomArrived();
                    }
                    isBottom = true;
                    Log.e(TAG, "最下方");
                } else if (getScrollY() + getHeight() - computeVerticalScrollRange() == 0) {
                    isBottom = true;
                } else {
                    // Leaving the bottom re-arms onBottomArrived for the next arrival.
                    isBottom = false;
                    Log.e(TAG, "没有到最下方");
                }
            }
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            // Down and move both count as touching, so movement during the gesture is reported as
            // a touch scroll.
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                inTouch = true;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                inTouch = false;
                // On release the current offset is saved and an idle check is scheduled one second
                // out; if a fling follows, its steps replace this check with shorter ones.
                lastT = getScrollY();
                checkStateHandler.removeMessages(CHECK_STATE);
                checkStateHandler.sendEmptyMessageDelayed(CHECK_STATE, 1000);
                break;
            default:
                break;
        }
        Log.d(TAG, "inTouch = " + inTouch);
        // The superclass still handles the event, so scrolling and flinging behave as in a plain
        // ScrollView.
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            Log.d(TAG, "t = " + t + ", oldt = " + oldt);
            if (inTouch) {
                // A call with an unchanged vertical offset reports no state change, though
                // onScrollChanged below still passes it on.
                if (t != oldt) {
                    Log.i(TAG, "SCROLL_STATE_TOUCH_SCROLL");
                    onScrollListener.onScrollStateChanged(this, OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
                }
            } else {
                if (t != oldt) {
                    Log.w(TAG, "SCROLL_STATE_FLING");
                    onScrollListener.onScrollStateChanged(this, OnScrollListener.SCROLL_STATE_FLING);
                    // Each fling step pushes the idle check 100 ms further out, longer than the
                    // frame between two steps. It only passes once a step is followed by no further
                    // movement.
                    lastT = t;
                    checkStateHandler.removeMessages(CHECK_STATE);
                    checkStateHandler.sendEmptyMessageDelayed(CHECK_STATE, 100);
                }
            }
            // Raw positions are forwarded on every call, whatever the state.
            onScrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        // Returning zero stops the view from scrolling itself to bring a newly focused child into
        // view.
        return 0; // to disable "focus search"
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }
}
