/*
 * Hooks this app into HxHelper before ChatApplication's own startup runs. Three connection errors
 * (removed account, login on another device, forbidden user) open MainActivity with a boolean
 * extra naming the case, and any request to start a chat is sent to MainActivity as well. After
 * the parent class's onCreate, Log output is turned off and a receiver is registered for the
 * system's minute tick.
 */
package com.quatenex.doctor.app;

import android.content.Intent;
import android.content.IntentFilter;

import cn.zy.framework.util.Log;

import com.hyphenate.EMError;
import com.hyphenate.chatuidemo.ChatApplication;
import com.hyphenate.chatuidemo.HxHelper;
import com.quatenex.doctor.MainActivity;
import com.quatenex.doctor.TimeReceiver;

public class Application extends ChatApplication {

    @Override
    public void onCreate() {
        HxHelper.getInstance().addConnectionListener(new HxHelper.ConnectionListener() {
            @Override
            public void connectionListener(int error) {
                // Each handled code opens MainActivity with a flag. Any other code is ignored.
                if (error == EMError.USER_REMOVED) {
                    onUserException("account_removed");
                } else if (error == EMError.USER_LOGIN_ANOTHER_DEVICE) {
                    onUserException("conflict");
                } else if (error == EMError.USER_FORBIDDEN) {
                    onUserException("user_forbidden");
                }
            }

            // The extra's key is the passed name and its value is always true. For example,
            // USER_LOGIN_ANOTHER_DEVICE leads to "conflict" = true, so MainActivity tests for the
            // key.
            protected void onUserException(String exception) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);//首页
                // Starting an activity from the application context rather than an Activity
                // requires FLAG_ACTIVITY_NEW_TASK; without it, Android throws on startActivity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(exception, true);
                startActivity(intent);
            }
        });
        // The supplier builds a new Intent on each call, so no extras carry over from one chat
        // start to the next.
        HxHelper.getInstance().setStartChatActivity(() -> {
            return new Intent(getApplicationContext(), MainActivity.class);
        });
        // Both HxHelper hooks above are installed before super.onCreate(), and Log is switched off
        // only after it returns.
        super.onCreate();
        Log.setIsOpen(false);
        // Android hands TIME_TICK only to receivers registered in code; each minute's tick
        // uploads the queued chat messages.
        registerReceiver(new TimeReceiver(), new IntentFilter(Intent.ACTION_TIME_TICK));
    }
}
