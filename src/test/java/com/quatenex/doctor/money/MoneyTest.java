/*
 * Robolectric tests of the withdrawal screens: the bank card list, the add-card form, the
 * withdrawal form and the list of withdrawal records, each hosted alone in SingleFragmentActivity.
 * Every test signs in again and takes a fresh card number from nanoTime, so cards left by earlier
 * tests do not match. Results are checked on screen, straight on the backend through Jobs.get and
 * post, and in the local Card and Apply tables.
 */
package com.quatenex.doctor.money;

import static com.quatenex.doctor.clinic.Jobs.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.cylarix.frameworks.app.PullToRefreshListFragment;
import com.cylarix.frameworks.app.SingleFragmentActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quatenex.doctor.Backend;
import com.quatenex.doctor.R;
import com.quatenex.doctor.model.Apply;
import com.quatenex.doctor.model.Card;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.Select;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoneyTest {
    /**
     * A new number per test keeps the card lookups by cardid from matching earlier tests' cards.
     */
    private String cardid;

    @BeforeClass public static void backend() {
        Backend.start();
    }

    /**
     * Signing in sets the token that Jobs.get and post send, so it runs before every test.
     */
    @Before public void setUp() throws Exception {
        signIn();
        cardid = String.valueOf(System.nanoTime());
    }

    private static Activity open(Class<? extends android.support.v4.app.Fragment> screen, Bundle args) throws Exception {
        return start(SingleFragmentActivity.intent(RuntimeEnvironment.getApplication(), screen, args));
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /**
     * Idles after the click so the posted work and started screens exist before the asserts.
     */
    private static void commit(Activity screen) {
        screen.findViewById(R.id.commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Matches the list's JSON text for a cardid field holding exactly this string value.
     */
    private static boolean hasCard(JsonElement list, String cardid) {
        return list.toString().contains("\"cardid\":\"" + cardid + "\"");
    }

    @Test public void addCardChecksTheFieldsThenStoresTheCard() throws Exception {
        Activity cards = open(MoneyAccountsListFragment.class, null);
        cards.findViewById(R.id.add_bank_account).performClick();
        Activity add = start(next());
        type(add, R.id.name, "张明");
        type(add, R.id.bank, "工商银行");
        type(add, R.id.address, "北京");
        commit(add);
        // Committing without a card number marks that field with an error and stores no card.
        assertNotNull(((EditText) add.findViewById(R.id.card_id)).getError());
        assertFalse(hasCard(get("/doctor/cardlist"), cardid));

        type(add, R.id.card_id, cardid);
        commit(add);
        // After a valid commit the form finishes. The backend then lists the card, and the local
        // Card table holds it with its bank.
        Backend.waitFor(add::isFinishing);
        assertTrue(hasCard(get("/doctor/cardlist"), cardid));
        assertEquals("工商银行", new Select().from(Card.class).where(Condition.column("cardid").is(cardid)).querySingle().getBank());
        // The card list screen that opened the form also picks up the new card.
        waitForRow(listOf(cards).getListView(), Card.class, c -> cardid.equals(c.getCardid()));
    }

    @Test public void cardsCommitTheCheckedCardAndShowTheRecords() throws Exception {
        JsonObject card = new JsonObject();
        card.addProperty("name", "张明");
        card.addProperty("bank", "建设银行");
        card.addProperty("cardid", cardid);
        post("/doctor/addcard", card);
        Activity screen = open(MoneyAccountsListFragment.class, null);
        ListView list = listOf(screen).getListView();
        int row = waitForRow(list, Card.class, c -> cardid.equals(c.getCardid()));
        assertTrue(text(list.getAdapter().getView(row, null, list)).contains("建设银行"));
        // With no row checked, commit only shows a toast and starts nothing.
        commit(screen);
        assertEquals("您还未选择任何卡号.", ShadowToast.getTextOfLatestToast());
        assertNull(next());

        // Clicking the row checks its card, so commit now opens the withdrawal form carrying that
        // card.
        click(list, row);
        commit(screen);
        Intent withdraw = next();
        assertEquals(MoneyGetFragment.class.getName(), withdraw.getStringExtra(SingleFragmentActivity.EXTRA_FRAGMENT));
        assertEquals(cardid, ((Card) withdraw.getParcelableExtra("Card")).getCardid());

        // The options menu item opens the list of withdrawal records.
        clickMenu(screen, "记录");
        assertEquals(MoneyApplyListFragment.class.getName(), next().getStringExtra(SingleFragmentActivity.EXTRA_FRAGMENT));
    }

    @Test public void withdrawalIsCappedByTheCashAndNeedsThePassword() throws Exception {
        Card card = new Card();
        card.setName("张明");
        card.setBank("农业银行");
        card.setCardid(cardid);
        Bundle args = new Bundle();
        args.putParcelable("Card", card);
        Activity screen = open(MoneyGetFragment.class, args);
        // The hint shows the backend's cash as a float, for example 120.0 for a balance of 120.
        float cash = get("/doctor/get").getAsJsonObject().get("cashfee").getAsFloat();
        EditText money = screen.findViewById(R.id.money);
        Backend.waitFor(() -> ("最多不超过" + cash + "元").equals(String.valueOf(money.getHint())));
        assertEquals(cardid, ((EditText) screen.findViewById(R.id.card_id)).getText().toString());

        type(screen, R.id.password, "123456");
        // A non-numeric amount is refused with the numeric-only error.
        type(screen, R.id.money, "十元");
        commit(screen);
        assertEquals(screen.getString(R.string.error_only_numeric_digits_allowed), String.valueOf(money.getError()));
        // The whole part plus one always exceeds the cash, for example 13 for 12.5, so the cap
        // error appears.
        type(screen, R.id.money, String.valueOf((int) cash + 1));
        commit(screen);
        assertEquals("最多不超过" + cash + "元", String.valueOf(money.getError()));

        type(screen, R.id.money, "1");
        // A wrong password gets the server's error toast and leaves the cash exactly unchanged.
        type(screen, R.id.password, "654321");
        commit(screen);
        Backend.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(cash, get("/doctor/get").getAsJsonObject().get("cashfee").getAsFloat(), 0);

        type(screen, R.id.password, "123456");
        // The right password finishes the form and opens the records. The cash drops by exactly 1,
        // and the last entry of applylist, taken as the new one, is stored locally with money 1.
        commit(screen);
        Backend.waitFor(screen::isFinishing);
        assertEquals(MoneyApplyListFragment.class.getName(), next().getStringExtra(SingleFragmentActivity.EXTRA_FRAGMENT));
        assertEquals(cash - 1, get("/doctor/get").getAsJsonObject().get("cashfee").getAsFloat(), 0);
        JsonElement applies = get("/doctor/applylist");
        long id = applies.getAsJsonArray().get(applies.getAsJsonArray().size() - 1).getAsJsonObject().get("id").getAsLong();
        assertEquals(1, new Select().from(Apply.class).where(Condition.column("id").is(id)).querySingle().getMoney(), 0);
    }

    @Test public void withdrawalRecordsAreListed() throws Exception {
        JsonObject apply = new JsonObject();
        apply.addProperty("name", "张明");
        apply.addProperty("cardid", cardid);
        apply.addProperty("money", "2");
        apply.addProperty("password", "123456");
        long id = post("/doctor/apply", apply).getAsJsonObject().get("id").getAsLong();
        PullToRefreshListFragment records = listOf(open(MoneyApplyListFragment.class, null));
        ListView list = records.getListView();
        // The new record of 2 shows the pending status, and the screen lists as many records as
        // the backend returns.
        int row = waitForRow(list, Apply.class, a -> a.getMoney() == 2);
        assertTrue(text(list.getAdapter().getView(row, null, list)).contains("审核中"));
        assertEquals(records.getListAdapter().getCount(), get("/doctor/applylist").getAsJsonArray().size());
    }
}
