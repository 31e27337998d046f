/** Stand-in for the Easemob 2.x chat SDK's message. */
package com.easemob.chat;

import java.util.UUID;

public class EMMessage {
    public enum Type { TXT }

    public enum ChatType { Chat, GroupChat }

    public enum Direct { SEND, RECEIVE }

    public enum Status { CREATE, SUCCESS }

    public Direct direct;
    public Status status = Status.CREATE;
    private ChatType chatType = ChatType.Chat;
    private String from;
    private String to;
    private String msgId = UUID.randomUUID().toString();
    private long msgTime = System.currentTimeMillis();
    private MessageBody body;

    EMMessage(Direct direct, String from) {
        this.direct = direct;
        this.from = from;
    }

    /** A new outgoing message from the current user; name the receiver with setReceipt. */
    public static EMMessage createSendMessage(Type type) {
        return new EMMessage(Direct.SEND, EMChatManager.getInstance().getCurrentUser());
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public String getFrom() {
        return from;
    }

    public void setReceipt(String to) {
        this.to = to;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public MessageBody getBody() {
        return body;
    }

    public void addBody(MessageBody body) {
        this.body = body;
    }

    /** The conversation the message belongs to: the group, or the other party of a one-to-one chat. */
    String conversationId() {
        return chatType == ChatType.GroupChat || direct == Direct.SEND ? to : from;
    }
}
