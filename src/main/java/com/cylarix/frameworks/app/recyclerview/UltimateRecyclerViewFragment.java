/*
 * Abstract list fragment whose root view is an UltimateRecyclerView built in code rather than
 * inflated; after creation it registers itself as that view's refresh listener, so each subclass
 * supplies onRefresh.
 */
package com.cylarix.frameworks.app.recyclerview;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.cylarix.frameworks.R;

public abstract class UltimateRecyclerViewFragment extends RecyclerViewFragment implements SwipeRefreshLayout.OnRefreshListener {
    private UltimateRecyclerView mUltimateRecyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the activity as context; the field stays null until this runs, so
        // getUltimateRecyclerView returns null before then.
        mUltimateRecyclerView = new UltimateRecyclerView(getActivity());

        return mUltimateRecyclerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUltimateRecyclerView.setDefaultOnRefreshListener(this);
    }

    @Override
    public int getRecyclerId() {
        return R.id.ultimate_list;
    }

    public UltimateRecyclerView getUltimateRecyclerView(){
        return mUltimateRecyclerView;
    }
}
