/*
 * Screen for sending a red packet to a group in one of three modes. In random mode the entered
 * total is split among the packets. In fixed mode the entered amount is per packet and is
 * multiplied by the count. In exclusive mode one chosen member gets one packet. The RedPacketInfo
 * from newInstance is read in onCreate, filled in on submit and passed to PayInfoPresenter. While
 * the user types, MoneyAmountWatcher and PacketCountWatcher validate the fields and drive the
 * package-private views, colour helpers, popup and submit button. Picking a member goes through
 * RPGroupMemberActivity and comes back in onActivityResult, which switches exclusive mode on or
 * off.
 */
package com.easemob.redpacketui.ui.grouppacket;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.redpacketsdk.bean.RPUserBean;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.presenter.impl.PayInfoPresenter;
import com.easemob.redpacketui.R;
import com.easemob.redpacketui.netstatus.NetUtils;
import com.easemob.redpacketui.ui.activity.RPGroupMemberActivity;
import com.easemob.redpacketui.utils.ClickUtil;
import com.easemob.redpacketui.utils.RPGroupMemberUtil;

import java.util.ArrayList;

public class GroupPacketFragment extends BaseRedPacketFragment {

    // 发送群红包页面
    int packetCount = 1;
    /**
     * True for a random split of the total, false for a fixed amount per packet; the watchers read
     * it too.
     */
    boolean randomMode = true;
    private String amountText;
    TextView moneyText;
    private EditText greetingsEdit;
    TextView changeTypeText;
    TextView typeInfoText;
    TextView totalMoneyText;
    private TextView receiveNameText;
    private TextView moneyCountText;
    private TextView countUnitText;
    private TextView moneyUnitText;
    EditText moneyAmountEdit;
    EditText moneyCountEdit;
    private ArrayList<RPUserBean> groupMembers;
    private RPUserBean selectedMember;// 选中红包领取人
    private View popLayout;
    private TextView popupMsg;
    ImageView randomIcon;
    private View amountLayout;
    private TextView groupCountText;
    /**
     * When true, the count is locked at 1 and the mode toggle is hidden; only onActivityResult
     * sets or clears it.
     */
    private boolean exclusiveMode = false; // 指定领取人模式
    private Button putMoneyButton;

    /**
     * Snapshot of both fields, taken before the member picker opens outside exclusive mode;
     * updateModeViews writes it back, so before any snapshot it restores empty text.
     */
    private String savedAmount = "";
    private String savedCount = "";

    /**
     * The packet info travels under "money_info", the key that onCreate reads back.
     */
    public static GroupPacketFragment newInstance(RedPacketInfo packetInfo) {
        GroupPacketFragment fragment = new GroupPacketFragment();
        Bundle args = new Bundle();
        args.putParcelable("money_info", packetInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            packetInfo = getArguments().getParcelable("money_info");
        }
    }

    /**
     * Relies on getView(), so it works only once the fragment's view exists.
     */
    @Override
    protected View getTargetLayout() {
        return getView().findViewById(R.id.target_layout);
    }

