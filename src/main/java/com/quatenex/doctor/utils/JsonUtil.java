/*
 * Maps each EMMessage to a Message bean with one text body and an ext holding sessionid and type,
 * then serialises the whole list with Gson into one JSON array string.
 */
package com.quatenex.doctor.utils;

import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.quatenex.doctor.bean.Bodies;
import com.quatenex.doctor.bean.Ext;
import com.quatenex.doctor.bean.Message;
import com.quatenex.doctor.bean.Payload;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Turns chat messages into the JSON array the server's message upload takes (bean.Message shape). */
public class JsonUtil {

    public static String list2json(List<EMMessage> messages) {
        List<Message> list = new ArrayList<>();
        // The loop walks a copy made by ArrayList's constructor, so later changes to the passed
        // list do not reach the loop.
        for (EMMessage m : new ArrayList<>(messages)) {
            list.add(toMessage(m));
        }
        return new Gson().toJson(list);
    }

    private static Message toMessage(EMMessage m) {
        Message message = new Message();
        message.from = m.getFrom();
        message.to = m.getTo();
        message.msg_id = m.getMsgId();
        // Any chat type other than Chat, not only group chats, is written as "groupchat".
        message.chat_type = m.getChatType() == EMMessage.ChatType.Chat ? "chat" : "groupchat";
        message.timestamp = m.getMsgTime();
        message.type = "chatmessage";
        Bodies body = new Bodies();
        // body.type is always "txt". For a body that is not an EMTextMessageBody, msg is left
        // unset.
        body.type = "txt";
        if (m.getBody() instanceof EMTextMessageBody) {
            body.msg = ((EMTextMessageBody) m.getBody()).getMessage();
        }
        Ext ext = new Ext();
        // Missing attributes fall back to the defaults given here: null for sessionid and 0 for
        // type.
        ext.sessionid = m.getStringAttribute("sessionid", null);
        ext.type = m.getIntAttribute("type", 0);
        message.payload = new Payload();
        message.payload.bodies = Collections.singletonList(body);
        message.payload.ext = ext;
        return message;
    }
}
