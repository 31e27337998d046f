package com.cylarix.frameworks.app;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cylarix.frameworks.R;

/**
 * A fragment around a ViewPager (id viewpager; a bare pager unless a subclass inflates a layout
 * holding one). The adapter may be set before the view exists; it is applied when it does.
 */
public class ViewPagerFragment extends BaseFragment {
    private PagerAdapter pagerAdapter;
    private ViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewPager pager = new ViewPager(getActivity());
        pager.setId(R.id.viewpager);
        return pager;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        if (pagerAdapter != null) {
            viewPager.setAdapter(pagerAdapter);
        }
    }

    @Override
    public void onDestroyView() {
        viewPager = null;
        super.onDestroyView();
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setPagerAdapter(PagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
        if (viewPager != null) {
            viewPager.setAdapter(pagerAdapter);
        }
    }
}
