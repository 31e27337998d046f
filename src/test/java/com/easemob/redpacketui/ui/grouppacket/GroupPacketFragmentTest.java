/*
 * Opens the group red-packet fragment in a single-fragment activity, with the test backend
 * running, and checks its input rules, totals and submit path. Each invalid amount and count pair
 * shows a popup message and disables submit. A valid pair hides the popup, enables submit and
 * shows the total. The type switch toggles between a total amount and a per-packet amount, where
 * the shown total becomes amount times count. Submit then meets a payment service that is not
 * available, so a toast and a dialog report the packet as unpaid.
 */
package com.easemob.redpacketui.ui.grouppacket;

import static com.quatenex.doctor.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cylarix.frameworks.app.SingleFragmentActivity;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketui.R;
import com.quatenex.doctor.Backend;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GroupPacketFragmentTest {
    @BeforeClass public static void startBackend() {
        Backend.start();
    }

    @Test public void amountAndCountAreCheckedAndSubmitMeetsTheUnpaidPaymentService() {
        RedPacketInfo packet = new RedPacketInfo();
        packet.toGroupId = "g103";
        // The member count of 3 is what the header text checked below reports.
        packet.groupMemberCount = 3;
        Activity a = start(SingleFragmentActivity.class,
                fragment(GroupPacketFragment.class).putExtras(GroupPacketFragment.newInstance(packet).getArguments()));
        EditText amount = a.findViewById(R.id.et_money_amount), count = a.findViewById(R.id.et_money_count);
        View submit = a.findViewById(R.id.btn_group_put_money);
        TextView popup = a.findViewById(R.id.tv_popup_msg), total = a.findViewById(R.id.tv_money);
        assertEquals("本群共3人", text(a.findViewById(R.id.tv_group_count)));
        // Each row holds an amount, a count and the expected popup text. Count is set first, then
        // amount, and the popup is read after both.
        String[][] rules = {{"5", "", "请填写红包个数"}, {"5", "101", "一次最多可发100个红包"},
                {"500", "2", "单个红包金额不可超过200.00元"}, {"0.01", "2", "单个红包金额不可低于0.01元"}};
        for (String[] rule : rules) {
            count.setText(rule[1]);
            amount.setText(rule[0]);
            assertEquals(rule[2], text(popup));
            assertTrue(popup.isShown());
            assertFalse(submit.isClickable());
        }
        // Count is still 2 from the last rule, so 10 over 2 packets passes. In this mode the total
        // shown is the amount itself, 10.00.
        amount.setText("10");
        assertFalse(popup.isShown());
        assertTrue(submit.isClickable());
        assertEquals("￥10.00", text(total));
        click(submit);
        // The unpaid dialog names the total and the count, here 10.00 and 2 packets.
        assertEquals("支付服务不可用，红包未支付", toast());
        assertNotNull(find(dialog(), TextView.class, "￥10.00（2个）未支付"));

        click(a.findViewById(R.id.tv_change_type));
        // A second of looper time lets the switch to the per-packet mode finish before its label
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("单个金额", text(a.findViewById(R.id.tv_total_money)));
        count.setText("2");
        amount.setText("10");
        // Per packet, the total is 10 × 2 = 20.00.
        assertEquals("￥20.00", text(total));
        click(submit);
        assertNotNull(find(dialog(), TextView.class, "￥20.00（2个）未支付"));

        // 300 over 2 passes in random mode; a submit during the slide to fixed mode means 300 each
        click(a.findViewById(R.id.tv_change_type));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        count.setText("2");
        amount.setText("300");
        // In random mode 300 / 2 = 150 per packet, under the 200 cap, so submit is enabled.
        assertTrue(submit.isClickable());
        a.findViewById(R.id.tv_change_type).performClick();
        submit.performClick();
        assertEquals("单个红包金额不可超过200.00元", text(popup));
        assertTrue(popup.isShown());
    }
}
