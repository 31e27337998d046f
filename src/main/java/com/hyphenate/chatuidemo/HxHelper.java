/*
 * Holds one process-wide helper that starts the chat client once and passes three account-level
 * disconnect reasons on to every registered listener. init checks a flag under the instance lock,
 * so repeat calls from any thread start neither a second client nor a second SDK listener.
 * Listeners live in a copy-on-write list, so adding one while a disconnect is being delivered does
 * not disturb that delivery. logout passes straight through to the client.
 */
package com.hyphenate.chatuidemo;

import android.content.Context;
import android.content.Intent;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Sets the chat client up and hands its account-level disconnects to the app. */
public class HxHelper {
    private static final HxHelper instance = new HxHelper();
    private final List<ConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private StartChatActivity startChatActivity;
    private boolean inited;

    /** Told when the account was removed (207), logged in elsewhere (206) or forbidden (305). */
    public interface ConnectionListener {
        void connectionListener(int error);
    }

    /** Builds the intent of the screen a chat notification opens. */
    public interface StartChatActivity {
        Intent getIntent();
    }

    public static HxHelper getInstance() {
        return instance;
    }

    public synchronized void init(Context context) {
        if (inited) return;
        inited = true;
        EMClient.getInstance().init(context, new EMOptions());
        EMClient.getInstance().addConnectionListener(new EMConnectionListener() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onDisconnected(int error) {
                if (error == EMError.USER_REMOVED || error == EMError.USER_LOGIN_ANOTHER_DEVICE
                        || error == EMError.USER_FORBIDDEN) {
                    // Any other disconnect code reaches no listener.
                    for (ConnectionListener l : connectionListeners) l.connectionListener(error);
                }
            }
        });
    }

    public void addConnectionListener(ConnectionListener listener) {
        // Null and any listener already present (by equals) are skipped, so each listener is told
        // once per disconnect.
        if (listener != null && !connectionListeners.contains(listener)) connectionListeners.add(listener);
    }

    public void setStartChatActivity(StartChatActivity startChatActivity) {
        this.startChatActivity = startChatActivity;
    }

    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        EMClient.getInstance().logout(unbindDeviceToken, callback);
    }
}
