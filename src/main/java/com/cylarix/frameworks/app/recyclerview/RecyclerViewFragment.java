package com.cylarix.frameworks.app.recyclerview;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cylarix.frameworks.app.BaseFragment;

/**
 * A fragment whose view holds a RecyclerView with the id getRecyclerId(); a vertical list
 * layout is set when the subclass sets none.
 */
public abstract class RecyclerViewFragment extends BaseFragment {
    public abstract int getRecyclerId();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView != null && recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
    }

    public RecyclerView getRecyclerView() {
        return getView() == null ? null : (RecyclerView) getView().findViewById(getRecyclerId());
    }
}
