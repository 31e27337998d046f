package com.quatenex.doctor.clinic;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cylarix.frameworks.app.PullToRefreshListFragment;
import com.cylarix.frameworks.app.SingleFragmentActivity;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quatenex.doctor.Backend;
import com.quatenex.doctor.DDApplication;
import com.quatenex.doctor.DDCallback;
import com.quatenex.doctor.account.AccountService;
import com.quatenex.doctor.model.Doctor;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

/** Shared setup of the clinic and money jobs' tests: a doctor signed in, screens, rows. */
public final class Jobs {
    public static String token;

    public static void signIn() throws Exception {
        signIn("13800000000", "123456");
    }

    /** Signs a doctor in as the login screen leaves it: the account holds the token, chat signed in. */
    public static void signIn(String phone, String password) throws Exception {
        DDApplication app = (DDApplication) RuntimeEnvironment.getApplication();
        shadowOf(app).checkActivities(true);
        Field field = DDApplication.class.getDeclaredField("accountService");
        field.setAccessible(true);
        JsonObject form = new JsonObject();
        form.addProperty("phone", phone);
        form.addProperty("password", password);
        Doctor[] doctor = new Doctor[1];
        ((AccountService) field.get(app)).login(form, new DDCallback<Doctor>() {
            @Override public void onDataSuccess(Doctor d) {
                doctor[0] = d;
            }
        });
        Backend.waitFor(() -> doctor[0] != null);
        token = doctor[0].getToken();
        AccountManager.get(app).addAccountExplicitly(new Account(phone, "com.quatenex.doctor"), token, null);
        EMChatManager.getInstance().login(doctor[0].getHxid(), doctor[0].getHxpass(), new EMCallBack() {
            @Override public void onSuccess() {
            }

            @Override public void onError(int code, String message) {
            }

            @Override public void onProgress(int progress, String status) {
            }
        });
    }

    /** The data of a GET on the stand-in backend as the signed-in doctor. */
    public static JsonElement get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.start().url() + path).openConnection();
        c.setRequestProperty("token", token);
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), "UTF-8")) {
            return new JsonParser().parse(in).getAsJsonObject().get("data");
        }
    }

    /** The data of a POST of a JSON body on the stand-in backend as the signed-in doctor. */
    public static JsonElement post(String path, JsonObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.start().url() + path).openConnection();
        c.setRequestProperty("token", token);
        c.setRequestProperty("Content-Type", "application/json");
        c.setDoOutput(true);
        c.getOutputStream().write(body.toString().getBytes("UTF-8"));
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), "UTF-8")) {
            return new JsonParser().parse(in).getAsJsonObject().get("data");
        }
    }

    /** Picks the options menu item with this title, as a tap on the action bar would. */
    public static void clickMenu(Activity activity, String title) {
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        for (int i = 0; i < menu.size(); i++) {
            if (title.equals(String.valueOf(menu.getItem(i).getTitle()))) {
                activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.getItem(i));
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    /** Starts the intent's activity (as the system would) and runs the main looper. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    public static PullToRefreshListFragment listOf(Activity activity) {
        return (PullToRefreshListFragment) ((SingleFragmentActivity) activity).getFragment();
    }

    /** The next activity started by the app, or null. */
    public static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The position of the first row whose item matches, waiting for it to come in. */
    public static <T> int waitForRow(ListView list, Class<T> type, Predicate<T> match) {
        int[] at = {-1};
        Backend.waitFor(() -> {
            for (int i = 0; i < list.getCount(); i++) {
                Object item = list.getItemAtPosition(i);
                if (type.isInstance(item) && match.test(type.cast(item))) {
                    at[0] = i;
                    return true;
                }
            }
            return false;
        });
        return at[0];
    }

    /** Clicks the row as a tap would. */
    public static void click(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** All text a view shows, its children's joined by "|". */
    public static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(text(((ViewGroup) view).getChildAt(i))).append('|');
            }
        }
        return text.toString();
    }
}
