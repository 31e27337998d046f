/** Stand-in for TwinklingRefreshLayout's footer: a "loading" line shown while more is loading. */
package com.lcodecore.tkrefreshlayout.Footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class LoadingView extends TextView {
    public LoadingView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("加载中...");
    }
}
