package com.cylarix.frameworks.app;

/**
 * The framework's default pager with tabs: a PagerSlidingTabStrip above the pager, showing the
 * adapter's page titles.
 */
public class ViewPagerWithTabFragment extends ViewPagerWithPagerSlidingTabStripFragment {
}
