/*
 * Runs the account flows against the stub server: login, registration with an SMS code, password
 * reset from the forgot path and from settings, profile show and edit, and avatar upload. Some
 * helpers drive screens: they type text, click and then run the looper, or submit through the
 * first options menu item. Others call the app's injected account services directly. call() turns
 * a service callback into a blocking result by polling with Backend.waitFor. signUp chains sendMsg
 * and register, using the code the server recorded, and then adds the account with the returned
 * token. Each registering test uses its own phone number.
 */
package com.quatenex.doctor.account;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.Window;
import android.widget.TextView;

import cn.zy.framework.util.Serialize;

import com.android.volley.Request;
import com.easemob.chat.EMChatManager;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.orhanobut.wasp.CallBack;
import com.orhanobut.wasp.WaspError;
import com.quatenex.doctor.Backend;
import com.quatenex.doctor.DDApplication;
import com.quatenex.doctor.NetworkResponse;
import com.quatenex.doctor.R;
import com.quatenex.doctor.SettingsFragment;
import com.quatenex.doctor.bean.User;
import com.quatenex.doctor.model.Doctor;
import com.quatenex.doctor.ui.LoginActivity;
import com.quatenex.doctor.utils.Utils;
import com.cylarix.frameworks.app.SingleFragmentActivity;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The account jobs through the login and profile screens against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * The account type the app's accounts are stored under. AppJobsTest uses the same value.
     */
    static final String TYPE = "com.quatenex.doctor";

    @BeforeClass public static void start() {
        Backend.start();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Runs the main looper after the click, so work the click posted runs before the test reads
     * the screen.
     */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Account account() {
        // Returns the first account of the app's type, or null when there is none.
        Account[] all = AccountManager.get(app()).getAccountsByType(TYPE);
        return all.length == 0 ? null : all[0];
    }

    static String token() {
        // The token is stored as the account's password.
        return AccountManager.get(app()).getPassword(account());
    }

    static DDAccountBaseFragment services() {
        // The bare fragment is never attached. It only serves as an injection target, so its
        // service fields come from the app's component.
        DDAccountBaseFragment f = new DDAccountBaseFragment();
        ((DDApplication) app()).getComponent().inject(f);
        return f;
    }

    static JsonObject body(String... pairs) {
        JsonObject body = new JsonObject();
        // The arguments alternate key and value, so their count must be even.
        for (int i = 0; i < pairs.length; i += 2) {
            body.addProperty(pairs[i], pairs[i + 1]);
        }
        return body;
    }

    static <T> NetworkResponse<T> call(Consumer<CallBack<NetworkResponse<T>>> request) {
        // An AtomicReference carries the reply from the callback to the polling thread.
        AtomicReference<NetworkResponse<T>> reply = new AtomicReference<>();
        request.accept(new CallBack<NetworkResponse<T>>() {
            @Override public void onStart(Request<NetworkResponse<T>> r) {
            }

            @Override public void onSuccess(NetworkResponse<T> r) {
                reply.set(r);
            }

            @Override public void onError(WaspError e) {
                // An error becomes no reply: the callback throws instead of setting one.
                throw new AssertionError(e);
            }
        });
        // Blocks, running the main looper, until onSuccess has stored the reply, or fails after
        // the wait's timeout.
        Backend.waitFor(() -> reply.get() != null);
        return reply.get();
    }

    /** Registers phone (password 123456) through the app's AccountService and signs it in. */
    static void signUp(String phone) {
        DDAccountBaseFragment s = services();
        // The reply is ignored. The call makes the server record a code for the phone, which
        // smsCode then reads back.
        AccountJobsTest.<String>call(cb -> s.accountService.sendMsg(body("phone", phone), cb));
        NetworkResponse<JsonObject> r = call(cb -> s.accountService.register(
                body("phone", phone, "password", "123456", "code", Backend.start().smsCode(phone)), cb));
        // The token from register's data object becomes the new account's password.
        AccountManager.get(app()).addAccountExplicitly(new Account(phone, TYPE), r.getData().get("token").getAsString(), null);
    }

    static boolean loginOk(String phone, String password) {
        // isOk() on the login envelope tells whether the server accepted the phone and password.
        return AccountJobsTest.<Doctor>call(cb -> services().accountService.login(body("phone", phone, "password", password), cb)).isOk();
    }

    static void submit(Activity a) {
        // The screens' submit action is the first options menu item, selected as the options panel
        // would select it.
        Menu menu = shadowOf(a).getOptionsMenu();
        a.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.getItem(0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void fillAndSubmit(Activity a) {
        type(a, R.id.doctor_name, "李华");
        type(a, R.id.doctor_profession, "主治医师");
        type(a, R.id.doctor_department, "儿科");
        type(a, R.id.doctor_hospital, "第二医院");
        submit(a);
    }

    static SingleFragmentActivity profile(boolean editable) {
        Intent intent = SingleFragmentActivity.intent(app(), UserInfoFragment.class, null);
        // The editable extra decides whether the profile fields can be changed.
        return Robolectric.buildActivity(SingleFragmentActivity.class, intent.putExtra(UserInfoFragment.EXTRA_EDITABLE, editable)).setup().get();
    }

    @Test public void login() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.phone, "13800000000");
        // Wrong password first: the server rejects it and no account is added.
        type(a, R.id.password, "000000");
        click(a, R.id.login);
        Backend.waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(account());
        type(a, R.id.password, "123456");
        click(a, R.id.login);
        // On the right password the screen finishes with RESULT_OK after storing the account and
        // signing in to chat.
        Backend.waitFor(a::isFinishing);
        assertEquals("13800000000", account().name);
        assertNotNull(token());
        assertEquals("doctor1", EMChatManager.getInstance().getCurrentUser());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("doctor1", EMClient.getInstance().getCurrentUser());
        // The app's token getter returns the same token the account holds.
        assertEquals(token(), Utils.getToken());
        Backend.waitFor(() -> {
            // Polls until the cached user file holds the invite code. An IOException counts as not
            // written yet.
            try (ObjectInputStream in = Serialize.deserialize(app(), "user.dat")) {
                return "D10001".equals(((User) in.readObject()).invatecode);
            } catch (IOException e) {
                return false;
            }
        });
    }

    @Test public void register() {
        String phone = "13700000001";
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(a, R.id.login_register);
        type(a, R.id.phone, phone);
        click(a, R.id.send_verify);
        Backend.waitFor(() -> Backend.start().smsCode(phone) != null);
        // The wrong code x passes the code step. It is rejected only when register is sent.
        type(a, R.id.verify_code, "x");
        click(a, R.id.next);
        type(a, R.id.password, "abcdef");
        type(a, R.id.password2, "abcdef");
        click(a, R.id.register);
        Backend.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(account());
        // Back goes to the code step, where the real code recorded by the server is typed.
        a.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        type(a, R.id.verify_code, Backend.start().smsCode(phone));
        click(a, R.id.next);
        assertTrue(a.getFragment() instanceof PasswordFragment);
        type(a, R.id.password, "abcdef");
        type(a, R.id.password2, "abcdef");
        click(a, R.id.register);
        Backend.waitFor(a::isFinishing);
        assertEquals(phone, account().name);
        assertTrue(loginOk(phone, "abcdef"));
        // After registering, the editable profile is opened so the new doctor fills it in.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(UserInfoFragment.class.getName(), next.getStringExtra(SingleFragmentActivity.EXTRA_FRAGMENT));
        assertTrue(next.getBooleanExtra(UserInfoFragment.EXTRA_EDITABLE, false));
    }

    @Test public void forgotPassword() {
        String phone = "13700000002";
        signUp(phone);
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(a, R.id.find_password);
        type(a, R.id.phone, phone);
        click(a, R.id.send_verify);
        Backend.waitFor(() -> Backend.start().smsCode(phone) != null);
        type(a, R.id.verify_code, Backend.start().smsCode(phone));
        click(a, R.id.next);
        assertTrue(a.getFragment() instanceof ResetPasswordForForgotFragment);
        type(a, R.id.password, "654321");
        // The passwords 654321 and 65432 differ, and the field error is read right after the
        // click, without waiting for the server.
        type(a, R.id.password2, "65432");
        click(a, R.id.register);
        assertEquals("两次输入的密码不一致！", ((TextView) a.findViewById(R.id.password2)).getError().toString());
        type(a, R.id.password2, "654321");
        click(a, R.id.register);
        Backend.waitFor(a::isFinishing);
        assertTrue(loginOk(phone, "654321"));
        assertEquals(phone, account().name);
    }

    @Test public void resetPasswordFromSettings() {
        String phone = "13700000003";
        signUp(phone);
        String before = token();
        SingleFragmentActivity settings = Robolectric.buildActivity(SingleFragmentActivity.class,
                SingleFragmentActivity.intent(app(), SettingsFragment.class, null)).setup().get();
        click(settings, R.id.settings_password_modify);
        Intent[] opened = new Intent[1];
        // The password change screen opens from settings as a separate login activity.
        Backend.waitFor(() -> (opened[0] = shadowOf(settings).getNextStartedActivity()) != null);
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class, opened[0]).setup().get();
        assertTrue(a.getFragment() instanceof ResetPasswordFragment);
        // Empty passwords leave an error on the confirm field.
        type(a, R.id.password, "");
        type(a, R.id.password2, "");
        click(a, R.id.register);
        assertNotNull(((TextView) a.findViewById(R.id.password2)).getError());
        type(a, R.id.password, "111111");
        type(a, R.id.password2, "111111");
        click(a, R.id.register);
        Backend.waitFor(a::isFinishing);
        assertTrue(loginOk(phone, "111111"));
        // The stored token is unchanged after a reset from settings.
        assertEquals(before, token());
    }

    @Test public void profileShowAndEdit() {
        signUp("13700000004");
        SingleFragmentActivity a = profile(true);
        // Waits until the doctor has loaded before editing.
        Backend.waitFor(() -> ((UserInfoFragment) a.getFragment()).getDoctor() != null);
        assertTrue(a.findViewById(R.id.doctor_name).isEnabled());
        // Submitting with empty fields sets an error on the name field.
        submit(a);
        assertNotNull(((TextView) a.findViewById(R.id.doctor_name)).getError());
        fillAndSubmit(a);
        Backend.waitFor(a::isFinishing);
        assertEquals("修改信息成功", ShadowToast.getTextOfLatestToast());
        // The read-only profile loads the saved name into a disabled field.
        TextView name = profile(false).findViewById(R.id.doctor_name);
        Backend.waitFor(() -> "李华".contentEquals(name.getText()));
        assertFalse(name.isEnabled());
    }

    @Test public void avatarUpload() throws Exception {
        signUp("13700000005");
        // Replaces the image library's singleton, by reflection, with one whose downloader always
        // fails, so no image is fetched over the network.
        Field picasso = Picasso.class.getDeclaredField("singleton");
        picasso.setAccessible(true);
        picasso.set(null, new Picasso.Builder(app()).downloader(new Downloader() {
            @Override public Response load(Uri uri, int policy) throws IOException {
                throw new IOException("no image host here: " + uri);
            }

            @Override public void shutdown() {
            }
        }).build());
        byte[] photo = {1, 2, 3, 4};
        File file = new File(app().getCacheDir(), "photo.jpg");
        Files.write(file.toPath(), photo);
        SingleFragmentActivity a = profile(true);
        UserInfoFragment f = (UserInfoFragment) a.getFragment();
        Backend.waitFor(() -> f.getDoctor() != null);
        // First pass cancels the pick, second returns the file. The tag is only checked after
        // both.
        for (int result : new int[]{Activity.RESULT_CANCELED, Activity.RESULT_OK}) {
            click(a, R.id.avatar);
            // Item 1 of the avatar dialog is the choice that starts a picker for a result.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
            Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
            shadowOf(a).receiveResult(pick, result, new Intent().setData(Uri.fromFile(file)));
            // Half a second of looper time for the work that follows the result.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        Backend.waitFor(() -> f.avatarView.getTag() != null);
        String url = (String) f.avatarView.getTag();
        // The URL's last path segment is the key under which the server kept the upload, and its
        // bytes must equal the photo.
        assertArrayEquals(photo, Backend.start().oldUpload(Uri.parse(url).getLastPathSegment()));
        fillAndSubmit(a);
        Backend.waitFor(a::isFinishing);
        // A fresh fetch of the doctor returns the uploaded URL as the avatar, so the submitted
        // profile kept it.
        assertEquals(url, AccountJobsTest.<Doctor>call(cb -> services().accountInfoService.getDoctor(cb)).getData().getAvatarUrl());
    }
}
