/**
 * Stand-in for the Easemob 2.x chat SDK's chat manager, a plain chat service with no server: login
 * accepts the credentials given, conversations live in memory until logout, and a sent message is
 * stored in its conversation as delivered. Callbacks run on the calling thread.
 */
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMError;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private static final EMChatManager INSTANCE = new EMChatManager();

    private final Map<String, EMConversation> conversations = new ConcurrentHashMap<>();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private volatile String currentUser;

    public static EMChatManager getInstance() {
        return INSTANCE;
    }

    void reset() {
        currentUser = null;
        conversations.clear();
        connectionListeners.clear();
    }

    public void login(String user, String password, EMCallBack callback) {
        currentUser = user;
        callback.onSuccess();
        for (EMConnectionListener l : connectionListeners) {
            l.onConnected();
        }
    }

    public void logout(EMCallBack callback) {
        currentUser = null;
        conversations.clear();
        if (callback != null) callback.onSuccess();
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    /** The conversation with a user or group, created empty on first use. */
    public EMConversation getConversation(String username) {
        EMConversation conversation = conversations.get(username);
        if (conversation == null) {
            conversations.putIfAbsent(username, new EMConversation());
            conversation = conversations.get(username);
        }
        return conversation;
    }

    /** Stores the message in its conversation, replacing one with the same id. */
    public void saveMessage(EMMessage message) {
        getConversation(message.conversationId()).addMessage(message);
    }

    public void sendMessage(EMMessage message, EMCallBack callback) {
        if (currentUser == null) {
            callback.onError(EMError.NOT_LOGGED_IN, "not logged in");
            return;
        }
        message.status = EMMessage.Status.SUCCESS;
        saveMessage(message);
        callback.onSuccess();
    }
}
