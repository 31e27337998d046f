package com.cylarix.frameworks.app;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

/**
 * Puts the subclass's own view (from its onCreateView) into a PullToRefreshScrollView, which
 * takes the view's place in the container; getView() stays the subclass's view. Refreshes on a
 * pull down and once when the view is ready.
 */
public class PullToRefreshScrollFragment extends BaseFragment {
    private PullToRefreshScrollView pullToRefreshScrollView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pullToRefreshScrollView = new PullToRefreshScrollView(getActivity());
        pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                PullToRefreshScrollFragment.this.onPullDownToRefresh(refreshView);
            }
        });
        ViewGroup parent = (ViewGroup) view.getParent();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int index = parent == null ? -1 : parent.indexOfChild(view);
        if (parent != null) {
            parent.removeView(view);
        }
        pullToRefreshScrollView.getRefreshableView().addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (parent != null) {
            parent.addView(pullToRefreshScrollView, index, params);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        autoRefresh();
    }

    @Override
    public void onDestroyView() {
        // The container removes only getView(), so the wrapper leaves it here.
        if (pullToRefreshScrollView != null && pullToRefreshScrollView.getParent() != null) {
            ((ViewGroup) pullToRefreshScrollView.getParent()).removeView(pullToRefreshScrollView);
        }
        pullToRefreshScrollView = null;
        super.onDestroyView();
    }

    public PullToRefreshScrollView getPullToRefreshScrollView() {
        return pullToRefreshScrollView;
    }

    /** Starts a refresh that reaches onPullDownToRefresh. */
    protected void autoRefresh() {
        if (pullToRefreshScrollView != null) {
            pullToRefreshScrollView.setRefreshing();
        }
    }

    /** Fetches new data; by default there is none, so the refresh just ends. */
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        refreshView.onRefreshComplete();
    }
}
