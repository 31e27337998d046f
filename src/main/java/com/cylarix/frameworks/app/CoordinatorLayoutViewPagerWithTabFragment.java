/*
 * Fragment that inflates a layout holding a tab strip and binds the strip to the base fragment's
 * view pager once the view exists; the strip is looked up lazily and cached until the view is
 * destroyed.
 */
package com.cylarix.frameworks.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;
import com.cylarix.frameworks.R;

public class CoordinatorLayoutViewPagerWithTabFragment extends ViewPagerFragment {
    private PagerSlidingTabStrip mTabLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.include_list_viewpager, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after super so the base fragment's own view setup is done before binding.
        getTabLayout().setViewPager(getViewPager());
    }

    public PagerSlidingTabStrip getTabLayout() {
        if (mTabLayout == null){
            mTabLayout = ButterKnife.findById(getView(), R.id.tabs);
        }
        return mTabLayout;
    }

    @Override
    public void onDestroyView() {
        mTabLayout = null;
        super.onDestroyView();
    }
}
