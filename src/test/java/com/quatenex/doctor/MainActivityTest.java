package com.quatenex.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TabWidget;
import android.widget.TextView;

import com.cylarix.frameworks.R;
import com.cylarix.frameworks.app.BottomTabsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher screen shows its four tabs along the bottom; a tap on one shows its screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static {
        Backend.start();
    }

    @Test public void showsFourTabs() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TabWidget tabs = (TabWidget) main.findViewById(android.R.id.tabs);
        String[] labels = {"接诊", "个人中心", "信息", "播报"};
        assertEquals(labels.length, tabs.getTabCount());
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], ((TextView) tabs.getChildTabViewAt(i).findViewById(android.R.id.title)).getText());
        }
        assertTrue(tabs.getChildTabViewAt(1).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        BottomTabsFragment shown = (BottomTabsFragment) main.getFragment();
        assertTrue(shown.getChildFragmentManager().findFragmentById(R.id.realtabcontent) instanceof UserProfileFragment);
        Launcher.settle();
    }
}
