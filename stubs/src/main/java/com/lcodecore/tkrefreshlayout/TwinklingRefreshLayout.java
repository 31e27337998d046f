/**
 * Stand-in for TwinklingRefreshLayout: a FrameLayout around one content view. Pulling down while
 * the content is at its top (by at least the header's height) refreshes; dragging up while it is
 * at its bottom loads more. The header and footer show until finishRefreshing/finishLoadmore.
 */
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

public class TwinklingRefreshLayout extends FrameLayout {
    private final FrameLayout headerBox;
    private final FrameLayout bottomBox;
    private final float density = getResources().getDisplayMetrics().density;
    private final int slop;
    private final int headerHeight;
    private SinaRefreshView header;
    private View content;
    private OnRefreshListener listener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean overlay = true;
    private float waveHeight = 120 * density;
    private boolean refreshing;
    private boolean loading;
    private boolean pulling;
    private float downY;
    private float offset;

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = (int) (60 * density);
        headerBox = new FrameLayout(context);
        headerBox.setVisibility(GONE);
        bottomBox = new FrameLayout(context);
        bottomBox.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        addView(headerBox, new LayoutParams(-1, headerHeight, Gravity.TOP));
        addView(bottomBox, new LayoutParams(-1, headerHeight, Gravity.BOTTOM));
    }

    public void setHeaderView(SinaRefreshView header) {
        this.header = header;
        headerBox.removeAllViews();
        headerBox.addView(header.getView(), new LayoutParams(-1, -1));
    }

    public void setBottomView(LoadingView bottom) {
        bottomBox.removeAllViews();
        bottomBox.addView(bottom, new LayoutParams(-1, -1));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    /** When false, the content moves down with the pull instead of lying under the header. */
    public void setEnableOverlayRefreshView(boolean overlay) {
        this.overlay = overlay;
    }

    /** The farthest a pull goes, in dp; below the header's height a pull never refreshes. */
    public void setWaveHeight(float dp) {
        waveHeight = dp * density;
    }

    public void startRefresh() {
        if (refreshing) return;
        refreshing = true;
        setHeader("正在刷新...", headerHeight);
        if (listener != null) listener.onRefresh(this);
    }

    public void finishRefreshing() {
        refreshing = false;
        headerBox.setVisibility(GONE);
        if (content != null) content.setTranslationY(0);
    }

    public void startLoadMore() {
        if (loading) return;
        loading = true;
        bottomBox.setVisibility(VISIBLE);
        if (listener != null) listener.onLoadMore(this);
    }

    public void finishLoadmore() {
        loading = false;
        bottomBox.setVisibility(GONE);
    }

    private void setHeader(String text, float y) {
        if (header != null) header.setText(text);
        headerBox.setVisibility(VISIBLE);
        if (content != null && !overlay) content.setTranslationY(y);
    }

    private boolean canScroll(int direction) {
        return content != null && content.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return true;
    }

    private boolean track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!pulling && !refreshing && enableRefresh && dy > slop && !canScroll(-1)) pulling = true;
                if (pulling) {
                    offset = Math.min(dy / 2, waveHeight);
                    setHeader(offset >= headerHeight ? "释放刷新" : "下拉刷新", offset);
                    if (listener != null) listener.onPullingDown(this, offset / headerHeight);
                    return true;
                }
                if (enableLoadmore && dy < -slop && !canScroll(1)) startLoadMore();
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!pulling) return false;
                pulling = false;
                if (enableRefresh && offset >= headerHeight && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    startRefresh();
                } else {
                    finishRefreshing();
                }
                return true;
            default:
                return false;
        }
    }

    /** Refresh callbacks; every method does nothing unless overridden. */
    public static class OnRefreshListener {
        public void onPullingDown(TwinklingRefreshLayout refreshLayout, float fraction) {
        }

        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        }

        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        }
    }
}
