package com.cylarix.frameworks.app;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * A list that refreshes on a pull down (and once when its view is ready). The adapter and the
 * empty text may be set before the view exists; the adapter goes to the list after
 * onViewCreated, so subclasses may add header views there first.
 */
public class PullToRefreshListFragment extends BaseFragment {
    private PullToRefreshListView pullToRefreshListView;
    private TextView emptyView;
    private ListAdapter listAdapter;
    private CharSequence emptyText;
    private boolean listShown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        pullToRefreshListView = new PullToRefreshListView(getActivity());
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                PullToRefreshListFragment.this.onPullDownToRefresh(refreshView);
            }
        });
        emptyView = new TextView(getActivity());
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setText(emptyText);
        pullToRefreshListView.setEmptyView(emptyView);
        getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                if (item != null) {
                    onListItemClick(item);
                }
            }
        });
        return pullToRefreshListView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listShown = getListView() != null;
        if (listShown) {
            getListView().setAdapter(listAdapter);
        }
        autoRefresh();
    }

    @Override
    public void onDestroyView() {
        listShown = false;
        pullToRefreshListView = null;
        emptyView = null;
        super.onDestroyView();
    }

    public PullToRefreshListView getPullToRefreshListView() {
        return pullToRefreshListView;
    }

    public ListView getListView() {
        return pullToRefreshListView == null ? null : pullToRefreshListView.getRefreshableView();
    }

    public void setListAdapter(ListAdapter adapter) {
        listAdapter = adapter;
        if (listShown) {
            getListView().setAdapter(adapter);
        }
    }

    public ListAdapter getListAdapter() {
        return listAdapter;
    }

    public void setEmptyText(CharSequence text) {
        emptyText = text;
        if (emptyView != null) {
            emptyView.setText(text);
        }
    }

    /** Called with the clicked row's item (header and footer rows without data are skipped). */
    public void onListItemClick(Object item) {
    }

    /** The item of the checked row (choice modes), or null when none is checked. */
    public Object getCheckedItem() {
        ListView listView = getListView();
        int position = listView == null ? ListView.INVALID_POSITION : listView.getCheckedItemPosition();
        return position == ListView.INVALID_POSITION ? null : listView.getItemAtPosition(position);
    }

    /** Starts a refresh that reaches onPullDownToRefresh. */
    protected void autoRefresh() {
        if (pullToRefreshListView != null) {
            pullToRefreshListView.setRefreshing();
        }
    }

    /** Fetches new data; by default there is none, so the refresh just ends. */
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        refreshView.onRefreshComplete();
    }
}
