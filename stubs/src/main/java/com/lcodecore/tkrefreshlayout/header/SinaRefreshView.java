/** Stand-in for TwinklingRefreshLayout's header: a text line showing the pull/refresh state. */
package com.lcodecore.tkrefreshlayout.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class SinaRefreshView extends TextView {
    public SinaRefreshView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public View getView() {
        return this;
    }
}
