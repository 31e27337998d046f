/**
 * Stand-in for EaseUI's chat fragment: a text-only chat with the user or group named by the
 * arguments' "userId" ("chatType": 1 single, 2 group, 3 chat room), built in code. Subclasses see
 * each message through onMessageSent / onMessageReceived (both on the main thread).
 */
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.List;

public class EaseChatFragment extends Fragment {
    protected String toChatUsername;
    protected int chatType = 1;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ArrayAdapter<String> adapter;
    private ListView listView;

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(final List<EMMessage> messages) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (EMMessage m : messages) {
                        String id = m.getChatType() == EMMessage.ChatType.Chat ? m.getFrom() : m.getTo();
                        if (id != null && id.equals(toChatUsername)) EaseChatFragment.this.onMessageReceived(m);
                    }
                    refresh();
                }
            });
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            toChatUsername = args.getString("userId");
            chatType = args.getInt("chatType", 1);
        }
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only a list and a text input with a send button; EaseUI's own view also offers voice,
        // emoji and extend menus.
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(getActivity());
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(-1, 0, 1f));
        LinearLayout bar = new LinearLayout(getActivity());
        final EditText input = new EditText(getActivity());
        bar.addView(input, new LinearLayout.LayoutParams(0, -2, 1f));
        Button send = new Button(getActivity());
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                if (text.isEmpty() || toChatUsername == null) return;
                input.setText("");
                sendTextMessage(text);
            }
        });
        bar.addView(send, new LinearLayout.LayoutParams(-2, -2));
        root.addView(bar, new LinearLayout.LayoutParams(-1, -2));
        refresh();
        return root;
    }

    protected void sendTextMessage(String content) {
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        if (chatType == 2) message.setChatType(EMMessage.ChatType.GroupChat);
        if (chatType == 3) message.setChatType(EMMessage.ChatType.ChatRoom);
        // Stored in the conversation at once; the SDK sends to the server asynchronously and
        // reports the result through the message's status callback.
        EMClient.getInstance().chatManager().sendMessage(message);
        refresh();
        onMessageSent(message);
    }

    /** Called after a message of this conversation was sent. */
    protected void onMessageSent(EMMessage message) {
    }

    /** Called for each received message of this conversation. */
    protected void onMessageReceived(EMMessage message) {
    }

    private void refresh() {
        if (adapter == null || toChatUsername == null) return;
        EMChatManager manager = EMClient.getInstance().chatManager();
        EMConversation.EMConversationType type = chatType == 2 ? EMConversation.EMConversationType.GroupChat
                : chatType == 3 ? EMConversation.EMConversationType.ChatRoom : EMConversation.EMConversationType.Chat;
        adapter.clear();
        for (EMMessage m : manager.getConversation(toChatUsername, type, true).getAllMessages()) {
            String text = m.getBody() instanceof EMTextMessageBody ? ((EMTextMessageBody) m.getBody()).getMessage() : "";
            adapter.add((m.getFrom() == null ? "" : m.getFrom() + ": ") + text);
        }
        listView.setSelection(adapter.getCount() - 1);
    }

    public void onBackPressed() {
        // Only finishes the activity; EaseUI's fragment first lets its input menu take the back
        // press and leaves a chat room.
        if (getActivity() != null) getActivity().finish();
    }

    @Override
    public void onDestroy() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        super.onDestroy();
    }
}
