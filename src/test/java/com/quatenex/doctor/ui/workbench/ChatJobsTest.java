/*
 * A Robolectric test opens the chat screen for one patient against the local backend. Both a typed
 * message that is sent and a reply imported into the chat client must appear in the message list.
 * The case tab must then show that patient's record. The seed is changed before the screen is
 * built, so the case loads the edited report.
 */
package com.quatenex.doctor.ui.workbench;

import static com.quatenex.doctor.Ui.*;
import static org.junit.Assert.*;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.quatenex.doctor.Backend;
import com.quatenex.doctor.R;
import com.quatenex.doctor.ui.JobScreens;

import java.util.Collections;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    @BeforeClass public static void startBackend() {
        Backend.start();
    }

    /**
     * Kept as a field so that close can tear the activity down after each test.
     */
    private ActivityController<ChatActivity> screen;

    @After public void close() {
        screen.pause().stop().destroy();
    }

    @Test public void chatSendsAndReceivesAndCaseTabShowsThePatientsCase() {
        JobScreens.signIn();
        // a doubled comma in the report's urls leaves an empty entry between the two images
        Backend.start().seed.getAsJsonObject("new").getAsJsonArray("cases").get(0).getAsJsonObject().getAsJsonArray("fixed")
                .get(0).getAsJsonObject().addProperty("urls", "upload/case/r1.jpg,,upload/case/r2.jpg");
        screen = Robolectric.buildActivity(ChatActivity.class, to(ChatActivity.class)
                .putExtra("userId", "member101").putExtra("patientid", "101").putExtra("name", "李华")).setup();
        ChatActivity a = screen.get();
        ListView messages = find(a.findViewById(R.id.container), ListView.class, null);
        find(messages.getRootView(), EditText.class, null).setText("请按时服药");
        click(find(messages.getRootView(), Button.class, "发送"));
        // Created as an outgoing message and then given the patient as sender, so importing it
        // adds a reply from the patient to the conversation.
        EMMessage in = EMMessage.createTxtSendMessage("好的，谢谢医生", "doctor1");
        in.setFrom("member101");
        EMClient.getInstance().chatManager().importMessages(Collections.singletonList(in));
        // The sent message and the import arrive asynchronously, and the list is checked once both
        // are in, oldest first.
        Backend.waitFor(() -> messages.getCount() == 2);
        assertEquals("doctor1: 请按时服药", messages.getAdapter().getItem(0));
        assertEquals("member101: 好的，谢谢医生", messages.getAdapter().getItem(1));

        click(a.findViewById(R.id.tv_bl));
        // Once the tab is clicked, fragment index 1 is the case tab's fragment.
        CaseFragment c = (CaseFragment) a.getSupportFragmentManager().getFragments().get(1);
        Backend.waitFor(() -> text(c.tv_name).equals("李华"));
        assertEquals("31岁", text(c.tv_age));
        assertTrue(text(c.tv_zl_name).endsWith("血压偏高"));
        assertEquals("病理报告", text(c.tv_type1));
        assertEquals("血常规", text(c.remark1));
        // Three url entries give two image views, so the empty entry yields no image.
        assertEquals(2, c.medical_process_urls1.getChildCount());
        assertTrue(a.findViewById(R.id.tv_bl).isSelected());
    }
}
