/*
 * Connects CollectListActivity's fields to the views in its layout and sends taps on the search
 * text to the activity's no-argument onClick, then undoes both in unbind. The constructor needs
 * the inflated layout as source and runs on the UI thread. Each lookup throws if its id is missing
 * or the view is of another class. unbind may run once: it nulls the fields, detaches the listener
 * and drops target, so a second call throws.
 */
package com.quatenex.doctor.ui.findinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import com.quatenex.doctor.R;

public class CollectListActivity_ViewBinding<T extends CollectListActivity> implements Unbinder {
    protected T target;

    private View viewTvSearch;

    @UiThread
    public CollectListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mActivitySearchInfo = Utils.findRequiredViewAsType(source, R.id.activity_search_info, "field 'mActivitySearchInfo'", LinearLayout.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        // The view is fetched once as a plain View so the same object can be cast into mTvSearch
        // and also kept in viewTvSearch, where unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
        target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
        viewTvSearch = view;
        // The debouncing listener drops a click that arrives before the main thread has handled
        // the previous one, so a quick double tap starts one search.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", ListView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout1, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mActivitySearchInfo = null;
        target.mEtSearch = null;
        target.mTvSearch = null;
        target.mListview = null;
        target.mRefreshLayout = null;

        // Removing the listener releases the anonymous class's hold on target, so the search view
        // no longer keeps the activity reachable.
        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;

        this.target = null;
    }
}
