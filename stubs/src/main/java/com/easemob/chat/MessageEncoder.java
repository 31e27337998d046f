/**
 * Stand-in for the Easemob 2.x chat SDK's message decoder: reads a REST message JSON (from, to,
 * msg_id, chat_type, timestamp, bodies [{type txt/img/audio/video, msg or url}]) into an
 * EMMessage. It counts as sent when it is from the current user.
 */
package com.easemob.chat;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageEncoder {
    public static EMMessage getMsgFromJson(String json) {
        try {
            JSONObject o = new JSONObject(json);
            JSONObject b = o.getJSONArray("bodies").getJSONObject(0);
            String bodyType = b.optString("type");
            boolean file = "img".equals(bodyType) || "audio".equals(bodyType) || "video".equals(bodyType);
            String from = o.getString("from");
            EMMessage.Direct direct = from.equals(EMChatManager.getInstance().getCurrentUser())
                    ? EMMessage.Direct.SEND : EMMessage.Direct.RECEIVE;
            EMMessage message = new EMMessage(direct, from);
            message.status = EMMessage.Status.SUCCESS;
            message.setReceipt(o.getString("to"));
            message.addBody(file ? new FileMessageBody(b.optString("url")) : new TextMessageBody(b.optString("msg")));
            if ("groupchat".equals(o.optString("chat_type"))) {
                message.setChatType(EMMessage.ChatType.GroupChat);
            }
            if (o.has("msg_id")) {
                message.setMsgId(o.getString("msg_id"));
            }
            if (o.has("timestamp")) {
                message.setMsgTime(o.getLong("timestamp"));
            }
            return message;
        } catch (JSONException e) {
            throw new IllegalArgumentException("not a chat message: " + json, e);
        }
    }
}
