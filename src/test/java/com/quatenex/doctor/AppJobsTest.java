/*
 * Exercises app-level jobs against the stub server: logging out from settings, sending the device
 * position while a screen is open, reacting to a chat connection conflict, and the profile screen
 * meeting a rejected token. Before each test an account is added whose stored token is the string
 * stale. Each test then opens a fragment in SingleFragmentActivity and uses next() to poll for the
 * activity that screen starts, running the main looper while it waits.
 */
package com.quatenex.doctor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import backend.StubServer;

import cn.zy.framework.util.Serialize;

import com.easemob.EMConnectionListener;
import com.easemob.EMError;
import com.easemob.chat.EMChatManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.quatenex.doctor.account.UserInfoActivity;
import com.quatenex.doctor.account.UserInfoFragment;
import com.quatenex.doctor.model.Doctor;
import com.quatenex.doctor.ui.JobScreens;
import com.quatenex.doctor.ui.LoginActivity;
import com.quatenex.doctor.utils.Utils;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.umeng.message.UmengRegistrar;
import com.cylarix.frameworks.accounts.AccountUtils;
import com.cylarix.frameworks.app.SingleFragmentActivity;

import java.io.ObjectInputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The application's own jobs: settings logout, the foreground position report, relogin and 401. */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {
    /**
     * Set anew by signIn before every test.
     */
    private Application app;

    @BeforeClass public static void start() {
        Backend.start();
    }

    @Before public void signIn() {
        app = RuntimeEnvironment.getApplication();
        // Same account type as the tests in the account package. The stored password is the token,
        // so these tests start with a token the server doesn't know.
        AccountManager.get(app).addAccountExplicitly(new Account("13800000000", "com.quatenex.doctor"), "stale", null);
    }

    private SingleFragmentActivity open(Class<? extends android.support.v4.app.Fragment> fragment) {
        // setup() takes the activity through its whole start-up, so the fragment's views exist and
        // its first requests are sent.
        return Robolectric.buildActivity(SingleFragmentActivity.class, SingleFragmentActivity.intent(app, fragment, null)).setup().get();
    }

    /**
     * Polls through Backend.waitFor until the activity has started another one. The one-element
     * array carries the intent out of the lambda, which cannot assign a local variable.
     */
    private static Intent next(SingleFragmentActivity a) {
        Intent[] next = new Intent[1];
        Backend.waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test public void settingsLogout() throws Exception {
        JobScreens.signIn();
        // A saved Doctor row lets the test see that logout empties the table.
        new Gson().fromJson("{\"id\":7}", Doctor.class).save();
        assertTrue(new Select().from(Doctor.class).where().hasData());
        SingleFragmentActivity a = open(SettingsFragment.class);
        a.findViewById(R.id.settings_logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The negative button cancels the logout, so the account must still exist afterwards.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertNotNull(AccountUtils.getAccount(app));
        a.findViewById(R.id.settings_logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the logout leads to the login screen and clears the account, both chat users,
        // the doctor table, the token and the cached user.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), next(a).getComponent().getClassName());
        assertNull(AccountUtils.getAccount(app));
        assertNull(EMChatManager.getInstance().getCurrentUser());
        assertEquals("退出登录成功!", ShadowToast.getTextOfLatestToast());
        assertFalse(new Select().from(Doctor.class).where().hasData());
        assertEquals("", Utils.getToken());
        // The cached user file is still readable but holds null.
        try (ObjectInputStream in = Serialize.deserialize(app, "user.dat")) {
            assertNull(in.readObject());
        }
        assertNull(EMClient.getInstance().getCurrentUser());
    }

    @Test public void foregroundReportsPosition() throws Exception {
        // The same pair, 39.9 and 116.4, is expected in the position the server stores.
        System.setProperty("location.latitude", "39.9");
        System.setProperty("location.longitude", "116.4");
        open(SettingsFragment.class);
        // Reads the server's private oldApi object and its positions map by reflection. The map is
        // keyed by the push registration id of this device.
        Field api = StubServer.class.getDeclaredField("oldApi");
        api.setAccessible(true);
        Object oldApi = api.get(Backend.start());
        Field field = oldApi.getClass().getDeclaredField("positions");
        field.setAccessible(true);
        String device = UmengRegistrar.getRegistrationId(app);
        Backend.waitFor(() -> {
            // Reads the map while holding the server object's monitor, and polls until this
            // device's entry has both coordinates.
            synchronized (Backend.start()) {
                JsonObject p = ((Map<String, JsonObject>) field.get(oldApi)).get(device);
                return p != null && p.get("latitude").getAsDouble() == 39.9 && p.get("longitude").getAsDouble() == 116.4;
            }
        });
    }

    @Test public void chatConflictAsksForLogin() throws Exception {
        SingleFragmentActivity a = open(SettingsFragment.class);
        Field field = EMChatManager.class.getDeclaredField("connectionListeners");
        field.setAccessible(true);
        List<EMConnectionListener> listeners = (List<EMConnectionListener>) field.get(EMChatManager.getInstance());
        // The conflict is fired on a separate thread, and next() keeps the main looper running
        // while the listeners react.
        Thread chat = new Thread(() -> listeners.forEach(l -> l.onDisconnected(EMError.CONNECTION_CONFLICT)));
        chat.start();
        Intent login = next(a);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertNull(AccountUtils.getAccount(app));
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("请重新登录!"));
        // Builds the login screen from the intent the conflict started, then finishes it.
        Robolectric.buildActivity(LoginActivity.class, login).setup().get().finish();
        // Waits for the listener thread to end so it does not outlive the test.
        chat.join();
    }

    @Test public void staleTokenOpensEditableProfile() {
        // The profile request fails on the stale token, so the screen opens the editable user info
        // screen and a toast asks for login.
        SingleFragmentActivity a = open(UserProfileFragment.class);
        Intent next = next(a);
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(UserInfoFragment.class.getName(), next.getStringExtra(SingleFragmentActivity.EXTRA_FRAGMENT));
        assertTrue(next.getBooleanExtra(UserInfoFragment.EXTRA_EDITABLE, false));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }
}
