/*
 * Calls UpLoadMsgManager.upLoadMessage() for every broadcast received, without reading the context
 * or the intent.
 */
package com.quatenex.doctor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quatenex.doctor.utils.UpLoadMsgManager;

public class TimeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        UpLoadMsgManager.upLoadMessage();
    }
}
