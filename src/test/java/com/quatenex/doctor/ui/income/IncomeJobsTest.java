/*
 * Robolectric tests drive the income screens against the local backend, which is started once per
 * class, and each test signs in first. They open activities through the shared screen helpers and
 * type and click as a user would. They then check both the rendered text and the backend rows read
 * back with field and row. The card-and-apply test leaves the doctor's cash balance 10 lower, so
 * balance checks read the value before acting instead of assuming a seed amount.
 */
package com.quatenex.doctor.ui.income;

import static com.quatenex.doctor.ui.JobScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.google.gson.Gson;
import com.quatenex.doctor.Backend;
import com.quatenex.doctor.R;
import com.quatenex.doctor.bean.CardMsg;
import com.quatenex.doctor.utils.Utils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IncomeJobsTest {
    @BeforeClass public static void startBackend() {
        Backend.start();
    }

    @Before public void setUp() {
        signIn();
    }

    /**
     * Reads the signed-in doctor's cash balance from the backend's doctors row 1, so assertions
     * compare against the stored value rather than against what a screen shows.
     */
    private static double cash() {
        return Double.parseDouble(field("doctors", "1", "cashfee"));
    }

    @Test public void incomeRecordTabsListIncomesAndOpenOrderDetail() {
        IncomeRecordActivity screen = open(IncomeRecordActivity.class);
        ViewPager pager = screen.findViewById(R.id.vp_income_data);
        // The pager fills its two pages asynchronously, and waiting for both children keeps
        // getChildAt(0) and getChildAt(1) from returning null.
        Backend.waitFor(() -> pager.getChildCount() == 2);
        ListView consults = pager.getChildAt(0).findViewById(R.id.lv_income_data);
        ListView shares = pager.getChildAt(1).findViewById(R.id.lv_income_data);
        assertEquals("2 李华(女,31岁)",
                consults.getAdapter().getCount() + " " + text(item(consults, 0), R.id.tv_patient_name));
        // The share page's total must equal the stored balance, shown with a yuan sign in front.
        assertEquals("¥" + field("doctors", "1", "cashfee"), text(pager.getChildAt(1), R.id.tv_income_money));
        // Clicking the share tab header must switch the pager to page index 1.
        click(screen, R.id.tv_divided_into_shour);
        assertEquals(1, pager.getCurrentItem());
        tap(shares, 0);
        OrderDetailActivity order = next(screen, OrderDetailActivity.class);
        assertEquals("会员购买 已付款 Q1023700441599951131", text(order, R.id.tv_order_detail_name) + " "
                + text(order, R.id.tv_order_status) + " " + text(order, R.id.tv_order_detail_num));
    }

    @Test public void incomeHistoryListsWithdrawals() {
        ListView list = open(IncomeHistoryActivity.class).findViewById(R.id.income_list);
        int last = list.getAdapter().getCount() - 1;
        assertEquals("王明(已到账) ￥50.00", text(item(list, last), R.id.income_list_name) + " "
                + text(item(list, last), R.id.income_list_money));
    }

    @Test public void presentMannerAddsACardAndAppliesWithinTheBalance() {
        PresentMannerActivity manner = open(PresentMannerActivity.class);
        ListView cards = manner.findViewById(R.id.lv_present_msg);
        int count = cards.getAdapter().getCount();
        Intent add = ask(manner, R.id.tv_add_present_manner, PresentMannerActivity.RESULT_PRESENT_CODE);
        PresentMsgActivity msg = open(PresentMsgActivity.class, add);
        // Built from nanoTime so that each run adds a card number not already stored. For a
        // nanoTime of 5, the remainder plus 100000000000 gives 100000000005, and the number
        // becomes 6227100000000005.
        String number = "6227" + (System.nanoTime() % 100000000000L + 100000000000L);
        type(msg, R.id.tv_cardholder, "王明");
        type(msg, R.id.bank, "建设银行");
        type(msg, R.id.card_number, number);
        type(msg, R.id.bank_account, "北京分行");
        click(msg, R.id.tv_add);
        assertTrue(msg.isFinishing());
        // Hands the finished add-card screen's result back to the card list so that it reloads,
        // and the new card is expected first.
        answer(manner, add, msg);
        assertEquals(count + 1, cards.getAdapter().getCount());
        assertEquals("建设银行", text(item(cards, 0), R.id.back_name));
        tap(cards, 0);
        click(manner, R.id.to_apply);
        ApplyReflectActivity apply = next(manner, ApplyReflectActivity.class);
        assertEquals(number, text(apply, R.id.card_number));
        // Read before applying so the check below holds whatever earlier tests withdrew.
        double before = cash();
        type(apply, R.id.apply_money, "10");
        type(apply, R.id.apply_password, field("doctors", "1", "password"));
        click(apply, R.id.enter_apply);
        assertTrue(apply.isFinishing());
        // Withdrawing 10 must lower the stored balance by exactly 10, and the 1e-6 delta absorbs
        // double rounding.
        assertEquals(before - 10, cash(), 1e-6);
        // The apply row is found by its amount formatted to two decimals and must point at the
        // card just added.
        assertEquals(number, row("applies", "money", "10.00").get("cardid").getAsString());
    }

    @Test public void withdrawalRefusesAnEmptyFieldAndMoreThanTheBalance() {
        PresentMsgActivity msg = open(PresentMsgActivity.class);
        type(msg, R.id.tv_cardholder, "王明");
        type(msg, R.id.card_number, "6227000000000000001");
        type(msg, R.id.bank_account, "北京分行");
        // The bank field is left blank, so saving must be refused and no card row written.
        click(msg, R.id.tv_add);
        assertEquals("请完善信息", toast());
        assertNull(row("cards", "cardid", "6227000000000000001"));
        double before = cash();
        // Opened directly with the balance and stored card 1 as extras, which skips the card list.
        ApplyReflectActivity apply = open(ApplyReflectActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ApplyReflectActivity.class).putExtra("cashfee", before)
                .putExtra("cardMsg", new Gson().fromJson(row("cards", "id", "1"), CardMsg.ApplyMsg.class)));
        // A lone dot is expected to count as no amount entered.
        type(apply, R.id.apply_money, ".");
        type(apply, R.id.apply_password, field("doctors", "1", "password"));
        click(apply, R.id.enter_apply);
        assertEquals("请填写提现金额和密码", toast());
        // One more than the balance is refused, the screen stays open and the balance is
        // unchanged.
        type(apply, R.id.apply_money, String.valueOf(before + 1));
        type(apply, R.id.apply_password, field("doctors", "1", "password"));
        click(apply, R.id.enter_apply);
        assertEquals("余额不足", toast());
        assertFalse(apply.isFinishing());
        assertEquals(before, cash(), 1e-6);
    }

    @Test public void aScreenWithAnUnknownTokenShowsTheRefusal() {
        // The backend does not know this token, so the history request fails and no adapter is
        // ever set. The card screen then has no card selected to apply with.
        Utils.setToken("unknown-token");
        ListView list = open(IncomeHistoryActivity.class).findViewById(R.id.income_list);
        assertEquals("请重新登录", toast());
        assertNull(list.getAdapter());
        PresentMannerActivity manner = open(PresentMannerActivity.class);
        click(manner, R.id.to_apply);
        assertEquals("请选择提现银行卡", toast());
    }
}
