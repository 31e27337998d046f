package com.quatenex.doctor.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quatenex.doctor.Backend;
import com.quatenex.doctor.R;
import com.quatenex.doctor.ui.register.RegisterActivity;

import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;

/** Steps the new-generation job tests share: sign in, open screens by intent, type, click, settle replies. */
public final class JobScreens {
    private static final AtomicInteger running = new AtomicInteger();

    private JobScreens() {
    }

    /** Signs the seeded doctor 1 in through the one login screen; counts background work for settle(). */
    public static void signIn() {
        signIn("13800000000", "123456");
    }

    /** Signs a doctor in through the login screen as a user does, and waits for user.dat. */
    public static void signIn(String phone, String password) {
        RxJavaHooks.setOnScheduleAction(action -> {
            running.incrementAndGet();
            return () -> {
                try {
                    action.call();
                } finally {
                    running.decrementAndGet();
                }
            };
        });
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.phone, phone);
        type(login, R.id.password, password);
        click(login, R.id.login);
        Backend.waitFor(login::isFinishing);
        settle();
    }

    /** Fills in and sends the other generation's registration form; returns the screen. */
    public static RegisterActivity register(String phone, String password, String repeat) {
        RegisterActivity screen = open(RegisterActivity.class);
        type(screen, R.id.regiter_phone, phone);
        click(screen, R.id.regiter_getcode);
        type(screen, R.id.regiter_code, Backend.start().newSmsCode(phone));
        type(screen, R.id.regiter_password, password);
        type(screen, R.id.regiter_password_repeat, repeat);
        click(screen, R.id.bt_login_login);
        return screen;
    }

    /** The backend's live row of a table whose key reads as value, or null. */
    public static JsonObject row(String table, String key, String value) {
        for (JsonElement e : Backend.start().newState().getAsJsonArray(table)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    public static String field(String table, String id, String key) {
        return row(table, "id", id).get(key).getAsString();
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    public static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Opens the screen that from started last, checking that it is screen. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /** Clicks view id, which must start a screen for result with requestCode; returns its intent. */
    public static Intent ask(Activity from, int id, int requestCode) {
        click(from, id);
        IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        return started.intent;
    }

    /** Hands from the result a started screen returned for request. */
    public static void answer(Activity from, Intent request, int resultCode, Intent data) {
        shadowOf(from).receiveResult(request, resultCode, data);
        settle();
    }

    /** Hands a finished screen's result back to from. */
    public static void answer(Activity from, Intent request, Activity done) {
        answer(from, request, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    public static View item(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    public static void tap(ListView list, int position) {
        list.performItemClick(item(list, position), position, position);
        settle();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Runs the main looper until no request is under way and every reply has been handed on. */
    public static void settle() {
        do {
            Backend.waitFor(() -> running.get() <= 0);
            shadowOf(Looper.getMainLooper()).idle();
        } while (running.get() > 0);
    }
}
