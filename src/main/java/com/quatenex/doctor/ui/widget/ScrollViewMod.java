/*
 * A ScrollView that forwards every scroll position change to one optional listener, after the base
 * class has handled it.
 */
package com.quatenex.doctor.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports each scroll change to one listener.
 */
public class ScrollViewMod extends ScrollView {
    public interface OnScrollChangedListener {
        void onScrollChanged(ScrollView scrollView, int l, int t, int oldl, int oldt);
    }

    /**
     * Only one listener is held: setting another replaces it, and setting null turns reporting
     * off.
     */
    private OnScrollChangedListener onScrollChangedListener;

    public ScrollViewMod(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        onScrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs first so the base class has updated its own state before the listener is
        // told. The view itself is passed, so one listener can serve several scroll views.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
