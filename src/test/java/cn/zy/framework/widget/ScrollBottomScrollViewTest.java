/*
 * Drives a ScrollBottomScrollView through five scroll steps like a fling and checks the sequence
 * of states its listener reports. A 100 by 100 view holds 1000 pixels of content, so it can scroll
 * down to 500. Each scrollTo is followed by one 16 ms frame of the main looper. A full second of
 * idle time at the end lets any delayed idle check run.
 */
package cn.zy.framework.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScrollBottomScrollViewTest {

    @Test public void aFlingReportsIdleOnceAfterItsLastStep() {
        Context context = RuntimeEnvironment.getApplication();
        ScrollBottomScrollView view = new ScrollBottomScrollView(context);
        View content = new View(context);
        content.setMinimumHeight(1000);
        view.addView(content);
        // Measure and layout give the view and its child their sizes. Without them, scrollTo would
        // be clamped to 0 and nothing would scroll.
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 100);
        List<Integer> states = new ArrayList<>();
        view.setOnScrollListener(new ScrollBottomScrollView.OnScrollListener() {
            @Override public void onScrollStateChanged(ScrollBottomScrollView v, int state) {
                states.add(state);
            }

            @Override public void onScrollChanged(int l, int t, int oldl, int oldt) {
            }

            @Override public void onBottomArrived() {
            }
        });
        // Five steps, from t = 100 to 500, each expected to report state 2 while the view is
        // moving.
        for (int t = 100; t <= 500; t += 100) { // one fling step a frame
            view.scrollTo(0, t);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Expected: one 2 per step, five in all, then a single 0 after the last step once the
        // second of idle time has passed.
        assertEquals("[2, 2, 2, 2, 2, 0]", states.toString());
    }
}
