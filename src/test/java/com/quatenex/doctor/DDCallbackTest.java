/*
 * Feeds DDCallback server envelopes parsed with Gson and checks how it dispatches them by code.
 * With 200 the data list goes to onDataSuccess. With another code the message is shown as a toast
 * and the data is dropped. An error naming OperationCanceledException adds no toast. With 401, no
 * activity is started when no screen is open, nor when the top screen is the user info one.
 */
package com.quatenex.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.OperationCanceledException;
import android.content.Intent;

import com.cylarix.frameworks.app.WebViewFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.wasp.WaspError;
import com.quatenex.doctor.account.UserInfoActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** DDCallback unwraps the server's envelope: the payload when ok, else the message as an error. */
@RunWith(RobolectricTestRunner.class)
public class DDCallbackTest {
    static {
        // Runs when the class is initialized, before any instance and its callback field exist.
        Backend.start();
    }

    /**
     * Each payload that reaches onDataSuccess is appended here.
     */
    private final List<List<String>> data = new ArrayList<>();
    private final DDCallback<List<String>> callback = new DDCallback<List<String>>() {
        @Override public void onDataSuccess(List<String> response) {
            data.add(response);
        }
    };

    private static NetworkResponse<List<String>> response(String json) {
        // The anonymous TypeToken subclass keeps the full generic type, so Gson builds the data as
        // a List<String>.
        return new Gson().fromJson(json, new TypeToken<NetworkResponse<List<String>>>() { }.getType());
    }

    @Test public void okPassesThePayloadOtherwiseTheMessageIsShown() {
        callback.onSuccess(response("{\"code\":200,\"msg\":\"ok\",\"data\":[\"a\",\"b\"]}"));
        assertEquals(Collections.singletonList(Arrays.asList("a", "b")), data);
        callback.onSuccess(response("{\"code\":403,\"msg\":\"密码错误\",\"data\":[\"x\"]}"));
        // Still one entry: the 403 envelope's data, a list holding x, is not passed on.
        assertEquals(1, data.size());
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        callback.onError(new WaspError(null, OperationCanceledException.class.getName() + ": closed"));
        // The count stays at the single toast from the 403 reply, so the cancellation showed
        // nothing.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test public void unauthorizedOpensNothingWithNoScreenOrOverTheProfileItself() {
        callback.onSuccess(response("{\"code\":401,\"msg\":\"请先登录\"}"));
        // With no activity running, a 401 starts nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Intent top = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class)
                .putExtra("Fragment", WebViewFragment.class.getName());
        Robolectric.buildActivity(UserInfoActivity.class, top).setup();
        callback.onSuccess(response("{\"code\":401,\"msg\":\"请先登录\"}"));
        // Over that screen a 401 again starts nothing, though its message is still shown.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }
}
