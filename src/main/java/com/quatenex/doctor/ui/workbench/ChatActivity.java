/*
 * Hosts two switchable pages in one container: a chat fragment and a patient case fragment, chosen
 * with the tv_dh and tv_bl tab views. onCreate binds the views, reads the chat user id and patient
 * id from the intent, and opens the chat page. select hides both fragments, then adds the chosen
 * one on first use or shows it again, all in one committed transaction. Back presses and
 * permission results are passed on to the fragments and to the permission manager.
 */
package com.quatenex.doctor.ui.workbench;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zy.framework.TitleBarActivity;

import com.hyphenate.chatuidemo.runtimepermissions.PermissionsManager;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.quatenex.doctor.R;
import com.quatenex.doctor.ui.fragment.ChatFragment;

public class ChatActivity extends TitleBarActivity {

    /**
     * Read from the "userId" extra in onCreate, which needs non-null extras. onNewIntent compares
     * against it.
     */
    String toChatUsername;
    @BindView(R.id.tv_bl)
    TextView mTvBl;
    @BindView(R.id.tv_dh)
    TextView mTvDh;
    private EaseChatFragment chatFragment;
    private CaseFragment caseFragment;
    private String patientid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        //get user id or group id
        toChatUsername = getIntent().getExtras().getString("userId");
        // May be null if the intent has no "patientid" extra; it is still passed on to
        // CaseFragment.
        patientid = getIntent().getStringExtra("patientid");
        // These initial tab states match select(1), so the chat tab shows as highlighted.
        mTvBl.setSelected(false);
        mTvDh.setSelected(true);
        select(1);
    }

    @Override
    protected void initTitle() {
        // The title comes from the "name" extra of the launching intent.
        String name = getIntent().getStringExtra("name");
        setTitle(name);
        setBackButton(getResources().getDrawable(R.mipmap.left_arrow));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears a static instance field on a different class named ChatActivity, not on this one.
        com.hyphenate.chatuidemo.ui.ChatActivity.activityInstance = null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // 保证只有一个聊天页面
        String username = intent.getStringExtra("userId");
        // A missing "userId" gives null, which never equals toChatUsername, so such an intent
        // restarts the page.
        if (toChatUsername.equals(username))
            super.onNewIntent(intent);
        else {
            finish();
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the activity closes only if the fragment itself
        // finishes it.
        if (chatFragment != null) {
            chatFragment.onBackPressed();
        } else {
            if (caseFragment != null) {
                caseFragment.onBackPressed();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards every permission result to the PermissionsManager singleton.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @OnClick({R.id.tv_bl, R.id.tv_dh})
    public void onClick(View view) {
        // tv_bl opens the case page (index 0) and tv_dh opens the chat page (index 1). Their
        // selected states are set opposite, so one tab is highlighted.
        switch (view.getId()) {
            case R.id.tv_bl:
                select(0);
                mTvBl.setSelected(true);
                mTvDh.setSelected(false);
                break;
            case R.id.tv_dh:
                select(1);
                mTvBl.setSelected(false);
                mTvDh.setSelected(true);
                break;
        }
    }

    /**
     * Example: the first select(0) after start hides the chat fragment and adds a new
     * CaseFragment. A later select(1) hides the case fragment and shows the existing chat
     * fragment.
     */
    private void select(int index) {
        FragmentTransaction fragmentTransaction = beginFragmentTransaction();
        hideFragments(fragmentTransaction);
        switch (index) {
            case 0:
                if (caseFragment == null) {
                    caseFragment = new CaseFragment();
                    //患者id传递到CaseFragment中
                    Bundle args = new Bundle();
                    args.putString("patientid", patientid);
                    caseFragment.setArguments(args);
                    fragmentTransaction.add(R.id.container, caseFragment);
                } else {
                    fragmentTransaction.show(caseFragment);
                }
                break;
            case 1:
                if (chatFragment == null) {
                    // The field is typed EaseChatFragment but holds the app's ChatFragment
                    // subclass, which receives all of the intent's extras.
                    chatFragment = new ChatFragment();

                    //用户信息传递到ChatFragment中
                    chatFragment.setArguments(getIntent().getExtras());
                    fragmentTransaction.add(R.id.container, chatFragment);
                } else {
                    fragmentTransaction.show(chatFragment);
                }
                break;
        }
        // Hiding and adding or showing happen in one commit, so the container never shows both
        // pages at once.
        fragmentTransaction.commit();
    }

    /**
     * Only fragments already created are hidden; the one then shown or added is left visible.
     */
    private void hideFragments(FragmentTransaction fragmentTransaction) {
        if (chatFragment != null) {
            fragmentTransaction.hide(chatFragment);
        }
        if (caseFragment != null) {
            fragmentTransaction.hide(caseFragment);
        }
    }

    /**
     * A new transaction is needed on each call because a committed transaction cannot be reused.
     */
    private FragmentTransaction beginFragmentTransaction() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        return fragmentManager.beginTransaction();
    }
}
