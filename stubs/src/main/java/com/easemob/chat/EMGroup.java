/** Stand-in for the Easemob 2.x chat SDK's group. */
package com.easemob.chat;

public class EMGroup {
    private String groupName;

    public EMGroup(String groupId) {
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
