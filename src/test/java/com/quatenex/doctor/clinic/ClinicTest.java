/*
 * Robolectric tests of the clinic screens against a backend started once for the class. Each test
 * signs in through Jobs, opens a question list, waits for the rows the backend serves, taps them,
 * and checks the intents that get started and the chat, case and media screens they lead to.
 * firstPage, tap and caseOf are the three ways in: the main screen's first clinic tab, a single
 * list fragment of one question type, and the case detail of a tapped question. Jobs.next reads
 * started intents in order, so each tap is followed by next before the following tap.
 */
package com.quatenex.doctor.clinic;

import static com.quatenex.doctor.clinic.Jobs.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cylarix.frameworks.app.PullToRefreshListFragment;
import com.cylarix.frameworks.app.SingleFragmentActivity;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chatuidemo.HXApplication;
import com.easemob.chatuidemo.activity.ShowVideoActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quatenex.doctor.Backend;
import com.quatenex.doctor.ClinicNavigationFragment;
import com.quatenex.doctor.MainActivity;
import com.quatenex.doctor.R;
import com.quatenex.doctor.account.UserInfoFragment;
import com.quatenex.doctor.databinding.ClinicMedicalRecordListItemBinding;
import com.quatenex.doctor.model.Casedetail;
import com.quatenex.doctor.model.Doctor;
import com.quatenex.doctor.model.Question;
import com.quatenex.doctor.ui.workbench.ShowBigImgActivity;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ClinicTest {
    /**
     * Starts the backend before any test signs in or reads data.
     */
    @BeforeClass public static void backend() {
        Backend.start();
    }

    /**
     * setup plus idle lets the main screen attach its fragments before the lookup.
     * FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so position 0
     * is the first clinic tab.
     */
    private static ClinicBaseFragment firstPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ClinicNavigationFragment nav = (ClinicNavigationFragment) main.getFragment().getChildFragmentManager().findFragmentByTag("咚咚医生");
        return (ClinicBaseFragment) nav.getChildFragmentManager().findFragmentByTag("android:switcher:" + nav.getViewPager().getId() + ":0");
    }

    @Test public void aNewDoctorsEmptyListShowsTheirTip() throws Exception {
        // Appends the last eight digits of nanoTime, zero-padded, to the prefix. floorMod keeps
        // them non-negative: nanoTime 1234567890123 gives 67890123 and the number 13967890123.
        // Each run therefore registers a new doctor.
        String phone = String.format("139%08d", Math.floorMod(System.nanoTime(), 100000000L));
        JsonObject form = new JsonObject();
        form.addProperty("phone", phone);
        post("/sms/sendmsg", form);
        // The code is read only after sendmsg, because the backend issues it for that phone
        // number.
        form.addProperty("code", Backend.start().smsCode(phone));
        form.addProperty("password", "654321");
        post("/doctor/add", form);
        signIn(phone, "654321");
        // Clearing stored questions leaves the list with nothing local to show, so it can only be
        // filled from the server.
        new Delete().from(Question.class).where().query();
        ListView list = firstPage().getListView();
        // For a doctor who has just registered, the server sends no questions and the empty view
        // shows the profile tip.
        Backend.waitFor(() -> "资料审核中，请先完善个人资料".equals(((TextView) list.getEmptyView()).getText().toString()));
        assertEquals(0, list.getCount());
    }

    @Test public void navigationPagesListTheirTypeAndTapsOpenTheChat() throws Exception {
        signIn();
        ClinicNavigationFragment nav = (ClinicNavigationFragment) firstPage().getParentFragment();
        ViewPager pager = nav.getViewPager();
        // The expected question per page, in pager order: 102 of type 2 on page 0, 103 of type 3
        // on page 1, and 101 of type 1 on page 2.
        long[] ids = {102, 103, 101};
        Intent[] taps = new Intent[3];
        for (int page = 0; page < 3; page++) {
            pager.setCurrentItem(page);
            // Idling after setCurrentItem creates the page's fragment before it is looked up by
            // tag.
            shadowOf(Looper.getMainLooper()).idle();
            Fragment f = nav.getChildFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + page);
            ListView list = ((ClinicBaseFragment) f).getListView();
            // id is copied into a local so the predicate lambda can capture it.
            long id = ids[page];
            int row = waitForRow(list, Question.class, q -> q.getId() == id);
            // Each tab holds exactly one question.
            assertEquals(1, ((ClinicBaseFragment) f).getListAdapter().getCount());
            String shown = text(list.getAdapter().getView(row, null, list));
            assertTrue(shown, shown.contains(((Question) list.getItemAtPosition(row)).getRemark()));
            click(list, row);
            // The intent is read right after its own tap, so each slot holds the chat that this
            // page's row opened.
            taps[page] = next();
        }
        // All three questions end up stored locally, one from each tab.
        List<Question> stored = new Select().from(Question.class).where().queryList();
        assertEquals(3, stored.size());
        // Page 0 opens a single chat with the member and session. Page 1 opens a group chat whose
        // group is registered by name in EMGroupManager. Page 2's patient nick and the group
        // doctor land in the chat contact list.
        assertEquals(ClinicChatActivity.class.getName(), taps[0].getComponent().getClassName());
        assertEquals("member22", taps[0].getStringExtra("userId"));
        assertEquals("s102", taps[0].getStringExtra("sessionid"));
        assertEquals(2, taps[1].getIntExtra("chatType", 0));
        assertEquals("g103", taps[1].getStringExtra("groupId"));
        assertEquals("王强会诊", EMGroupManager.getInstance().getGroup("g103").getGroupName());
        assertEquals("member21", taps[2].getStringExtra("userId"));
        assertEquals("李女士", HXApplication.getInstance().getContactList().get("member21").getNick());
        assertNotNull(HXApplication.getInstance().getContactList().get("doctor2"));
    }

    /** Opens a fixed-type list as a single screen, checks it holds only that type and taps the question. */
    private static Intent tap(Class<? extends ClinicBaseFragment> page, int type, long id) throws Exception {
        // SingleFragmentActivity.intent builds an activity that hosts only the given list
        // fragment. start then runs it and idles the looper.
        ClinicBaseFragment f = (ClinicBaseFragment) listOf(start(SingleFragmentActivity.intent(RuntimeEnvironment.getApplication(), page, null)));
        ListView list = f.getListView();
        int row = waitForRow(list, Question.class, q -> q.getId() == id);
        // Every row must have the given type, not just the tapped one.
        for (int i = 0; i < f.getListAdapter().getCount(); i++) {
            assertEquals(type, ((Question) f.getListAdapter().getItem(i)).getType());
        }
        click(list, row);
        return next();
    }

    @Test public void chatShowsTheRecordsAndAnExpiredQuestionTakesNoInput() throws Exception {
        signIn();
        ClinicChatActivity chat = start(tap(LightClinicFragment.class, 1, 101));
        ListView list = chat.getListView();
        // Waits for the chat history to load its two records into the list.
        Backend.waitFor(() -> list.getCount() == 2);
        // The records are saved into the member's conversation in order, the received one first
        // and the sent one second.
        List<EMMessage> saved = EMChatManager.getInstance().getConversation("member21").getAllMessages();
        assertEquals(EMMessage.Direct.RECEIVE, saved.get(0).direct);
        assertEquals(EMMessage.Direct.SEND, saved.get(1).direct);
        assertEquals("member21: 医生您好，我最近总是头晕。", list.getItemAtPosition(0));
        assertEquals("免费问诊", ((TextView) chat.findViewById(R.id.name)).getText().toString());
        // An expired question gets no record header and no input bar.
        assertEquals(0, list.getHeaderViewsCount());
        assertEquals(View.GONE, chat.findViewById(R.id.bar_bottom).getVisibility());
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("还头晕吗？");
        // Sending anyway only shows the closed toast and adds no message, so the conversation
        // still holds two.
        chat.findViewById(R.id.btn_send).performClick();
        assertEquals("该问诊已关闭！", ShadowToast.getTextOfLatestToast());
        assertEquals(2, EMChatManager.getInstance().getConversation("member21").getAllMessages().size());
    }

    @Test public void chatHeaderOpensTheCaseAndGroupDoctorsOpenTheirProfile() throws Exception {
        signIn();
        ClinicChatActivity chat = start(tap(ExpertClinicFragment.class, 2, 102));
        // Row 0 of the chat list is the data-bound medical record header. imageView4 on it opens
        // the case detail for the question's patient, id 12.
        ClinicMedicalRecordListItemBinding header = DataBindingUtil.findBinding(chat.getListView().getAdapter().getView(0, null, chat.getListView()));
        header.imageView4.performClick();
        Intent caseScreen = next();
        assertEquals(CaseDetailFragment.class.getName(), caseScreen.getStringExtra("Fragment"));
        assertEquals(12, ((Question) caseScreen.getParcelableExtra("Question")).getPatient().getId());

        // The group question's chat shows a row of its two doctors. The second one opens the
        // profile of doctor2.
        ClinicChatActivity group = start(tap(ExpertsFragment.class, 3, 103));
        LinearLayout doctors = group.findViewById(R.id.doctors);
        assertEquals(View.VISIBLE, doctors.getVisibility());
        assertEquals(2, doctors.getChildCount());
        doctors.getChildAt(1).performClick();
        Intent profile = next();
        assertEquals(UserInfoFragment.class.getName(), profile.getStringExtra("Fragment"));
        assertEquals("doctor2", ((Doctor) profile.getParcelableExtra("Doctor")).getHxid());
    }

    @Test public void aQuestionKeepsItsGroupAndDoctorThroughAParcel() {
        // Parses only the group name and a nested doctor, so this checks that exactly these fields
        // survive writeToParcel and CREATOR.
        Question question = new Gson().fromJson("{\"groupname\":\"会诊组\",\"doctor\":{\"tipmsg\":\"暂无问诊\","
                + "\"totalfee\":12.5,\"cashfee\":3}}", Question.class);
        Parcel parcel = Parcel.obtain();
        question.writeToParcel(parcel, 0);
        // The read position must be rewound to 0 before reading back, or nothing written would be
        // read.
        parcel.setDataPosition(0);
        Question copy = Question.CREATOR.createFromParcel(parcel);
        Doctor doctor = copy.getDoctor();
        // The cash fee 3 comes back as 3.0, because it is held as a floating-point value.
        assertEquals("会诊组 暂无问诊 12.5 3.0", copy.getGroupname() + " " + doctor.getTipmsg() + " "
                + doctor.getTotalfee() + " " + doctor.getCashfee());
    }

    /**
     * Copies the chat intent's Question into the fragment arguments under the same key, as
     * CaseDetailFragment expects.
     */
    private static PullToRefreshListFragment caseOf(Intent chat) throws Exception {
        Bundle args = new Bundle();
        args.putParcelable("Question", chat.getParcelableExtra("Question"));
        return listOf(start(SingleFragmentActivity.intent(RuntimeEnvironment.getApplication(), CaseDetailFragment.class, args)));
    }

    @Test public void caseDetailShowsTheCaseOrWhyThereIsNone() throws Exception {
        signIn();
        PullToRefreshListFragment detail = caseOf(tap(LightClinicFragment.class, 1, 101));
        ListView list = detail.getListView();
        // Waits for the detail row with the expected remark. The list then holds the header plus
        // that one record, 2 rows in all.
        waitForRow(list, Casedetail.class, d -> "复诊，血压控制良好".equals(d.getRemark()));
        assertEquals(2, detail.getListAdapter().getCount());
        String header = text(list.getAdapter().getView(0, null, list));
        assertTrue(header, header.contains("李华") && header.contains("原发性高血压") && header.contains("低盐饮食，按时服药"));

        // Question 102's patient has no case on the backend, so only the toast shows it.
        caseOf(tap(ExpertClinicFragment.class, 2, 102));
        Backend.waitFor(() -> "没有该患者的病历".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test public void mediaViewsOpenTheViewerOfTheirType() throws Exception {
        signIn();
        Intent intent = tap(ExpertClinicFragment.class, 2, 102);
        Question question = intent.getParcelableExtra("Question");
        String url = Backend.start().url();
        // Replaces the question's media with a comma-separated image URL and a video URL that
        // carries a query string. The intent gets the changed question back before the chat
        // starts.
        question.setUrls(url + "/a.jpg," + url + "/b.mp4?v=1.2");
        ClinicChatActivity chat = start(intent.putExtra("Question", question));
        ClinicMedicalRecordListItemBinding header = DataBindingUtil.findBinding(chat.getListView().getAdapter().getView(0, null, chat.getListView()));
        // The first media view opens the image viewer with the first URL.
        header.imageView8.performClick();
        Intent image = next();
        assertEquals(ShowBigImgActivity.class.getName(), image.getComponent().getClassName());
        assertEquals(url + "/a.jpg", image.getStringExtra("url"));
        // The second opens the video player with the full URL, query string included, as its local
        // path.
        header.imageView9.performClick();
        Intent video = next();
        assertEquals(ShowVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(url + "/b.mp4?v=1.2", video.getStringExtra("localpath"));
        // There is no third URL, so the third view starts nothing.
        header.imageView10.performClick();
        assertNull(next());
    }
}
