/*
 * Robolectric tests cover the personal-centre screens: password change, binding free inquiries to
 * a patient, the invitation QR page and the settings menu. Each test runs after signing in against
 * the local backend. Started screens are checked through the shadow's next started intent, and
 * dialogs through the latest alert dialog. settle lets queued work finish before backend state is
 * read.
 */
package com.quatenex.doctor.ui.selfcenter;

import static com.quatenex.doctor.ui.JobScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;

import cn.zy.framework.activity.WebViewActivity;
import cn.zy.framework.util.Serialize;

import com.cylarix.frameworks.accounts.AccountUtils;
import com.easemob.chat.EMChatManager;
import com.hyphenate.chat.EMClient;
import com.quatenex.doctor.Backend;
import com.quatenex.doctor.R;
import com.quatenex.doctor.ui.LoginActivity;
import com.quatenex.doctor.utils.Utils;

import java.io.ObjectInputStream;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SelfCenterJobsTest {
    @BeforeClass public static void startBackend() {
        Backend.start();
    }

    @Before public void setUp() {
        signIn();
    }

    /**
     * Returns the class name of the next intent the activity started. Each call consumes one
     * intent, and when none is left the null intent fails with NullPointerException.
     */
    private static String started(android.app.Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test public void alterPassChangesThePasswordAndSignsOut() {
        String phone = "13655550012";
        // A fresh account, so the new password does not affect the seeded doctor that other tests
        // sign in as.
        register(phone, "abcdef1", "abcdef1");
        signIn(phone, "abcdef1");
        AlterPassActivity screen = open(AlterPassActivity.class);
        type(screen, R.id.et_new_pass, "abcdef2");
        type(screen, R.id.et_new_pass_agin, "abcdef2");
        click(screen, R.id.btn_alter_pass);
        // The backend row must hold the new password, the token must be cleared and the login
        // screen must be started.
        assertEquals("abcdef2", row("doctors", "phone", phone).get("password").getAsString());
        assertEquals(LoginActivity.class.getName(), started(screen));
        assertEquals("", Utils.getToken());
        assertTrue(screen.isFinishing());
        // Signing in again shows the new password is accepted.
        signIn(phone, "abcdef2");
    }

    @Test public void bindPatientAddsFreeInquiries() {
        int before = Integer.parseInt(field("patients", "101", "freeinquiry"));
        BindPatientActivity screen = open(BindPatientActivity.class);
        ListView patients = screen.findViewById(R.id.lv_patient_data);
        assertEquals("李华 赵强",
                text(item(patients, 0), R.id.tv_name) + " " + text(item(patients, 1), R.id.tv_name));
        // Tapping a patient opens a dialog asking how many free inquiries to add.
        tap(patients, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((android.widget.EditText) dialog.findViewById(R.id.et_alter_num)).setText("2");
        dialog.findViewById(R.id.tv_alter_enter).performClick();
        settle();
        // Adding 2 must raise both the stored count and the row's shown count by 2 from the value
        // read before.
        assertEquals(String.valueOf(before + 2), field("patients", "101", "freeinquiry"));
        assertEquals(String.valueOf(before + 2), text(item(patients, 0), R.id.tv_patient_num));
        assertTrue(!dialog.isShowing());
    }

    @Test public void myTdcShowsTheDoctorAndAQrCode() {
        MyTdcActivity screen = open(MyTdcActivity.class);
        assertEquals("王明 邀请码 : D10001", text(screen, R.id.tv_tdc_name) + " " + text(screen, R.id.tv_tdc_num));
        ImageView qr = screen.findViewById(R.id.iv_tdc);
        // The QR image is set asynchronously, so the test passes once a drawable appears.
        Backend.waitFor(() -> qr.getDrawable() != null);
    }

    @Test public void settingOpensChangePasswordAndAboutAndLogsOut() throws Exception {
        SettingActivity screen = open(SettingActivity.class);
        click(screen, R.id.seting_alter_pass);
        assertEquals(AlterPassActivity.class.getName(), started(screen));
        click(screen, R.id.seting_about_us);
        Intent about = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName() + " 关于我们",
                about.getComponent().getClassName() + " " + about.getStringExtra("title"));
        click(screen, R.id.seting_logout);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_isexit_yes).performClick();
        settle();
        assertEquals(LoginActivity.class.getName(), started(screen));
        // Logout must clear the token and write null into the saved user file. It must also remove
        // the device account and leave both chat clients with no current user.
        assertEquals("", Utils.getToken());
        try (ObjectInputStream in = Serialize.deserialize(screen, "user.dat")) {
            assertNull(in.readObject());
        }
        assertNull(AccountUtils.getAccount(screen));
        assertNull(EMClient.getInstance().getCurrentUser());
        assertNull(EMChatManager.getInstance().getCurrentUser());
        assertTrue(screen.isFinishing());
    }
}
