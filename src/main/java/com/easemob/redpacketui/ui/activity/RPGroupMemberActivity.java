/*
 * Fills a plain list with an "all" row followed by one row per member, showing the nickname or,
 * when that is null, the user id. Members come from the intent when it carries a non-empty list.
 * Otherwise the registered listener loads them and they are shown on the UI thread; with neither
 * source, only the "all" row appears. A tap returns the picked member together with the whole
 * member list, so the caller can pass the list back in next time.
 */
package com.easemob.redpacketui.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.easemob.redpacketsdk.bean.RPUserBean;
import com.easemob.redpacketui.R;
import com.easemob.redpacketui.utils.RPGroupMemberUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks who may open a group packet: "all" or one member. Members come from the "group_members"
 * extra, else from the host app's RPGroupMemberUtil listener for "group_id".
 */
public class RPGroupMemberActivity extends Activity {
    private final ArrayList<RPUserBean> members = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择领取人");
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> pick(position));
        setContentView(list);
        ArrayList<RPUserBean> given = getIntent().getParcelableArrayListExtra("group_members");
        RPGroupMemberUtil.GroupMemberListener listener = RPGroupMemberUtil.getInstance().getGroupMemberListener();
        if ((given == null || given.isEmpty()) && listener != null) {
            listener.getGroupMember(getIntent().getStringExtra("group_id"),
                    loaded -> runOnUiThread(() -> show(loaded)));
        } else {
            show(given);
        }
    }

    private void show(List<RPUserBean> list) {
        members.clear();
        if (list != null) members.addAll(list);
        adapter.clear();
        adapter.add(getString(R.string.tv_all_person));
        for (RPUserBean m : members) adapter.add(m.userNickname != null ? m.userNickname : m.userId);
    }

    private void pick(int position) {
        RPUserBean picked;
        // Row 0 is the "all" row, so row n maps to members[n - 1]. For example, a tap on row 2
        // picks the second member.
        if (position == 0) {
            picked = new RPUserBean();
            picked.userNickname = getString(R.string.tv_all_person);
        } else {
            picked = members.get(position - 1);
        }
        setResult(RESULT_OK, new Intent().putExtra("group_member", picked).putParcelableArrayListExtra("group_members", members));
        finish();
    }
}
