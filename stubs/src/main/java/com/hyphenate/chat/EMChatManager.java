/**
 * Stand-in for the Hyphenate chat SDK: keeps conversations in memory. Sent messages go to the
 * conversation of their recipient; importMessages stores messages from elsewhere and hands those
 * not sent by the current user to the message listeners (the way to feed incoming messages).
 */
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final Map<String, EMConversation> conversations = new HashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager() {
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type,
                                                       boolean createIfNotExists) {
        EMConversation c = conversations.get(id);
        if (c == null && createIfNotExists) {
            c = new EMConversation();
            conversations.put(id, c);
        }
        return c;
    }

    public void sendMessage(EMMessage message) {
        getConversation(message.getTo(), null, true).appendMessage(message);
    }

    public void importMessages(List<EMMessage> messages) {
        String me = EMClient.getInstance().getCurrentUser();
        List<EMMessage> received = new ArrayList<>();
        for (EMMessage m : messages) {
            boolean mine = m.getFrom() != null && m.getFrom().equals(me);
            boolean group = m.getChatType() != EMMessage.ChatType.Chat;
            getConversation(mine || group ? m.getTo() : m.getFrom(), null, true).appendMessage(m);
            if (!mine) received.add(m);
        }
        if (received.isEmpty()) return;
        for (EMMessageListener l : listeners) l.onMessageReceived(received);
    }

    public void addMessageListener(EMMessageListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    synchronized void clear() {
        conversations.clear();
    }
}
