/** Stand-in for the Easemob 2.x chat SDK's group manager: the known groups, by id. */
package com.easemob.chat;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EMGroupManager {
    private static final EMGroupManager INSTANCE = new EMGroupManager();

    private final Map<String, EMGroup> allGroups = new ConcurrentHashMap<>();

    public static EMGroupManager getInstance() {
        return INSTANCE;
    }

    public EMGroup getGroup(String groupId) {
        return allGroups.get(groupId);
    }

    void reset() {
        allGroups.clear();
    }
}
