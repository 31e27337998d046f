/** Stand-in for the Hyphenate chat SDK: a chat message (text messages are the only kind created). */
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage {
    public enum ChatType { Chat, GroupChat, ChatRoom }

    /**
     * Nothing fills this map, unlike the SDK's setAttribute, so both attribute getters always
     * return their default.
     */
    private final Map<String, Object> ext = new HashMap<>();
    private final String msgId = UUID.randomUUID().toString();
    private final long msgTime = System.currentTimeMillis();
    private final EMMessageBody body;
    private ChatType chatType = ChatType.Chat;
    private String from;
    private String to;

    private EMMessage(EMMessageBody body) {
        this.body = body;
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        EMMessage message = new EMMessage(new EMTextMessageBody(content));
        message.from = EMClient.getInstance().getCurrentUser();
        message.to = to;
        return message;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public synchronized String getStringAttribute(String name, String defaultValue) {
        Object v = ext.get(name);
        return v == null ? defaultValue : v.toString();
    }

    public synchronized int getIntAttribute(String name, int defaultValue) {
        Object v = ext.get(name);
        if (v instanceof Integer) return (Integer) v;
        try {
            return v == null ? defaultValue : Integer.parseInt(v.toString());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
