package com.easemob.redpacketui.utils;

import android.os.SystemClock;

public class ClickUtil {
    private static long lastClick;

    /** True when the previous call was less than 500 ms ago. */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClick != 0 && now - lastClick < 500;
        lastClick = now;
        return fast;
    }
}
