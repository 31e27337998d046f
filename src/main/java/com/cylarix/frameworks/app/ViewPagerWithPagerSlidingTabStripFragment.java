/*
 * Fragment that inflates a view pager layout with a tab strip, binds the strip to the pager after
 * creation, and caches the strip per view.
 */
package com.cylarix.frameworks.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;
import com.cylarix.frameworks.R;

public class ViewPagerWithPagerSlidingTabStripFragment extends ViewPagerFragment {
    private PagerSlidingTabStrip mPagerSlidingTabStrip;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.viewpager_pagerslidingtabstrip_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getTabLayout().setViewPager(getViewPager());
    }

    /**
     * Searches getView(), so it only finds the strip after onCreateView has returned the inflated
     * layout.
     */
    public PagerSlidingTabStrip getTabLayout() {
        if (mPagerSlidingTabStrip == null) {
            mPagerSlidingTabStrip = ButterKnife.findById(getView(), R.id.tabs);
        }
        return mPagerSlidingTabStrip;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so a recreated view triggers a fresh lookup instead of reusing the
        // old strip.
        mPagerSlidingTabStrip = null;
        super.onDestroyView();
    }
}
