/**
 * Stand-in for UltimateRecyclerView: a FrameLayout holding a SwipeRefreshLayout around a
 * RecyclerView. The RecyclerView carries the app's id "ultimate_list" when that resource exists.
 */
package com.marshalchen.ultimaterecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

public class UltimateRecyclerView extends FrameLayout {
    private final SwipeRefreshLayout swipeRefreshLayout;

    public UltimateRecyclerView(Context context) {
        super(context);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        swipeRefreshLayout.setEnabled(false);
        RecyclerView recyclerView = new RecyclerView(context);
        int id = getResources().getIdentifier("ultimate_list", "id", context.getPackageName());
        if (id != 0) {
            recyclerView.setId(id);
        }
        swipeRefreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Enables the swipe gesture and reports it to the listener. */
    public void setDefaultOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setOnRefreshListener(listener);
    }
}
