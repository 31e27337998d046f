/*
 * All three setContentView overloads end in the three-argument one. It stacks the shared title bar
 * above the content in a vertical LinearLayout and then calls initTitle(). bar() builds the bar
 * and its three views on first use. This lets setTitle, setBackButton and setRightButton work
 * before or after the content is set, and they always act on the same views.
 */
package cn.zy.framework;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zy.framework.util.ActivityManager;
import cn.zy.framework.util.DensityUtil;

/**
 * Screen with a title bar (back button, title, right button) built in code above the content.
 * initTitle() runs once the content view is set; every instance is tracked by ActivityManager.
 */
public abstract class TitleBarActivity extends FragmentActivity {
    /**
     * Created once by bar(). backButton, rightButton and titleView are assigned in the same call,
     * so they stay null until bar() has run.
     */
    private RelativeLayout bar;
    private ImageView backButton;
    private ImageView rightButton;
    private TextView titleView;

    protected abstract void initTitle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must come before any content is added, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().add(this);
    }

    @Override
    protected void onDestroy() {
        ActivityManager.getInstance().remove(this);
        super.onDestroy();
    }

    @Override
    public void setContentView(int layoutResID) {
        // The wrapper lets the inflated layout keep its own layout params, while the wrapper
        // itself takes the weighted slot below the bar.
        FrameLayout content = new FrameLayout(this);
        getLayoutInflater().inflate(layoutResID, content, true);
        setContentView(content);
    }

    @Override
    public void setContentView(View view) {
        setContentView(view, null);
    }

    /** The content always fills the space below the bar; params are ignored. */
    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Calling bar() here also builds the bar on the first call. On later calls the bar is
        // still attached to the previous root and must be detached, because addView throws for a
        // view that already has a parent.
        if (bar().getParent() != null) {
            ((ViewGroup) bar.getParent()).removeView(bar);
        }
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(this, 48)));
        // Height 0 with weight 1 gives the content all the height left under the bar.
        root.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        super.setContentView(root);
        // This runs on every setContentView call, so setting content twice configures the bar
        // twice.
        initTitle();
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        bar();
        titleView.setText(title);
    }

    /** Shows the back button; a tap finishes the screen. */
    public void setBackButton(Drawable drawable) {
        bar();
        backButton.setImageDrawable(drawable);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(v -> finish());
    }

    public void setRightButton(Drawable drawable, View.OnClickListener listener) {
        bar();
        rightButton.setImageDrawable(drawable);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(listener);
    }

    private RelativeLayout bar() {
        if (bar == null) {
            int size = DensityUtil.dip2px(this, 48);
            bar = new RelativeLayout(this);
            bar.setBackgroundColor(0xFF2D9AF0);
            backButton = button(size, RelativeLayout.ALIGN_PARENT_LEFT);
            rightButton = button(size, RelativeLayout.ALIGN_PARENT_RIGHT);
            titleView = new TextView(this);
            titleView.setTextColor(Color.WHITE);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            titleView.setSingleLine();
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            titleView.setGravity(Gravity.CENTER);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // Equal margins leave room for both buttons, so the title stays centered even when
            // only one button is visible.
            lp.leftMargin = lp.rightMargin = size;
            bar.addView(titleView, lp);
        }
        return bar;
    }

    /**
     * This reads the bar field, so bar() must assign it first. Each button starts GONE until a
     * setter shows it.
     */
    private ImageView button(int size, int rule) {
        ImageView button = new ImageView(this);
        // At density 2 the size is 96 pixels and the padding is 24, which leaves a 48-pixel area
        // for the icon.
        int pad = size / 4;
        button.setPadding(pad, pad, pad, pad);
        button.setScaleType(ImageView.ScaleType.FIT_CENTER);
        button.setVisibility(View.GONE);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(size, size);
        lp.addRule(rule);
        bar.addView(button, lp);
        return button;
    }
}
