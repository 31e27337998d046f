/*
 * Builds the main bottom tab bar with four tabs in the order they are added: clinic navigation,
 * the user profile, and two WebViewFragment tabs. Each web tab gets its own Bundle whose "url"
 * entry picks the page, and FragmentTabHost passes that Bundle as the fragment's arguments. Once
 * the base view exists, onViewCreated restyles the tab widget.
 */
package com.quatenex.doctor;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTabHost;
import android.view.View;

import com.cylarix.frameworks.app.BottomTabsFragment;
import com.cylarix.frameworks.app.WebViewFragment;

public class MainFragment extends BottomTabsFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
    }

    @Override
    protected void addTab(FragmentTabHost tabHost) {
        tabHost.addTab(tabHost.newTabSpec("咚咚医生").setIndicator("接诊", getDrawable(R.drawable.tab_clinic)), ClinicNavigationFragment.class, null);
        tabHost.addTab(tabHost.newTabSpec("个人中心").setIndicator("个人中心", getDrawable(R.drawable.tab_account)), UserProfileFragment.class, null);
        // The Bundle capacity is only a sizing hint; "url" is the one key each web tab relies on.
        Bundle message = new Bundle(1);
        message.putString("url","http://app.example/Jpush");
        tabHost.addTab(tabHost.newTabSpec("信息").setIndicator("信息", getDrawable(R.drawable.tab_message)), WebViewFragment.class, message);
        Bundle news = new Bundle(2);
        news.putString("url","http://app.example/news/");
        tabHost.addTab(tabHost.newTabSpec("播报").setIndicator("播报", getDrawable(R.drawable.tab_news)), WebViewFragment.class, news);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Comes after super.onViewCreated so the base class's view setup runs first; strip and
        // dividers are removed so the background drawable alone marks the bar.
        getTabHost().getTabWidget().setStripEnabled(false);
        getTabHost().getTabWidget().setDividerDrawable(null);
        getTabHost().getTabWidget().setBackgroundResource(R.drawable.tab_widget_background);
    }

    @Override
    public int getTabLayoutId() {
        return R.layout.tab_indicator;
    }


}
