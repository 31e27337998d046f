/**
 * Stand-in for the red-packet SDK's pay-info presenter. There is no payment service: every
 * request is answered, at once, with PayInfoView.onPayInfoFailed (unpaid).
 */
package com.easemob.redpacketsdk.presenter.impl;

import android.content.Context;

import com.easemob.redpacketsdk.bean.RedPacketInfo;

public class PayInfoPresenter {
    public static final String ERROR_UNPAID = "UNPAID";

    /** The view contract of the pay-info screen. */
    public interface PayInfoView {
        void onPayInfoFailed(String code, String message);
    }

    private final PayInfoView view;

    public PayInfoPresenter(Context context, PayInfoView view) {
        this.view = view;
    }

    public void getPayInfo(RedPacketInfo packetInfo) {
        view.onPayInfoFailed(ERROR_UNPAID, "支付服务不可用，红包未支付");
    }
}
