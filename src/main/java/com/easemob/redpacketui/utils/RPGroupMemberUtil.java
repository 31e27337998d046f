package com.easemob.redpacketui.utils;

import com.easemob.redpacketsdk.bean.RPUserBean;

import java.util.List;

/** Holds the host app's source of group members, for the member picker; none is set by default. */
public class RPGroupMemberUtil {
    private static final RPGroupMemberUtil instance = new RPGroupMemberUtil();
    private volatile GroupMemberListener listener;

    public interface GroupMemberListener {
        void getGroupMember(String groupId, GroupMemberCallback callback);
    }

    public interface GroupMemberCallback {
        void setGroupMember(List<RPUserBean> members);
    }

    public static RPGroupMemberUtil getInstance() {
        return instance;
    }

    public GroupMemberListener getGroupMemberListener() {
        return listener;
    }

    public void setGroupMemberListener(GroupMemberListener listener) {
        this.listener = listener;
    }
}
