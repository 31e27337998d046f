/**
 * Stand-in for the Hyphenate chat SDK: an in-process client. Login accepts any non-empty user
 * name; state and conversations live in memory; callbacks run on the calling thread.
 */
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final EMChatManager chatManager = new EMChatManager();
    private volatile String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** Nothing to set up: there is no server connection. */
    public void init(Context context, EMOptions options) {
    }

    public void login(String user, String password, EMCallBack callback) {
        if (user == null || user.trim().isEmpty()) {
            if (callback != null) callback.onError(EMError.INVALID_USER_NAME, "invalid user name");
            return;
        }
        currentUser = user.trim();
        if (callback != null) callback.onSuccess();
        for (EMConnectionListener l : connectionListeners) l.onConnected();
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        currentUser = null;
        chatManager.clear();
        if (callback != null) callback.onSuccess();
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (!connectionListeners.contains(listener)) connectionListeners.add(listener);
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }
}
