/*
 * Drives the doctor app under Robolectric against a backend started once for the class. It signs
 * in, opens the profile tab of the main screen and follows its money item to an order list. It
 * checks the list rows against both the locally stored orders and the backend's cash figure. It
 * then checks that the withdrawal menu entry leads on to the accounts list, with each destination
 * identified by the fragment class name carried in the SingleFragmentActivity extra.
 */
package com.quatenex.doctor.order;

import static com.quatenex.doctor.clinic.Jobs.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.cylarix.frameworks.app.SingleFragmentActivity;
import com.quatenex.doctor.Backend;
import com.quatenex.doctor.MainActivity;
import com.quatenex.doctor.MainFragment;
import com.quatenex.doctor.R;
import com.quatenex.doctor.model.ClinicOrder;
import com.quatenex.doctor.money.MoneyAccountsListFragment;
import com.raizlabs.android.dbflow.sql.language.Select;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    /**
     * Runs once before any test in the class, so the backend is up before signIn() talks to it.
     */
    @BeforeClass public static void backend() {
        Backend.start();
    }

    @Test public void incomeListsTheOrdersUnderTheCashAndLeadsToWithdrawal() throws Exception {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFragment tabs = (MainFragment) main.getFragment();
        // Switching tabs only schedules the fragment change, so the main looper is idled before
        // the lookup by the same tag; without the idle, findFragmentByTag could return null.
        tabs.getTabHost().setCurrentTabByTag("个人中心");
        shadowOf(Looper.getMainLooper()).idle();
        Fragment profile = tabs.getChildFragmentManager().findFragmentByTag("个人中心");
        profile.getView().findViewById(R.id.user_profile_money_item).performClick();
        Intent income = next();
        assertEquals(OrderListFragment.class.getName(), income.getStringExtra(SingleFragmentActivity.EXTRA_FRAGMENT));

        SingleFragmentActivity screen = start(income);
        ListView list = listOf(screen).getListView();
        // Each wait blocks until a row with that fee is bound; the count check that follows then
        // proves these two orders are the only ones stored.
        waitForRow(list, ClinicOrder.class, o -> o.getFee() == 20);
        waitForRow(list, ClinicOrder.class, o -> o.getFee() == 50);
        assertEquals(2, new Select().from(ClinicOrder.class).where().queryList().size());
        // Concatenating a float prints its Java form, so a cash fee of 20 gives "￥20.0", and the
        // header row must render the figure the same way.
        String cash = "￥" + get("/doctor/get").getAsJsonObject().get("cashfee").getAsFloat();
        // Row 0 holds the cash header and row 1 the first order, so the header is polled on its
        // own because its figure can arrive after the orders.
        Backend.waitFor(() -> text(list.getAdapter().getView(0, null, list)).contains(cash));
        String row = text(list.getAdapter().getView(1, null, list));
        // The row text is the failure message, so a mismatch shows what the row actually rendered.
        assertTrue(row, row.contains("王强") && row.contains("50"));

        clickMenu(screen, "提现");
        assertEquals(MoneyAccountsListFragment.class.getName(), next().getStringExtra(SingleFragmentActivity.EXTRA_FRAGMENT));
    }
}
