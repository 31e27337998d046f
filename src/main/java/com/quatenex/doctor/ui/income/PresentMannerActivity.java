/*
 * Lets the user choose which saved bank card a withdrawal goes to. On create it signs the token
 * and fetches the card list and a cash fee. Each card is shown with all but its last four digits
 * masked. Tapping a row makes it the only selected card. The add button opens PresentMsgActivity,
 * and the card it returns is put at the head of the list. The apply button passes the selected
 * card and the fee to ApplyReflectActivity. All these handlers share the list field, which is null
 * until the fetch returns or a card is added.
 */
package com.quatenex.doctor.ui.income;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zy.framework.TitleBarActivity;
import cn.zy.framework.adapter.BaseAdapterHelper;
import cn.zy.framework.adapter.QuickAdapter;
import cn.zy.framework.dialog.ProgressDialogResponseSubscriber;
import cn.zy.framework.rx.RxHelper;
import cn.zy.framework.rx.RxSchedulers;

import com.quatenex.doctor.R;
import com.quatenex.doctor.api.Api;
import com.quatenex.doctor.bean.CardMsg;
import cn.zy.framework.util.Log;
import com.quatenex.doctor.utils.SignUtil;
import com.quatenex.doctor.utils.Utils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.regex.Pattern;

/**提现方式
 */

public class PresentMannerActivity extends TitleBarActivity {
    @BindView(R.id.lv_present_msg)
    ListView mLvPresentMsg;
    /**
     * Backing list for the adapter, replaced by the server list on load. Each element's isSelect
     * flag is the only record of which card the user chose.
     */
    private LinkedList<CardMsg.ApplyMsg> cardMsgList;
    private QuickAdapter<CardMsg.ApplyMsg> cardMsgQuickAdapter;
    /**
     * Fee taken from the card-list response and forwarded unchanged with the chosen card. It stays
     * 0.0 if the list never loaded.
     */
    private double cashfee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_present_manner);
        ButterKnife.bind(this);
        initData();
        initClik();
    }

    private void initClik() {
        mLvPresentMsg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every flag is cleared before the tapped one is set, so at most one card is
                // selected and the apply handler finds a single match.
                for (int i=0;i<cardMsgList.size();i++){
                    if (cardMsgList.get(i).isSelect) {
                        cardMsgList.get(i).isSelect=false;
                    }
                }
                cardMsgList.get(position).isSelect = true;
                cardMsgQuickAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initData() {
        // Masks every card digit except the last four
        Pattern pattern = Pattern.compile("(?<=\\d{0})\\d(?=\\d{4})");
        cardMsgQuickAdapter = new QuickAdapter<CardMsg.ApplyMsg>(this,R.layout.list_present_card_item) {
            @Override
            protected void convert(BaseAdapterHelper helper, CardMsg.ApplyMsg item) {
                helper.getView(R.id.select).setSelected(item.isSelect);
                // For an all-digit id such as 6222021234567890, each digit that has four more
                // digits after it is replaced, giving twelve asterisks followed by 7890.
                helper.setText(R.id.bank_num,pattern.matcher(item.cardid).replaceAll("*"));
                helper.setText(R.id.back_name,item.bank);
            }
        };
        // The signature covers only the token, which is the same value sent beside it in the
        // request.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", Utils.getToken());
        String sign = SignUtil.getInstance().getSign(map);
        Api.getUrl().cardList(sign,Utils.getToken())
                .compose(RxSchedulers.io_main())
                .compose(RxHelper.handleResult())
                .doOnNext(cardMsgs -> {
                    // This runs before the progress subscriber sees the item. The adapter is
                    // attached to the list view only here, so the list shows nothing until the
                    // response arrives.
                    this.cashfee = cardMsgs.cashfee;
                    cardMsgList = cardMsgs.list;
                    cardMsgQuickAdapter.replaceAll(cardMsgList);
                    mLvPresentMsg.setAdapter(cardMsgQuickAdapter);
                })
                .subscribe(new ProgressDialogResponseSubscriber.Builder(this)
                        .processingMessage("加载中...")
                        .completeMessage("加载完成...")
                        .build());
    }

    @Override
    protected void initTitle() {
        setTitle("提现方式");
        setBackButton(getResources().getDrawable(R.mipmap.left_arrow));
    }

    /**
     * Serves both as the request code when opening PresentMsgActivity and as the result code that
     * activity sets. onActivityResult checks only the result code.
     */
    public static final int RESULT_PRESENT_CODE=0X01;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data!=null) {
            if (resultCode == RESULT_PRESENT_CODE) {
                CardMsg.ApplyMsg cardMsg = (CardMsg.ApplyMsg) data.getSerializableExtra("CardMsg");
                // A non-empty list gets the new card prepended so it shows first. Otherwise a list
                // is created if needed and the card becomes its only entry.
                if (cardMsgList != null && cardMsgList.size()!=0){
                    cardMsgList.addFirst(cardMsg);
                }else {
                    if (cardMsgList == null) {
                        cardMsgList = new LinkedList<>();
                    }
                    cardMsgList.add(cardMsg);
                }
                cardMsgQuickAdapter.replaceAll(cardMsgList);
                cardMsgQuickAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.tv_add_present_manner, R.id.to_apply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_present_manner:
                startActivityForResult(new Intent(PresentMannerActivity.this,PresentMsgActivity.class),RESULT_PRESENT_CODE);
                break;
            case R.id.to_apply:
                // Stays null when no card is selected or the list has not arrived, and then a toast
                // asks the user to pick one.
                CardMsg.ApplyMsg cardMsg=null;
                // The null check in the loop condition stops the scan when no list exists. If
                // several cards were flagged, the last one found wins.
                for (int i=0;cardMsgList!=null&&i<cardMsgList.size();i++){
                    if (cardMsgList.get(i).isSelect) {
                        cardMsg = cardMsgList.get(i);
                    }
                }
                if (cardMsg!=null){
                    // The card goes under the key cardMsg and the fee under cashfee for
                    // ApplyReflectActivity to read.
                    startActivity(new Intent(PresentMannerActivity.this,ApplyReflectActivity.class).putExtra("cardMsg",cardMsg).putExtra("cashfee",cashfee));
                }else {
                    Log.toast("请选择提现银行卡");
                }
                break;
        }
    }
}
