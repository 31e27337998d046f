/*
 * Starts the chat SDK with the given context and registers a single connection listener. That
 * listener turns two disconnect reasons into calls of the subclass's hooks.
 */
package com.easemob.chatuidemo;

import android.content.Context;

import com.easemob.EMConnectionListener;
import com.easemob.EMError;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;

/**
 * Starts the chat service and tells the app when its chat account is signed in elsewhere or
 * removed.
 */
public abstract class HXSDKHelper {

    public void onInit(Context context) {
        EMChat.getInstance().init(context);
        EMChatManager.getInstance().addConnectionListener(new EMConnectionListener() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onDisconnected(int error) {
                // Any other disconnect code is ignored, and onConnected does nothing either.
                if (error == EMError.CONNECTION_CONFLICT) {
                    onConnectionConflict();
                } else if (error == EMError.USER_REMOVED) {
                    onCurrentAccountRemoved();
                }
            }
        });
    }

    protected abstract void onConnectionConflict();

    protected abstract void onCurrentAccountRemoved();
}
