/** Stand-in for the Easemob 2.x chat SDK's entry point: init starts an empty in-memory chat store. */
package com.easemob.chat;

import android.content.Context;

public class EMChat {
    private static final EMChat INSTANCE = new EMChat();

    public static EMChat getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        EMChatManager.getInstance().reset();
        EMGroupManager.getInstance().reset();
    }
}
