/*
 * Keeps a checked flag, adds it to the drawable state, and pushes it down the view tree:
 * setChecked refreshes drawables only on a change, but it walks the children on every call.
 */
package com.cylarix.frameworks.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.RelativeLayout;

/**
 * A list row that can be checked (choice-mode lists check it): it shows the checked state to
 * its drawables and checks its Checkable children (e.g. a RadioButton) along with itself.
 */
public class CheckableRelativeLayout extends RelativeLayout implements Checkable {
    /**
     * Added to the drawable state while checked, so selectors with state_checked match.
     */
    private static final int[] CHECKED_STATE = {android.R.attr.state_checked};

    private boolean checked;

    public CheckableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
        // Runs even when the flag is unchanged, so children that differ are brought back in line.
        check(this, checked);
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot so mergeDrawableStates has room for state_checked.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        return checked ? mergeDrawableStates(state, CHECKED_STATE) : state;
    }

    private static void check(ViewGroup group, boolean checked) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // A Checkable child's own children are not visited.
            if (child instanceof Checkable) {
                ((Checkable) child).setChecked(checked);
            } else if (child instanceof ViewGroup) {
                check((ViewGroup) child, checked);
            }
        }
    }
}
