/*
 * Runs the app under Robolectric from a main method. It starts the stub server on a free port,
 * points the server setting at it, and runs the Show test through JUnit. Show builds MainActivity,
 * lets the main looper settle, and prints the visible text of the screen. If the screen started
 * the login screen, that one is built and printed too. Failure traces are printed, and the exit
 * status is 0 only when the run succeeded.
 */
package com.quatenex.doctor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.StubServer;

import com.cylarix.frameworks.dagger.WaspModule;
import com.quatenex.doctor.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app on Robolectric (README, Start): the stand-in server, DDApplication, MainActivity; prints the screen. */
public class Launcher {
    public static void main(String[] args) throws Exception {
        // Port 0 lets the system choose a free port, and url() reports the address in use.
        StubServer server = StubServer.start(0);
        // Set before JUnit runs Show, so the app built in the test reads this server's address.
        System.setProperty(WaspModule.SERVER_SETTING, server.url());
        System.out.println("Server: " + server.url());
        Result result = JUnitCore.runClasses(Show.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // The exit status reports whether the test run succeeded.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Runs the main looper until it stays idle for 300 ms: the replies to the screen's requests come in meanwhile. */
    static void settle() throws InterruptedException {
        // quiet is a deadline. Whenever the looper has pending work, that work is run and the
        // deadline moves 300 ms ahead, so the loop ends only after 300 ms with nothing to run. For
        // example, work at 0 ms and again at 200 ms ends the wait at 500 ms.
        for (long quiet = System.currentTimeMillis() + 300; System.currentTimeMillis() < quiet; Thread.sleep(5)) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                quiet = System.currentTimeMillis() + 300;
            }
        }
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Show {
        @Test public void launch() throws InterruptedException {
            System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
            // The app is not signed in here, so MainActivity may start the login screen during
            // settle.
            Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            settle();
            System.out.println(activity.getClass().getName() + ": " + activity.getTitle());
            print(activity.getWindow().getDecorView());
            // Nobody is signed in: the first account-bound request opened the login screen.
            Intent login = shadowOf(activity).getNextStartedActivity();
            // Null when the main screen started no other activity.
            if (login != null) {
                Activity screen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
                System.out.println(screen.getClass().getName() + ": " + screen.getTitle());
                print(screen.getWindow().getDecorView());
            }
        }

        private static void print(View view) {
            // A view that is not visible is skipped along with its whole subtree.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            // Only text views with non-empty text are printed, indented two spaces.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("  " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
