/*
 * Tests that the message uploader buffers chat messages and posts them to the backend, which
 * stores them for stored to read back. Before each test, a time tick flushes anything left over
 * and the test waits for an empty buffer. It then opens a chat fragment with one patient. Uploads
 * are set off by a time-tick broadcast, by message count, or by calling upLoadMessage directly.
 */
package com.quatenex.doctor.utils;

import static com.quatenex.doctor.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.cylarix.frameworks.app.SingleFragmentActivity;
import com.google.gson.JsonElement;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.quatenex.doctor.Backend;
import com.quatenex.doctor.ui.JobScreens;
import com.quatenex.doctor.ui.fragment.ChatFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Chat messages sent and received in ChatFragment reach the server's message store. */
@RunWith(RobolectricTestRunner.class)
public class UpLoadMsgManagerTest {
    @BeforeClass public static void startBackend() {
        Backend.start();
    }

    private ActivityController<SingleFragmentActivity> screen;
    private EditText input;
    private Button send;

    @Before public void openChat() {
        JobScreens.signIn();
        // Flushes what earlier tests left so that only this test's messages are counted.
        tick();
        Backend.waitFor(() -> UpLoadMsgManager.getUploadMessageList().isEmpty());
        screen = Robolectric.buildActivity(SingleFragmentActivity.class, fragment(ChatFragment.class).putExtra("userId", "member102")).setup();
        input = find(screen.get().getWindow().getDecorView(), EditText.class, null);
        send = find(screen.get().getWindow().getDecorView(), Button.class, "发送");
    }

    @After public void close() {
        screen.pause().stop().destroy();
    }

    /**
     * Broadcasts the minute tick the uploader listens for and runs the main looper so the receiver
     * fires.
     */
    private static void tick() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each call adds two messages, one sent by the doctor and one imported from the patient.
     */
    private void chat(String mine, String theirs) {
        input.setText(mine);
        click(send);
        EMMessage in = EMMessage.createTxtSendMessage(theirs, "doctor1");
        in.setFrom("member102");
        EMClient.getInstance().chatManager().importMessages(Collections.singletonList(in));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lists each stored message as its sender, a colon and the first body's text, in store order.
     */
    private static List<String> stored() {
        List<String> texts = new ArrayList<>();
        for (JsonElement m : Backend.start().newState().getAsJsonArray("messages")) {
            texts.add(m.getAsJsonObject().get("from").getAsString() + ":"
                    + m.getAsJsonObject().getAsJsonObject("payload").getAsJsonArray("bodies").get(0).getAsJsonObject().get("msg").getAsString());
        }
        return texts;
    }

    @Test public void timeReceiverUploadsWhatWasSentAndReceived() {
        chat("今天血压多少", "135/85");
        tick();
        Backend.waitFor(() -> stored().containsAll(java.util.Arrays.asList("doctor1:今天血压多少", "member102:135/85")));
        Backend.waitFor(() -> UpLoadMsgManager.getUploadMessageList().isEmpty());
    }

    @Test public void everyTwentiethMessageUploadsWithoutTheTimer() {
        // Ten rounds give twenty messages and no tick is sent, so the upload must be set off by
        // the count.
        for (int i = 1; i <= 10; i++) chat("问" + i, "答" + i);
        Backend.waitFor(() -> stored().containsAll(java.util.Arrays.asList("doctor1:问1", "member102:答1", "doctor1:问10", "member102:答10")));
    }

    @Test public void anUploadInFlightKeepsNewMessagesAndIsNotStartedAgain() throws Exception {
        chat("一次", "一回");
        // The second call comes while the first is under way and must not send the buffer again.
        UpLoadMsgManager.upLoadMessage();
        UpLoadMsgManager.upLoadMessage();
        // the reply waits on the main looper while a message comes in
        for (int i = 0; i < 2000 && !stored().contains("member102:一回"); i++) Thread.sleep(5);
        // Arrives during the first upload and must be kept in the buffer for the next one, so
        // exactly one entry remains.
        UpLoadMsgManager.updateMessageList(EMMessage.createTxtSendMessage("途中", "member102"));
        Backend.waitFor(() -> UpLoadMsgManager.getUploadMessageList().size() == 1);
        tick();
        Backend.waitFor(() -> UpLoadMsgManager.getUploadMessageList().isEmpty());
        assertTrue(stored().contains("doctor1:途中"));
        // The patient's reply is stored once, so the second upLoadMessage call did not resend it.
        assertEquals(1, Collections.frequency(stored(), "member102:一回"));
    }
}
