/*
 * Supplies the shared lifecycle of the send-packet fragments. The subclass provides the layout id
 * and the tap target; initView runs during view creation, and afterwards the tap target is wired
 * to this click handler so that tapping it hides the keyboard. packetInfo is created in initView
 * unless a subclass set it first. initData, when called, sets the per-packet limits to 0.01 and
 * 200. submitPacket only shows a dialog, and payment failures from the presenter appear as a short
 * toast.
 */
package com.easemob.redpacketui.ui.grouppacket;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.presenter.impl.PayInfoPresenter;

import java.util.Locale;

/** Common part of the send-packet screens: layout, greetings, amount limits, payment answers. */
public abstract class BaseRedPacketFragment extends Fragment implements View.OnClickListener,
        PayInfoPresenter.PayInfoView {
    protected RedPacketInfo packetInfo;
    /**
     * Set in onAttach and never cleared in this class.
     */
    protected Context context;
    protected String[] greetings = {"恭喜发财，大吉大利！", "祝您早日康复！", "感谢您的信任！"};
    /**
     * An index into greetings, which has three entries (0 to 2).
     */
    protected int greetingIndex;
    protected double minAmount;
    protected double maxAmount;

    /** The part of the screen whose taps close the keyboard. */
    protected abstract View getTargetLayout();

    protected abstract int getLayoutId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        initView(view, savedInstanceState);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View target = getTargetLayout();
        // Done here, after initView has run, so a subclass may return a view it found during
        // initView.
        if (target != null) target.setOnClickListener(this);
    }

    protected void initView(View view, Bundle savedInstanceState) {
        if (packetInfo == null) packetInfo = new RedPacketInfo();
    }

    /** The amount limits of one packet, in yuan. */
    protected void initData() {
        minAmount = 0.01;
        maxAmount = 200;
    }

    @Override
    public void onClick(View v) {
        if (v == getTargetLayout()) hideInputMethod();
    }

    protected void hideInputMethod() {
        View view = getView();
        // Returns quietly before the view exists or before attachment; the window token comes from
        // the fragment's root view.
        if (view == null || context == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    protected String formatAmount(double amount) {
        // Locale.US keeps a dot as the decimal separator. For example, 12.5 becomes "12.50" and
        // 199.999 rounds to "200.00".
        return String.format(Locale.US, "%.2f", amount);
    }

    /** There is no payment service behind the SDK: the packet stays unpaid and is not sent. */
    protected void submitPacket() {
        // Fills in the amount and count from packetInfo as they stand; the OK button only closes
        // the dialog.
        new AlertDialog.Builder(context)
                .setTitle("红包未发出")
                .setMessage(String.format("￥%s（%d个）未支付", packetInfo.redPacketAmount, packetInfo.totalCount))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void onPayInfoFailed(String code, String message) {
        if (context != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