    /**
     * Looks up the views and wires the click and text listeners; the submit button starts disabled
     * until the watchers accept the input.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        popLayout = view.findViewById(R.id.pop_layout);
        popupMsg = (TextView) view.findViewById(R.id.tv_popup_msg);
        randomIcon = (ImageView) view.findViewById(R.id.iv_random_icon);
        groupCountText = (TextView) view.findViewById(R.id.tv_group_count);
        // A member count of 0 or less hides the count line instead of showing it.
        if (packetInfo.groupMemberCount <= 0) {
            groupCountText.setVisibility(View.GONE);
        } else {
            String format = getResources().getString(R.string.group_member_count);
            String text = String.format(format, packetInfo.groupMemberCount + "");
            groupCountText.setText(text);

        }
        // The member picker row is shown only when a group-member listener is registered with
        // RPGroupMemberUtil.
        if (RPGroupMemberUtil.getInstance() != null && RPGroupMemberUtil.getInstance().getGroupMemberListener() != null) {
            view.findViewById(R.id.layout_members).setVisibility(View.VISIBLE);
        }

        amountLayout = view.findViewById(R.id.money_amount_layout);
        putMoneyButton = (Button) view.findViewById(R.id.btn_group_put_money);
        putMoneyButton.setOnClickListener(this);
        changeTypeText = (TextView) view.findViewById(R.id.tv_change_type);
        changeTypeText.setOnClickListener(this);
        typeInfoText = (TextView) view.findViewById(R.id.tv_type_info);
        view.findViewById(R.id.btn_layout).setOnClickListener(this);
        updateSubmitButton(false);

        moneyCountText = (TextView) view.findViewById(R.id.tv_money_count);
        countUnitText = (TextView) view.findViewById(R.id.tv_count_unit);
        totalMoneyText = (TextView) view.findViewById(R.id.tv_total_money);
        moneyUnitText = (TextView) view.findViewById(R.id.tv_money_unit);
        moneyAmountEdit = (EditText) view.findViewById(R.id.et_money_amount);
        moneyCountEdit = (EditText) view.findViewById(R.id.et_money_count);
        moneyText = (TextView) view.findViewById(R.id.tv_money);
        greetingsEdit = (EditText) view.findViewById(R.id.et_greetings);
        // The first preset greeting becomes the hint, which onClick uses as the message when the
        // field is left empty.
        greetingsEdit.setHint(greetings[0]);
        receiveNameText = (TextView) view.findViewById(R.id.tv_receive_name);
        view.findViewById(R.id.layout_members).setOnClickListener(this);
        // The text watchers are attached after initData, so any text it sets does not trigger
        // validation.
        initData();
        moneyAmountEdit.addTextChangedListener(new MoneyAmountWatcher(this));
        moneyCountEdit.addTextChangedListener(new PacketCountWatcher(this));
    }


    /**
     * Marks the amount as invalid: it disables submit and turns the amount field, its label and
     * its unit red; resetTextColors undoes the colours but not the button.
     */
    final void setAmountColorRed() {
        updateSubmitButton(false);
        moneyAmountEdit.setTextColor(ContextCompat.getColor(context, R.color.money_red_light));
        totalMoneyText.setTextColor(ContextCompat.getColor(context, R.color.money_red_light));
        moneyUnitText.setTextColor(ContextCompat.getColor(context, R.color.money_red_light));
    }

    final void setCountColorRed() {
        updateSubmitButton(false);
        moneyCountEdit.setTextColor(ContextCompat.getColor(context, R.color.money_red_light));
        moneyCountText.setTextColor(ContextCompat.getColor(context, R.color.money_red_light));
        countUnitText.setTextColor(ContextCompat.getColor(context, R.color.money_red_light));

    }

    /**
     * Clickability alone gates the click listener, which stays attached; the background swap is
     * the visual cue.
     */
    void updateSubmitButton(boolean enable) {
        if (enable) {
            putMoneyButton.setBackgroundResource(R.drawable.rp_btn_selector);
        } else {
            putMoneyButton.setBackgroundResource(R.drawable.rp_btn_default_shape);
        }
        putMoneyButton.setClickable(enable);
    }

    /**
     * Turns all six input views back to black; MoneyAmountWatcher calls it before every edit, so
     * errors are worked out again from scratch.
     */
    void resetTextColors(Context context) {
        moneyAmountEdit.setTextColor(ContextCompat.getColor(context, R.color.text_black));
        moneyCountEdit.setTextColor(ContextCompat.getColor(context, R.color.text_black));
        totalMoneyText.setTextColor(ContextCompat.getColor(context, R.color.text_black));
        moneyUnitText.setTextColor(ContextCompat.getColor(context, R.color.text_black));
        moneyCountText.setTextColor(ContextCompat.getColor(context, R.color.text_black));
        countUnitText.setTextColor(ContextCompat.getColor(context, R.color.text_black));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rp_fragment_group_chat_packet;
    }

