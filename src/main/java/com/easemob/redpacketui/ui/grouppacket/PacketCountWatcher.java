/*
 * Checks the packet-count field of a group red-packet form on every keystroke and sets the owning
 * fragment's error colours, popup and submit button from the result. beforeTextChanged resets the
 * fragment's colours. onTextChanged then parses both the count text and the fragment's amount
 * field. It checks the count against zero and the stored maximum, and the amount (per packet in
 * random mode) against minAmount and maxAmount. When the checks pass it writes the total into
 * moneyText and leaves the parsed count in owner.packetCount, which is shared with the fragment.
 */
package com.easemob.redpacketui.ui.grouppacket;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.easemob.redpacketsdk.utils.RPPreferenceManager;
import com.easemob.redpacketui.R;

class PacketCountWatcher implements TextWatcher {
    final GroupPacketFragment owner;

    PacketCountWatcher(GroupPacketFragment owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Runs before each edit, so the checks in onTextChanged start from reset colours and only
        // mark red what is invalid after this edit.
        owner.resetTextColors(owner.context);

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An emptied field is reported as a zero count, but packetCount keeps its previous value
        // on this path.
        if (s.length() == 0) {
            owner.setCountColorRed();
            owner.showPopup(owner.context.getString(R.string.tip_money_count_zero));
        } else {
            try {
                // The amount is read from the fragment's own field because a count change alters
                // the per-packet or total figure; blank amount text parses as 0.
                double money = Double.valueOf(TextUtils
                        .isEmpty(owner.moneyAmountEdit.getText().toString()
                                .trim()) ? "0" : owner.moneyAmountEdit
                        .getText().toString().trim());
                // A count that is not an int, such as "3.5" or one past int range, throws
                // NumberFormatException before packetCount is assigned, so the earlier count
                // stays.
                owner.packetCount = Integer
                        .valueOf(TextUtils
                                .isEmpty(s.toString().trim()) ? "0" : s
                                .toString().trim());

                if (owner.packetCount == 0) {
                    owner.setCountColorRed();
                    owner.showPopup(owner.context.getString(R.string.tip_money_count_zero));
                } else {
                    owner.hidePopup();
                    // The maximum is fetched from the preference store on every edit, so a changed
                    // limit applies from the next keystroke.
                    if (owner.packetCount > RPPreferenceManager.getInstance().getMaxPacketCount()) {
                        owner.setCountColorRed();
                        owner.showPopup(String.format(owner.context.getString(R.string.tip_money_count_limit),
                                "" + RPPreferenceManager.getInstance().getMaxPacketCount()));
                    } else {
                        // A valid count with a zero amount only disables submit; the popup was
                        // already hidden above.
                        if (money == 0) {

                            owner.updateSubmitButton(false);
                        } else {
                            // in random mode the entered money is the total, so check the amount per packet
                            double check = money;
                            // Example: amount 10 with count 4 gives check 2.5. The count is
                            // non-zero on this branch, so the division is defined.
                            if (owner.randomMode)
                                check = money / owner.packetCount;

                            if (check < owner.minAmount) {
                                owner.setAmountColorRed();
                                String money_limit_desc = String.format(owner.getString(R.string.input_money_limited_minimum),
                                        owner.formatAmount(owner.minAmount));
                                owner.showPopup(money_limit_desc);
                            } else if (check > owner.maxAmount) {
                                owner.setAmountColorRed();
                                // The total is still shown when over the limit. Example: fixed
                                // mode, 3 per packet and count 5 shows formatAmount(15).
                                if (owner.randomMode)
                                    owner.moneyText.setText(String.format("￥%s", owner.formatAmount(money)));
                                else
                                    owner.moneyText.setText(String.format("￥%s", owner.formatAmount(money * owner.packetCount)));

                                String money_limit_desc = String.format(
                                        owner.context.getString(R.string.input_money_limited),
                                        owner.formatAmount(owner.maxAmount));
                                owner.showPopup(money_limit_desc);
                            } else {
                                if (!TextUtils.isEmpty(owner.moneyAmountEdit.getText().toString())) {
                                    owner.updateSubmitButton(true);
                                }

                                if (owner.randomMode)
                                    owner.moneyText.setText(String.format("￥%s", owner.formatAmount(money)));
                                else
                                    owner.moneyText.setText(String.format("￥%s", owner.formatAmount(money * owner.packetCount)));

                                owner.hidePopup();
                            }
                        }
                    }
                }
            } catch (NumberFormatException e) {
                // Malformed input is only logged; no popup or red colour is set for it.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
