package com.quatenex.doctor.ui.fragment;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.quatenex.doctor.utils.UpLoadMsgManager;

/** The chat with a patient; every message sent or received is queued for upload to the server. */
public class ChatFragment extends EaseChatFragment {

    @Override
    protected void onMessageSent(EMMessage message) {
        UpLoadMsgManager.updateMessageList(message);
    }

    @Override
    protected void onMessageReceived(EMMessage message) {
        UpLoadMsgManager.updateMessageList(message);
    }
}