    /**
     * Each id is tested in its own if, so only the branch for the clicked view runs.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_group_put_money) {
            // Taps that ClickUtil reports as a fast double click are ignored.
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }

            hideInputMethod();
            // Amount and count are read again from the fields here, because the watchers do not
            // store them.
            amountText = moneyAmountEdit.getText().toString().trim();
            packetCount = Integer.valueOf(moneyCountEdit.getText().toString());
            String message = greetingsEdit.getText().toString().trim();
            // validateInput returns true on an error, after showing its popup, so submission stops
            // here.
            if (validateInput()) {
                return;
            }
            // An empty greeting falls back to the hint text.
            if (TextUtils.isEmpty(message)) {
                message = greetingsEdit.getHint().toString();
            }
            packetInfo.redPacketGreeting = message;
            // The amount sent is the total. Random and exclusive modes use the entered value as it
            // is. Fixed mode multiplies it, e.g. 5.00 per packet with 3 packets gives 15.00.
            String groupMoneyType;
            double amount;
            if (exclusiveMode) {// 专属红包，count = 1， 领取人员一个
                groupMoneyType = "member";
                amount = Double.valueOf(amountText);
                // selectedMember is set whenever onActivityResult turned exclusive mode on.
                packetInfo.toUserId = selectedMember.userId;
            } else if (randomMode) {
                groupMoneyType = "rand";
                amount = Double.valueOf(amountText);
            } else {
                groupMoneyType = "avg";
                amount = Double.valueOf(amountText) * packetCount;
            }
            packetInfo.redPacketAmount = formatAmount(amount);
            packetInfo.groupMoneyType = groupMoneyType;
            packetInfo.totalCount = packetCount;
            // Pay info is requested before the connectivity check, and submitPacket runs only when
            // the network is up.
            new PayInfoPresenter(context, this).getPayInfo(packetInfo);
            if (NetUtils.isNetworkConnected(context)) {
                submitPacket();
            }
        }
        if (v.getId() == R.id.btn_layout) {
            String greeting;
            // The index wraps to 0 once it passes the last preset, e.g. with three presets the
            // taps use indexes 0, 1, 2, 0, 1.
            if (greetingIndex < greetings.length) {
                greeting = greetings[greetingIndex];
                greetingIndex++;
            } else {
                greetingIndex = 0;
                greeting = greetings[greetingIndex];
                greetingIndex++;
            }
            greetingsEdit.setText(greeting);
        }
        if (v.getId() == R.id.tv_change_type) {
            // The mode flips at once, but the labels and field text change only in onAnimationEnd,
            // after the amount row slides in from its own width over 300 ms.
            randomMode = !randomMode;
            final ObjectAnimator animator = ObjectAnimator.ofFloat(amountLayout, "translationX",
                    amountLayout.getWidth(), 0f);
            animator.setDuration(300);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // The toggle stays unclickable while sliding, so a second tap cannot flip the
                    // mode mid-animation.
                    changeTypeText.setClickable(false);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    amountLayout.scrollTo(0, 0);
                    updateModeViews();
                    changeTypeText.setClickable(true);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    animator.removeAllListeners();
                }
            });
            animator.start();
        }
        if (v.getId() == R.id.layout_members) {
            // No snapshot is taken in exclusive mode, so the locked count of 1 and its amount do
            // not overwrite the values saved from the other modes.
            if (!exclusiveMode) {
                savedAmount = moneyAmountEdit.getText().toString();
                savedCount = moneyCountEdit.getText().toString();
            }
            Intent intent = new Intent(context, RPGroupMemberActivity.class);
            intent.putExtra("group_id", packetInfo.toGroupId);
            intent.putParcelableArrayListExtra("group_members", groupMembers);
            // Request code 1 must match the check in onActivityResult.
            startActivityForResult(intent, 1);

        }
    }

    /**
     * Setting the saved text fires both watchers, so the restored values are validated again; the
     * labels, tips and toggle text then follow randomMode.
     */
    public void updateModeViews() {
        moneyCountEdit.setText(savedCount);
        moneyAmountEdit.setText(savedAmount);
        // Resets the icon from the exclusive badge to the random one, which is visible only in
        // random mode.
        randomIcon.setBackgroundResource(R.drawable.rp_random_icon);
        if (randomMode) {
            totalMoneyText.setText(context.getString(R.string.group_money_total));
            randomIcon.setVisibility(View.VISIBLE);
            typeInfoText.setText(context.getString(R.string.group_rule_tips_random));
            changeTypeText.setText(context.getString(R.string.group_change_normal));
        } else {
            totalMoneyText.setText(context.getString(R.string.group_money_every));
            randomIcon.setVisibility(View.GONE);
            typeInfoText.setText(context.getString(R.string.group_rule_tips_normal));
            changeTypeText.setText(context.getString(R.string.group_change_random));
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result with data for request code 1 is handled; a cancelled pick
        // changes nothing.
        if (data != null && requestCode == 1 && resultCode == Activity.RESULT_OK) {
            selectedMember = data.getParcelableExtra("group_member");
            groupMembers = data.getParcelableArrayListExtra("group_members");
            receiveNameText.setText(selectedMember.userNickname);
            // A pick whose nickname equals the tv_all_person string means the whole group, so
            // exclusive mode ends; any other pick is a single recipient.
            if (!TextUtils.equals(selectedMember.userNickname, context.getString(R.string.tv_all_person))) {
                exclusiveMode = true;
                // The count is locked at 1 and the amount cleared; both setText calls run the
                // watchers, and the submit button is then disabled explicitly.
                moneyCountEdit.setEnabled(false);
                moneyCountEdit.setText("1");
                moneyAmountEdit.setText("");
                totalMoneyText.setText("");
                updateSubmitButton(false);
                randomIcon.setVisibility(View.VISIBLE);
                randomIcon.setBackgroundResource(R.drawable.rp_exclusive_icon);
                // Hiding the toggle leaves randomMode as it was; with a count of 1, the random and
                // fixed checks give the same per-packet amount.
                changeTypeText.setVisibility(View.GONE);
                totalMoneyText.setText(context.getString(R.string.group_money_total));

                // Without a known member count a generic prompt is shown; otherwise the count is
                // filled into the format.
                if (packetInfo.groupMemberCount <= 0) {
                    groupCountText.setVisibility(View.VISIBLE);
                    groupCountText.setText(R.string.group_choose_few_person2);
                } else {
                    String format = getResources().getString(R.string.group_choose_few_person);
                    String text = String.format(format, packetInfo.groupMemberCount + "");
                    groupCountText.setText(text);
                }
                typeInfoText.setText(context.getString(R.string.msg_choose_few_person_red_packet));
            } else {
                exclusiveMode = false;
                moneyCountEdit.setEnabled(true);
                changeTypeText.setVisibility(View.VISIBLE);
                if (packetInfo.groupMemberCount <= 0) {
                    groupCountText.setVisibility(View.GONE);
                } else {
                    String format = getResources().getString(R.string.group_member_count);
                    String text = String.format(format, packetInfo.groupMemberCount + "");
                    groupCountText.setText(text);
                }
                // Back to the whole group: the saved amount and count return and the mode labels
                // are rebuilt.
                updateModeViews();
            }


        }

    }

    /**
     * Returns true when input is invalid, after showing the reason. The per-packet amount is
     * compared with maxAmount: in random mode the amount divided by count, e.g. 100 over 4 packets
     * gives 25; in fixed mode the amount itself.
     */
    private boolean validateInput() {
        boolean isError = true;
        if (TextUtils.isEmpty(amountText)) {
            isError = true;
            showPopup(context.getString(R.string.input_money_amount));
        } else if (Double.valueOf(amountText) <= 0) {
            isError = true;
            showPopup(context.getString(R.string.input_money_zero));
        } else if ((randomMode ? Double.valueOf(amountText) / packetCount : Double.valueOf(amountText)) > maxAmount) {
            isError = true;
            showPopup(String.format(context.getResources().getString(R.string.input_money_limited), formatAmount(maxAmount)));
        } else {
            isError = false;
        }
        return isError;
    }

    /**
     * A single popup is shared, and a new message replaces the text of any visible one.
     */
    final void showPopup(String text) {
        popLayout.setVisibility(View.VISIBLE);
        popupMsg.setText(text);
    }

    final void hidePopup() {
        popLayout.setVisibility(View.GONE);
    }


}
