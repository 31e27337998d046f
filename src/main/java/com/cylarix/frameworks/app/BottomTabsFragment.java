/*
 * onCreateView builds the whole tab host in code, calls setup with the child fragment manager, and
 * only then hands the host to addTab. Tab fragments therefore belong to this fragment and are
 * drawn in realtabcontent above the strip. The tabHost field lives only between onCreateView and
 * onDestroyView. When getTabLayoutId is not 0, the host gets a TabContext, and its TabInflater
 * swaps in the custom layout for anything inflated into a TabWidget.
 */
package com.cylarix.frameworks.app;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabWidget;

import com.cylarix.frameworks.R;

/**
 * Tabs along the bottom, each showing a child fragment above them. Subclasses add their tabs to
 * the set-up host in addTab. When getTabLayoutId() names a layout (holding android:id/title and
 * android:id/icon), each label-and-icon indicator is inflated from it instead of the platform's.
 */
public abstract class BottomTabsFragment extends BaseFragment {
    /**
     * Null whenever no view exists, so getTabHost returns null before onCreateView and after
     * onDestroyView.
     */
    private FragmentTabHost tabHost;

    /**
     * Runs again each time the view is recreated, always on a freshly set-up host.
     */
    protected abstract void addTab(FragmentTabHost tabHost);

    /** Layout of each tab's indicator; 0 for the platform's. */
    public int getTabLayoutId() {
        return 0;
    }

    public FragmentTabHost getTabHost() {
        return tabHost;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getActivity();
        int tabLayoutId = getTabLayoutId();
        // The host's context supplies the inflater that builds the tab indicators, so only the
        // host gets the TabContext; the frames and TabWidget below use the plain activity context.
        tabHost = new FragmentTabHost(tabLayoutId == 0 ? context : new TabContext(context, tabLayoutId)) {
            // Looked up by id: Robolectric's TabHost finds it only through an activity context.
            @Override
            public TabWidget getTabWidget() {
                return (TabWidget) findViewById(android.R.id.tabs);
            }
        };
        // TabHost finds its children by these platform ids (tabs, tabcontent), so the ids must
        // match.
        tabHost.setId(android.R.id.tabhost);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        FrameLayout content = new FrameLayout(context);
        content.setId(R.id.realtabcontent);
        // Height 0 with weight 1 gives the content frame all the height the tab strip leaves.
        column.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        FrameLayout tabContent = new FrameLayout(context);
        tabContent.setId(android.R.id.tabcontent);
        // TabHost requires an android:id/tabcontent child, but FragmentTabHost shows fragments in
        // realtabcontent, so this frame is kept at size 0.
        column.addView(tabContent, new LinearLayout.LayoutParams(0, 0));
        TabWidget tabs = new TabWidget(context);
        tabs.setId(android.R.id.tabs);
        column.addView(tabs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        tabHost.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // setup must come before addTab, because FragmentTabHost needs the fragment manager and
        // container id to attach tab fragments.
        tabHost.setup(context, getChildFragmentManager(), R.id.realtabcontent);
        addTab(tabHost);
        return tabHost;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so the detached host is not kept reachable through this fragment.
        tabHost = null;
        super.onDestroyView();
    }

    /** Hands the tab host an inflater that swaps the indicator layout it inflates into the TabWidget. */
    private static class TabContext extends ContextWrapper {
        private final LayoutInflater inflater;

        TabContext(Context base, int tabLayoutId) {
            super(base);
            // The inflater is given this wrapper as its context, so the views it inflates also see
            // the TabContext.
            inflater = new TabInflater(LayoutInflater.from(base), this, tabLayoutId);
        }

        @Override
        public Object getSystemService(String name) {
            // Only the layout inflater is swapped; every other service comes from the base
            // context.
            return LAYOUT_INFLATER_SERVICE.equals(name) ? inflater : super.getSystemService(name);
        }
    }

    private static class TabInflater extends LayoutInflater {
        private final int tabLayoutId;

        TabInflater(LayoutInflater original, Context context, int tabLayoutId) {
            super(original, context);
            this.tabLayoutId = tabLayoutId;
        }

        @Override
        public View inflate(int resource, ViewGroup root, boolean attachToRoot) {
            // A TabWidget root means the host is inflating a tab indicator, so whatever layout it
            // asks for is replaced by tabLayoutId; any other inflation keeps its own resource.
            return super.inflate(root instanceof TabWidget ? tabLayoutId : resource, root, attachToRoot);
        }

        @Override
        protected View onCreateView(String name, AttributeSet attrs) throws ClassNotFoundException {
            try {
                // Bare tag names such as TextView or ImageView are tried as android.widget classes
                // first; anything else falls back to the base lookup under android.view.
                return createView(name, "android.widget.", attrs);
            } catch (ClassNotFoundException e) {
                return super.onCreateView(name, attrs);
            }
        }

        @Override
        public LayoutInflater cloneInContext(Context newContext) {
            // Clones keep the swap, so inflation through an inflater cloned for another context
            // still replaces the indicator layouts.
            return new TabInflater(this, newContext, tabLayoutId);
        }
    }
}
