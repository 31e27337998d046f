/*
 * Reads the chat type and peer id from the intent. It titles the screen with the group's name or
 * the contact's nick, falling back to the raw id, and lists every message of that conversation as
 * "sender: text" in a plain string adapter. Sending builds a text message addressed to the peer
 * id, and whichever way the send ends, the whole conversation is read again on the UI thread.
 * Subclasses may override onListViewCreation to set up their own list, but showMessages needs the
 * adapter created there.
 */
package com.easemob.chatuidemo.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.FileMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chatuidemo.HXApplication;
import com.easemob.chatuidemo.domain.User;
import com.quatenex.doctor.R;

/**
 * A one-to-one chat (extra "userId") or a group chat (extra "chatType" 2 and "groupId"): the
 * conversation's messages and an input bar that sends text.
 */
public class ChatActivity extends FragmentActivity implements View.OnClickListener {
    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;

    protected int chatType;
    /**
     * The group id in a group chat and the peer's user name otherwise; it serves both as the
     * message receiver and as the conversation key.
     */
    protected String toChatUsername;
    private ListView listView;
    private EditText messageEdit;
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_activity);
        // Any value other than 2 takes the one-to-one branch below.
        chatType = getIntent().getIntExtra("chatType", CHATTYPE_SINGLE);
        TextView title = (TextView) findViewById(R.id.name);
        if (chatType == CHATTYPE_GROUP) {
            toChatUsername = getIntent().getStringExtra("groupId");
            EMGroup group = EMGroupManager.getInstance().getGroup(toChatUsername);
            title.setText(group != null ? group.getGroupName() : toChatUsername);
        } else {
            toChatUsername = getIntent().getStringExtra("userId");
            // The first use of the contact cache may read it from disk here.
            User user = HXApplication.getInstance().getContactList().get(toChatUsername);
            title.setText(user != null && user.getNick() != null ? user.getNick() : toChatUsername);
        }
        listView = (ListView) findViewById(R.id.list);
        messageEdit = (EditText) findViewById(R.id.et_sendmessage);
        findViewById(R.id.btn_send).setOnClickListener(this);
        onListViewCreation();
    }

    protected void onListViewCreation() {
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        showMessages();
    }

    public ListView getListView() {
        return listView;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_send) {
            // Trimmed, so input of only whitespace sends nothing and leaves the field untouched.
            String text = messageEdit.getText().toString().trim();
            if (text.length() > 0) {
                EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
                message.addBody(new TextMessageBody(text));
                message.setReceipt(toChatUsername);
                // Only group chats change the chat type; in that case the receiver set above holds
                // the group id.
                if (chatType == CHATTYPE_GROUP) {
                    message.setChatType(EMMessage.ChatType.GroupChat);
                }
                // The result may come on an SDK thread, which is why both outcomes go through
                // refresh() rather than touching the list directly.
                EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        refresh();
                    }

                    @Override
                    public void onError(int code, String error) {
                        refresh();
                    }

                    @Override
                    public void onProgress(int progress, String status) {
                    }
                });
                // Cleared as soon as the send is queued, before its result arrives.
                messageEdit.setText("");
            }
        }
    }

    /**
     * Shows the conversation anew; may be called from any thread.
     */
    public void refresh() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showMessages();
            }
        });
    }

    private void showMessages() {
        // Rebuilds from scratch on each call: the list is cleared, then one line is added per
        // stored message, in the order the conversation returns them.
        adapter.clear();
        for (EMMessage message : EMChatManager.getInstance().getConversation(toChatUsername).getAllMessages()) {
            String text;
            if (message.getBody() instanceof TextMessageBody) {
                text = ((TextMessageBody) message.getBody()).getMessage();
            } else if (message.getBody() instanceof FileMessageBody) {
                // File messages show their remote URL rather than their content. Any other body
                // type shows an empty text after the sender.
                text = ((FileMessageBody) message.getBody()).getRemoteUrl();
            } else {
                text = "";
            }
            adapter.add(message.getFrom() + ": " + text);
        }
    }

    /**
     * Shows a line of text in place of the input bar.
     */
    public void setBottomText(CharSequence text) {
        TextView bottom = (TextView) findViewById(R.id.text_bottom);
        bottom.setText(text);
        bottom.setVisibility(View.VISIBLE);
        // The input bar is set to GONE, so it also frees its space; nothing in this class shows it
        // again.
        findViewById(R.id.bar_bottom).setVisibility(View.GONE);
    }
}
