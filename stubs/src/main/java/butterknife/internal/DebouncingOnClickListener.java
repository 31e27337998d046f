/** Stand-in for ButterKnife's DebouncingOnClickListener: runs doClick for the first click and drops any other click until the main loop has turned. */
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {
    /** A pending message on the main looper marks the frame in which a click was already taken. */
    private static Handler frame;

    @Override
    public final void onClick(View v) {
        Looper main = Looper.getMainLooper();
        if (frame == null || frame.getLooper() != main) frame = new Handler(main);
        if (frame.hasMessages(0)) return;
        frame.sendEmptyMessage(0);
        doClick(v);
    }

    public abstract void doClick(View v);
}
