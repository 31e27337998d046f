/*
 * Exercises the news screens end to end under Robolectric against a shared in-process backend.
 * These are the label grid with its paged news list, a news item's page with comments, likes,
 * deletion, collecting and sharing, and comment replies. They also cover the collected-news list
 * with search, the web page's script bridge, and loads made while the network is switched off. The
 * class adds seed rows once, each test first signs doctor 1 in, and assertions read both the views
 * and the backend's live state from newState(). Comment counts are computed from that state by
 * live(), so expectations follow the seed instead of fixed numbers.
 */
package com.quatenex.doctor.ui.findinfo;

import static com.quatenex.doctor.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.cylarix.frameworks.app.SingleFragmentActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.quatenex.doctor.Backend;
import com.quatenex.doctor.R;
import com.quatenex.doctor.ui.JobScreens;
import com.quatenex.doctor.ui.fragment.FindInfoFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FindInfoJobsTest {
    @BeforeClass public static void startBackend() {
        // Ten more news under a new label 3 (all collected by doctor 1) and an empty label 4, for paging.
        JsonObject db = Backend.start().seed.getAsJsonObject("new");
        // The additions run under the backend's lock and only while the seed still has its three
        // original labels, so a second run in the same process does not add duplicate ids.
        synchronized (Backend.start()) {
            if (db.getAsJsonArray("labels").size() == 3) {
                db.getAsJsonArray("labels").add(json("{id:3,label:'专题'}"));
                db.getAsJsonArray("labels").add(json("{id:4,label:'空'}"));
                // Ids 4 to 13 give ten news under label 3, each also put in the first doctor's
                // collects. Together with the seeded news this makes 13 items, which is more than
                // the first page of 10 the tests wait for.
                for (int id = 4; id <= 13; id++) {
                    db.getAsJsonArray("news").add(json("{id:" + id + ",labelid:3,title:'专题" + id + "',read:1,content:'x'}"));
                    db.getAsJsonArray("doctors").get(0).getAsJsonObject().getAsJsonArray("collects").add(id);
                }
                // Eleven comments of doctor 1 on news 4 (100-110), and eleven replies of his to comment 100.
                for (int id = 100; id <= 121; id++) {
                    // Ids 100 to 110 are eleven top-level comments (pid and talkid 0), and 111 to
                    // 121 are eleven replies under comment 100. The titleid is written as a string
                    // because live() compares it as one.
                    int talk = id <= 110 ? 0 : 100;
                    db.getAsJsonArray("discuss").add(json("{id:" + id + ",titleid:'4',pid:" + talk + ",talkid:" + talk
                            + ",memberid:1,usertype:1,content:'评" + id + "',addtime:1500000000,like_count:0,likers:[]}"));
                }
            }
        }
    }

    @Before public void signIn() {
        // JobScreens.signIn also installs the Rx scheduling hook that settle() relies on to count
        // background work, so every test starts signed in with that counting active.
        JobScreens.signIn();
    }

    private static JsonObject json(String text) {
        return new JsonParser().parse(text).getAsJsonObject();
    }

    /** The stored comment with this content, or null. */
    private static JsonObject stored(String content) {
        // Deleted comments stay in the state with a "deleted" key, so this also finds them, which
        // lets tests assert on the mark.
        for (JsonElement c : Backend.start().newState().getAsJsonArray("discuss")) {
            if (content.equals(c.getAsJsonObject().get("content").getAsString())) return c.getAsJsonObject();
        }
        return null;
    }

    /**
     * Counts the comments on one news item at one talkid (0 for top-level ones) that carry no
     * deletion mark. Right after seeding, for example, live("4", 0) is 11: ids 100 to 110.
     */
    private static int live(String titleid, int talkid) {
        int n = 0;
        for (JsonElement e : Backend.start().newState().getAsJsonArray("discuss")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("titleid").getAsString().equals(titleid) && c.get("talkid").getAsInt() == talkid && !c.has("deleted")) n++;
        }
        return n;
    }

    private static JsonArray collects() {
        // Index 0 is the doctor whose collects the seed extended, the one signed in by signIn().
        return Backend.start().newState().getAsJsonArray("doctors").get(0).getAsJsonObject().getAsJsonArray("collects");
    }

    private static int rowOf(ListView list, String content) {
        for (int i = 0; i < list.getCount(); i++) {
            // Uses startsWith because a reply to a reply renders its text followed by "//@name:"
            // and the quoted parent.
            if (text(row(list, i), R.id.tv_talk_content).startsWith(content)) return i;
        }
        return -1;
    }

    private static String title(ListView list, int position) {
        return text(row(list, position), R.id.title);
    }

    private static boolean footerShown(Activity a) {
        return find(a.getWindow().getDecorView(), LoadingView.class, null).isShown();
    }

    private static boolean headerShown(Activity a) {
        return find(a.getWindow().getDecorView(), SinaRefreshView.class, null).isShown();
    }

    /**
     * Holds the network info that was active when offline(true) ran, so offline(false) can restore
     * it; offline(false) therefore needs an earlier offline(true).
     */
    private static NetworkInfo network;

    /** Turns the device's network off or back on. */
    private static void offline(boolean off) {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        if (off) network = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(off ? null : network);
    }

    /** A load-more that fails for want of network, then one with it. */
    private static void failThenLoadMore(TwinklingRefreshLayout layout) {
        // The first load-more is issued with no active network and the second after it is
        // restored. Callers then expect exactly one page's worth more, e.g. the news list going
        // from 10 to 13.
        offline(true);
        layout.startLoadMore();
        offline(false);
        layout.startLoadMore();
    }

    /** Types into the latest comment dialog and sends. */
    private static void send(String content) {
        ((EditText) dialog().findViewById(R.id.et_content)).setText(content);
        // Looks the latest dialog up again for the click, so a comment dialog must already be
        // open.
        click(dialog().findViewById(R.id.addContent));
    }

    @Test public void findInfoListsLabelsPagesAndOpensNews() {
        Activity a = start(SingleFragmentActivity.class, fragment(FindInfoFragment.class));
        GridView labels = a.findViewById(R.id.grid_bq);
        ListView list = a.findViewById(R.id.listview);
        TwinklingRefreshLayout refresh = a.findViewById(R.id.refreshLayout);
        // Five labels are the three seeded plus the two added. Ten rows is the first page of the
        // 13 news, with the newest added item on top.
        Backend.waitFor(() -> labels.getCount() == 5 && list.getAdapter() != null && list.getCount() == 10);
        assertEquals("健康", text(row(labels, 1), R.id.tv));
        assertEquals("专题13", title(list, 0));
        refresh.startLoadMore();
        // Load-more appends the remaining three, so the oldest seeded item ends up at position 12.
        Backend.waitFor(() -> list.getCount() == 13);
        assertEquals("夏季如何预防中暑", title(list, 12));
        refresh.startRefresh();
        // A refresh drops back to the first page only.
        Backend.waitFor(() -> list.getCount() == 10);
        labels.performItemClick(row(labels, 1), 1, 1);
        Backend.waitFor(() -> list.getCount() == 2);
        assertEquals("高血压患者的饮食建议", title(list, 0));
        list.performItemClick(row(list, 1), 1, 1);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(InformationActivity.class.getName(), next.getComponent().getClassName());
        // The news id travels as a string extra named titleid.
        assertEquals("1", next.getStringExtra("titleid"));
    }

    @Test public void informationShowsNewsLikesCommentsDeletesCollectsSharesAndOpensComment() {
        // Read before the screen opens so the list and the badge can be compared with the
        // backend's own count of top-level comments.
        int count = live("1", 0);
        InformationActivity a = start(InformationActivity.class, to(InformationActivity.class).putExtra("titleid", "1"));
        ListView list = a.findViewById(R.id.lv_data);
        TextView badge = a.findViewById(R.id.tv_msg_count);
        Backend.waitFor(() -> list.getAdapter() != null && list.getCount() == count && text(badge).equals("" + count));
        assertTrue(shadowOf((WebView) a.findViewById(R.id.wv_content)).getLastLoadDataWithBaseURL().data.contains("多喝水，避免正午外出"));
        int first = rowOf(list, "很实用，谢谢");
        click(row(list, first).findViewById(R.id.iv_like));
        // After the first like the count shows 3. The second click is refused with a toast, and
        // the stored like_count stays 3, so the refusal never reaches the store.
        Backend.waitFor(() -> text(row(list, first), R.id.tv_like_num).equals("3"));
        click(row(list, first).findViewById(R.id.iv_like));
        assertEquals("你已经点过赞了", toast());
        assertEquals(3, stored("很实用，谢谢").get("like_count").getAsInt());

        click(a.findViewById(R.id.et_comment));
        send("医生提醒：多补充电解质");
        Backend.waitFor(() -> text(badge).equals("" + (count + 1)));
        // A new comment lands at row 0 and raises the badge by one.
        assertEquals("医生提醒：多补充电解质", text(row(list, 0), R.id.tv_talk_content));
        assertEquals("1", stored("医生提醒：多补充电解质").get("titleid").getAsString());
        View delete = row(list, 0).findViewById(R.id.tv_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        click(delete);
        // Deleting from this screen asks for confirmation; the comment disappears from the list,
        // and the stored row is only marked deleted.
        click(find(dialog(), TextView.class, "确定"));
        Backend.waitFor(() -> text(badge).equals("" + count) && list.getCount() == count);
        assertTrue(stored("医生提醒：多补充电解质").has("deleted"));

        View collect = a.findViewById(R.id.layout_collect), star = a.findViewById(R.id.ib_collect);
        click(collect);
        Backend.waitFor(star::isSelected);
        // Each click toggles both the star's selected state and the news id in the doctor's
        // collects.
        assertTrue(collects().contains(new JsonPrimitive(1)));
        click(collect);
        Backend.waitFor(() -> !star.isSelected());
        assertFalse(collects().contains(new JsonPrimitive(1)));

        click(a.findViewById(R.id.layout_share));
        // The started activity is a chooser, and the share intent itself sits in its EXTRA_INTENT.
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("夏季如何预防中暑"));

        click(row(list, first).findViewById(R.id.root_layout));
        Intent details = shadowOf(a).getNextStartedActivity();
        // Opening a comment passes flag "1", and the reply list must match that comment's live
        // replies (talkid 1).
        assertEquals("1", details.getStringExtra("flag"));
        CommentDetailsActivity d = start(CommentDetailsActivity.class, details);
        ListView replies = d.findViewById(R.id.lv_comment_detail);
        assertEquals("很实用，谢谢", text(d.findViewById(R.id.tv_talk_content)));
        Backend.waitFor(() -> replies.getAdapter() != null && replies.getCount() == live("1", 1));
    }

    @Test public void commentDetailsShowsRepliesAndRepliesLikesDeletes() {
        // Here flag "0" is used, with talkid and msgId both naming comment 1.
        Intent intent = to(CommentDetailsActivity.class).putExtra("flag", "0").putExtra("talkid", 1).putExtra("msgId", 1);
        CommentDetailsActivity a = start(CommentDetailsActivity.class, intent);
        ListView list = a.findViewById(R.id.lv_comment_detail);
        Backend.waitFor(() -> list.getAdapter() != null && list.getCount() == live("1", 1));
        assertEquals("李华", text(a.findViewById(R.id.tv_talk_title_user)));
        View mine = row(list, rowOf(list, "不客气")), theirs = row(list, rowOf(list, "老人也适用吗"));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_delete).getVisibility());
        // On the doctor's own reply the delete control is shown and the reply control hidden.
        assertEquals(View.GONE, mine.findViewById(R.id.tv_talk_reply).getVisibility());
        assertEquals("老人也适用吗//@王明:不客气，注意防暑", text(theirs, R.id.tv_talk_content));

        click(a.findViewById(R.id.tv_talk_reply));
        // Replying to the head comment prefills the hint with its author and text, and the reply
        // is stored with pid 1.
        assertEquals("@李华: 很实用，谢谢", ((EditText) dialog().findViewById(R.id.et_content)).getHint().toString());
        send("谢谢支持");
        Backend.waitFor(() -> rowOf(list, "谢谢支持") >= 0);
        assertEquals("评论成功", toast());
        assertEquals(1, stored("谢谢支持").get("pid").getAsInt());

        click(theirs.findViewById(R.id.root_layout));
        send("老人同样适用");
        Backend.waitFor(() -> rowOf(list, "老人同样适用") >= 0);
        // A reply to someone else's reply renders with their name and text quoted after "//@".
        assertEquals("老人同样适用//@赵强:老人也适用吗", text(row(list, rowOf(list, "老人同样适用")), R.id.tv_talk_content));

        int at = rowOf(list, "老人也适用吗");
        click(row(list, at).findViewById(R.id.iv_like));
        Backend.waitFor(() -> text(row(list, at), R.id.tv_like_num).equals("1"));
        // On this screen delete acts without a confirmation dialog.
        click(row(list, rowOf(list, "老人同样适用")).findViewById(R.id.tv_delete));
        Backend.waitFor(() -> rowOf(list, "老人同样适用") < 0);
        assertTrue(stored("老人同样适用").has("deleted"));
    }

    @Test public void collectListSearchesAndOpensNews() {
        CollectListActivity a = start(CollectListActivity.class, to(CollectListActivity.class));
        ListView list = a.findViewById(R.id.listview);
        // The first page holds 10 of the collected news, newest first.
        Backend.waitFor(() -> list.getCount() == 10);
        assertEquals("专题13", title(list, 0));
        ((EditText) a.findViewById(R.id.et_search)).setText("降糖");
        click(a.findViewById(R.id.tv_search));
        // Search narrows the list to the single match, which opens news 2.
        Backend.waitFor(() -> list.getCount() == 1);
        list.performItemClick(row(list, 0), 0, 0);
        assertEquals("2", shadowOf(a).getNextStartedActivity().getStringExtra("titleid"));
    }

    @Test public void webPageBridgeSetsTitleSharesAndComments() {
        WebActivity a = start(WebActivity.class, to(WebActivity.class).putExtra("findId", 3));
        WebView web = a.findViewById(R.id.web_view);
        // The page is loaded by URL with the findId as its id parameter.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("newsview?id=3"));
        WebActivity.InJavaScriptLocalObj page = (WebActivity.InJavaScriptLocalObj) shadowOf(web).getJavascriptInterface("androidphone");
        // Script calls are made directly on the object registered under "androidphone"; sendData
        // supplies the share details and setTitle the title.
        page.sendData("{detail:{title:'高血压患者的饮食建议',description:'少盐少油',thumb_url:'a.jpg'},url:'u?id=3&token=t'}", "");
        page.setTitle("{title:'高血压患者的饮食建议'}", "");
        // Idles the main looper so the work these bridge calls post runs before the title view is
        // looked up.
        shadowOf(a.getMainLooper()).idle();
        TextView title = find(a.getWindow().getDecorView(), TextView.class, "高血压患者的饮食建议");
        // The share control is the title view's next sibling in its parent.
        click(((ViewGroup) title.getParent()).getChildAt(1));
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("少盐少油"));

        // newsComment opens the comment screen for result; the second argument is the name of the
        // script callback.
        page.newsComment("{id:3}", "onCommented");
        IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        CommentActivity c = start(CommentActivity.class, request.intent);
        ((EditText) c.findViewById(R.id.desc)).setText("  每天控制盐量  ");
        click(c.findViewById(R.id.save));
        Backend.waitFor(c::isFinishing);
        // The text is typed with surrounding spaces but found by exact match, so it must be stored
        // trimmed.
        assertEquals("3", stored("每天控制盐量").get("titleid").getAsString());
        shadowOf(a).receiveResult(request.intent, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        String js = shadowOf(web).getLastLoadedUrl();
        // Handing the result back makes the page run the named callback with the new comment's
        // text.
        assertTrue(js, js.startsWith("javascript:onCommented(") && js.contains("每天控制盐量"));
    }

    @Test public void pagingStopsAtNoMorePagesAndEmptiesOnEmptyLists() {
        Activity a = start(SingleFragmentActivity.class, fragment(FindInfoFragment.class));
        GridView labels = a.findViewById(R.id.grid_bq);
        ListView list = a.findViewById(R.id.listview);
        TwinklingRefreshLayout refresh = a.findViewById(R.id.refreshLayout);
        Backend.waitFor(() -> labels.getCount() == 5 && list.getAdapter() != null && list.getCount() == 10);
        labels.performItemClick(row(labels, 1), 1, 1);
        Backend.waitFor(() -> list.getCount() == 2);
        refresh.startLoadMore();
        // Label 1 holds only two news, so load-more shows the footer, then hides it with the count
        // unchanged.
        assertTrue(footerShown(a));
        Backend.waitFor(() -> !footerShown(a));
        assertEquals(2, list.getCount());
        labels.performItemClick(row(labels, 4), 4, 4);
        // Label 4 was seeded empty, so selecting it clears the list.
        Backend.waitFor(() -> list.getCount() == 0);

        CollectListActivity c = start(CollectListActivity.class, to(CollectListActivity.class));
        ListView collected = c.findViewById(R.id.listview);
        TwinklingRefreshLayout more = c.findViewById(R.id.refreshLayout1);
        Backend.waitFor(() -> collected.getCount() == 10);
        more.startLoadMore();
        // Eleven collected: the ten added plus the one seeded, which comes last at position 10.
        Backend.waitFor(() -> collected.getCount() == 11 && !footerShown(c));
        assertEquals("新型降糖药进入临床", title(collected, 10));
        more.startLoadMore();
        Backend.waitFor(() -> !footerShown(c));
        assertEquals(11, collected.getCount());
        ((EditText) c.findViewById(R.id.et_search)).setText("没有这篇");
        click(c.findViewById(R.id.tv_search));
        // A search with no match empties the list instead of keeping the old rows.
        Backend.waitFor(() -> collected.getCount() == 0);

        InformationActivity i = start(InformationActivity.class, to(InformationActivity.class).putExtra("titleid", "2"));
        ListView talks = i.findViewById(R.id.lv_data);
        Backend.waitFor(() -> talks.getAdapter() != null && talks.getCount() == 1);
        ((TwinklingRefreshLayout) i.findViewById(R.id.refreshLayout)).startLoadMore();
        Backend.waitFor(() -> !footerShown(i));
        // News 2 has a single comment, so load-more adds nothing.
        assertEquals(1, talks.getCount());
    }

    @Test public void commentsMustHaveTextOfLimitedLength() {
        CommentActivity c = start(CommentActivity.class, to(CommentActivity.class).putExtra("id", 3));
        ((EditText) c.findViewById(R.id.desc)).setText("   ");
        // A comment of spaces only is refused with a toast, and the screen stays open.
        click(c.findViewById(R.id.save));
        assertEquals("评论不能为空", toast());
        assertFalse(c.isFinishing());

        InformationActivity a = start(InformationActivity.class, to(InformationActivity.class).putExtra("titleid", "3"));
        click(a.findViewById(R.id.et_comment));
        // Turns 201 null characters into 201 copies of one character, one over the 200 limit, so
        // the dialog must stay showing.
        send(new String(new char[201]).replace('\0', '长'));
        assertEquals("输入内容不得超过200字", toast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test public void secondLikeAndDeletingAnothersCommentAreRefused() {
        Intent intent = to(CommentDetailsActivity.class).putExtra("flag", "0").putExtra("talkid", 4).putExtra("msgId", 4);
        CommentDetailsActivity d = start(CommentDetailsActivity.class, intent);
        TextView likes = d.findViewById(R.id.tv_like_num);
        Backend.waitFor(() -> text(likes).equals("1"));
        click(d.findViewById(R.id.iv_like));
        // The head comment of talk 4 starts at one like and goes to 2. A second like is refused,
        // and the store keeps 2.
        Backend.waitFor(() -> text(likes).equals("2"));
        click(d.findViewById(R.id.iv_like));
        assertEquals("你已经点过赞了", toast());
        assertEquals(2, stored("值得关注").get("like_count").getAsInt());

        int count = live("1", 0);
        InformationActivity a = start(InformationActivity.class, to(InformationActivity.class).putExtra("titleid", "1"));
        ListView list = a.findViewById(R.id.lv_data);
        Backend.waitFor(() -> list.getAdapter() != null && list.getCount() == count);
        View delete = row(list, rowOf(list, "很实用，谢谢")).findViewById(R.id.tv_delete);
        assertEquals(View.GONE, delete.getVisibility());
        // performClick still runs on a view that is GONE, so the backend's refusal is tested as
        // well as the hidden control: the toast appears, and the list, badge and stored row stay
        // unchanged.
        click(delete);
        click(find(dialog(), TextView.class, "确定"));
        Backend.waitFor(() -> "只能删除自己的评论".equals(toast()));
        assertEquals(count, list.getCount());
        assertEquals("" + count, text(a.findViewById(R.id.tv_msg_count)));
        assertFalse(stored("很实用，谢谢").has("deleted"));
    }

    @Test public void failedLoadsAreAskedAgainAndRecycledRowsActOnTheirOwnComment() {
        // The screen starts with no network, so its first load fails and a pull to refresh must
        // load the first page.
        offline(true);
        Activity a = start(SingleFragmentActivity.class, fragment(FindInfoFragment.class));
        ListView list = a.findViewById(R.id.listview);
        TwinklingRefreshLayout refresh = a.findViewById(R.id.refreshLayout);
        offline(false);
        refresh.startRefresh();
        Backend.waitFor(() -> list.getAdapter() != null && list.getCount() == 10 && !headerShown(a));
        failThenLoadMore(refresh);
        Backend.waitFor(() -> list.getCount() == 13);

        CollectListActivity c = start(CollectListActivity.class, to(CollectListActivity.class));
        ListView collected = c.findViewById(R.id.listview);
        TwinklingRefreshLayout more = c.findViewById(R.id.refreshLayout1);
        Backend.waitFor(() -> collected.getCount() == 10);
        failThenLoadMore(more);
        Backend.waitFor(() -> collected.getCount() == 11 && !footerShown(c));
        // With empty search text and a list already shown, the click must not start a new search,
        // so the next load-more still finds no more rows.
        click(c.findViewById(R.id.tv_search)); // empty text with a list shown: no new search
        more.startLoadMore();
        Backend.waitFor(() -> !footerShown(c));
        assertEquals(11, collected.getCount());

        InformationActivity i = start(InformationActivity.class, to(InformationActivity.class).putExtra("titleid", "4"));
        ListView talks = i.findViewById(R.id.lv_data);
        // News 4 has eleven top-level comments (100 to 110): ten on the first page, the eleventh
        // after load-more.
        Backend.waitFor(() -> talks.getAdapter() != null && talks.getCount() == 10);
        failThenLoadMore(i.findViewById(R.id.refreshLayout));
        Backend.waitFor(() -> talks.getCount() == 11);
        View newest = row(talks, 0);
        click(newest.findViewById(R.id.tv_delete));
        find(dialog(), TextView.class, "确定").performClick();
        // Rebinds the same row view to position 5 before the delete reply arrives. Comment 110,
        // the one clicked, must be the one removed, which shows the handler keeps its comment and
        // not the view's current position.
        talks.getAdapter().getView(5, newest, talks); // the row scrolls on before the reply
        Backend.waitFor(() -> talks.getCount() == 10);
        assertEquals(-1, rowOf(talks, "评110"));

        Intent intent = to(CommentDetailsActivity.class).putExtra("flag", "0").putExtra("talkid", 100).putExtra("msgId", 100);
        CommentDetailsActivity d = start(CommentDetailsActivity.class, intent);
        ListView replies = d.findViewById(R.id.lv_comment_detail);
        // Comment 100 has eleven replies (111 to 121), and row 0 here holds 111.
        Backend.waitFor(() -> replies.getAdapter() != null && replies.getCount() == 10);
        failThenLoadMore(d.findViewById(R.id.refreshLayout));
        Backend.waitFor(() -> replies.getCount() == 11);
        View first = row(replies, 0);
        first.findViewById(R.id.tv_delete).performClick();
        // Same recycling check for replies, which delete without a confirmation dialog.
        replies.getAdapter().getView(5, first, replies);
        Backend.waitFor(() -> replies.getCount() == 10);
        assertEquals(-1, rowOf(replies, "评111"));
    }

    @Test public void collectAndShareWorkAfterTheNewsDetailFailed() {
        offline(true);
        InformationActivity a = start(InformationActivity.class, to(InformationActivity.class).putExtra("titleid", "3"));
        offline(false);
        click(a.findViewById(R.id.layout_share));
        // With the news detail failed, share starts nothing, yet collecting still toggles through
        // the backend.
        assertNull(shadowOf(a).getNextStartedActivity());
        View star = a.findViewById(R.id.ib_collect);
        click(a.findViewById(R.id.layout_collect));
        Backend.waitFor(star::isSelected);
        click(a.findViewById(R.id.layout_collect));
        Backend.waitFor(() -> !star.isSelected());
    }
}
