/*
 * Hosts one chat fragment in a container built in code. It keeps a static reference to the live
 * screen, which onDestroy clears only if it still points here.
 */
package com.hyphenate.chatuidemo.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;

import com.quatenex.doctor.R;
import com.quatenex.doctor.ui.fragment.ChatFragment;

/** A bare chat screen: the app's ChatFragment over the intent's extras ("userId", "chatType"). */
public class ChatActivity extends FragmentActivity {
    /** The open chat screen, if any. */
    public static ChatActivity activityInstance;
    private ChatFragment chatFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityInstance = this;
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.container);
        setContentView(container);
        // After a recreation, the fragment manager has already restored the fragment into the
        // container with this id, so it is reused and the extras are not applied a second time.
        chatFragment = (ChatFragment) getSupportFragmentManager().findFragmentById(container.getId());
        if (chatFragment == null) {
            chatFragment = new ChatFragment();
            chatFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(container.getId(), chatFragment).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is handed entirely to the fragment; the activity's own back handling is not called
        // here.
        chatFragment.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activityInstance == this) activityInstance = null;
    }
}
