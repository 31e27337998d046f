/*
 * Starts MainActivity with no account and follows it to the login screen. It signs in through the
 * login form, then waits until questions are stored locally. Finally it checks the four bottom tab
 * labels in order, and that selecting the second tab shows UserProfileFragment inside the tab
 * container.
 */
package com.quatenex.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TabWidget;
import android.widget.TextView;

import com.cylarix.frameworks.R;
import com.cylarix.frameworks.app.BottomTabsFragment;
import com.quatenex.doctor.model.Question;
import com.quatenex.doctor.ui.LoginActivity;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Select;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher screen shows its four tabs; with nobody signed in it asks for the login, then loads the doctor's data. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @BeforeClass public static void start() {
        Backend.start();
    }

    @Test public void startAsksForLoginThenShowsTheDoctorsTabs() throws InterruptedException {
        // Empties the question table, so the wait below passes only on questions loaded after this
        // login.
        new Delete().from(Question.class).where().query();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent[] asked = new Intent[1];
        // The main screen asks for login on its own. The intent is polled for while the main
        // looper runs.
        Backend.waitFor(() -> (asked[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), asked[0].getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, asked[0]).setup().get();
        ((TextView) login.findViewById(com.quatenex.doctor.R.id.phone)).setText("13800000000");
        ((TextView) login.findViewById(com.quatenex.doctor.R.id.password)).setText("123456");
        login.findViewById(com.quatenex.doctor.R.id.login).performClick();
        // Stored questions show that the login finished and the doctor's data was loaded.
        Backend.waitFor(() -> new Select().from(Question.class).where().hasData());
        // Login finishes its screen after a successful sign-in.
        assertTrue(login.isFinishing());

        TabWidget tabs = (TabWidget) main.findViewById(android.R.id.tabs);
        String[] labels = {"接诊", "个人中心", "信息", "播报"};
        assertEquals(labels.length, tabs.getTabCount());
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], ((TextView) tabs.getChildTabViewAt(i).findViewById(android.R.id.title)).getText());
        }
        // Index 1 is the second label in the list above.
        assertTrue(tabs.getChildTabViewAt(1).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        BottomTabsFragment shown = (BottomTabsFragment) main.getFragment();
        assertTrue(shown.getChildFragmentManager().findFragmentById(R.id.realtabcontent) instanceof UserProfileFragment);
        // Lets pending looper work drain until it has been quiet for 300 ms before the test ends.
        Launcher.settle();
    }
}
