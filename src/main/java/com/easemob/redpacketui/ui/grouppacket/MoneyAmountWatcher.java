/*
 * Validates the amount field of GroupPacketFragment as the user types and updates its total
 * display, colours, popup and submit button. Before each change the popup and red colours are
 * cleared. onTextChanged then checks, in order, an empty field, the packet count, a zero amount, a
 * leading zero, and the per-packet minimum and maximum, and it reports the first problem found.
 * afterTextChanged limits the text to two decimals.
 */
package com.easemob.redpacketui.ui.grouppacket;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.easemob.redpacketsdk.utils.RPPreferenceManager;
import com.easemob.redpacketui.R;

class MoneyAmountWatcher implements TextWatcher {
    /**
     * The fragment whose package-private fields and helpers this watcher drives.
     */
    final GroupPacketFragment owner;

    MoneyAmountWatcher(GroupPacketFragment fragment) {
        owner = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Clearing first means each keystroke starts from a clean state; onTextChanged applies
        // again whatever error still holds.
        owner.hidePopup();
        owner.resetTextColors(owner.context);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty field blanks the total and asks for an amount.
        if (s.length() == 0) {
            owner.moneyText.setText("");
            owner.setAmountColorRed();
            owner.showPopup(owner.context.getString(R.string.input_money_amount));
        } else {
            double money;
            int packetCount = 1;
            // Text that fails to parse as a number returns early, leaving the colours and popup
            // cleared.
            try {
                money = Double.valueOf(s.toString());

                String countText = owner.moneyCountEdit.getText().toString().trim();
                // An empty count is treated as 0 and so reaches the count-zero branch.
                if (TextUtils.isEmpty(countText)) {
                    countText = "0";
                }
                packetCount = Integer.valueOf(countText);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return;
            }

            // With no packets the total still shows the typed amount, but the count is marked
            // invalid.
            if (packetCount == 0) {
                owner.setCountColorRed();
                owner.moneyText.setText("￥" + owner.formatAmount(money));
                owner.showPopup(owner.context.getString(R.string.tip_money_count_zero));
            } else {
                owner.hidePopup();
                // The count ceiling comes from RPPreferenceManager and is checked before the
                // amount.
                if (packetCount > RPPreferenceManager.getInstance().getMaxPacketCount()) {
                    owner.setCountColorRed();
                    String format = owner.context.getString(R.string.tip_money_count_limit);
                    String text = String.format(format, RPPreferenceManager.getInstance().getMaxPacketCount() + "");
                    owner.showPopup(text);
                } else if (money == 0) {
                    owner.setAmountColorRed();
                    owner.showPopup(owner.context.getString(R.string.input_money_amount));
                } else if (s.toString().startsWith("0") && money > 1) {
                    owner.moneyText.setText("￥");
                    owner.moneyAmountEdit.setText("");
                    owner.updateSubmitButton(false);
                } else {
                    // Per-packet amount: random mode divides the total, e.g. 10 over 4 packets
                    // gives 2.5, while fixed mode uses the amount as typed.
                    double perPacketAmount = owner.randomMode ? money / packetCount : money;
                    if (perPacketAmount < owner.minAmount) {
                        owner.setAmountColorRed();
                        String minFormat = owner.getString(R.string.input_money_limited_minimum);
                        String minText = String.format(minFormat, owner.formatAmount(owner.minAmount));
                        owner.showPopup(minText);
                    } else if (perPacketAmount > owner.maxAmount) {
                        owner.setAmountColorRed();
                        if (owner.randomMode) {
                            owner.moneyText.setText(String.format("￥%s", owner.formatAmount(money)));
                        } else {
                            // Fixed mode shows the total to pay, e.g. 2 per packet times 5 packets
                            // shows 10.
                            double amount = money * packetCount;
                            owner.moneyText.setText(String.format("￥%s", owner.formatAmount(amount)));
                        }
                        String limitFormat = owner.context.getString(R.string.input_money_limited);
                        String limitText = String.format(limitFormat, owner.formatAmount(owner.maxAmount));
                        owner.showPopup(limitText);
                    } else {
                        if (!TextUtils.isEmpty(owner.moneyCountEdit.getText().toString())) {
                            owner.updateSubmitButton(true);
                        }
                        if (owner.randomMode) {
                            owner.moneyText.setText(String.format("￥%s", owner.formatAmount(money)));
                        } else {
                            double amount = money * packetCount;
                            owner.moneyText.setText(String.format("￥%s", owner.formatAmount(amount)));
                        }
                        owner.hidePopup();
                    }
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        // A leading dot empties the field. Past two decimals, the character after the second
        // decimal is deleted: for "1.234" the dot is at 1 with 3 decimals, so delete(4, 5) leaves
        // "1.23". That edit runs the watchers again, trimming a longer fraction one digit per
        // pass.
        int index = text.indexOf(".");
        if (index == 0) {
            s.clear();
        } else if (index > 0) {
            if (text.length() - index - 1 > 2) {
                s.delete(index + 3, index + 4);
            }
        }
    }
}
