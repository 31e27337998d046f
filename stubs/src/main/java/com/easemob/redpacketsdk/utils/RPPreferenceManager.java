/** Stand-in for the red-packet SDK's settings store: the limits the SDK would fetch, in memory. */
package com.easemob.redpacketsdk.utils;

public class RPPreferenceManager {
    private static final RPPreferenceManager INSTANCE = new RPPreferenceManager();
    private final int maxPacketCount = 100;

    public static RPPreferenceManager getInstance() {
        return INSTANCE;
    }

    public int getMaxPacketCount() {
        return maxPacketCount;
    }
}
