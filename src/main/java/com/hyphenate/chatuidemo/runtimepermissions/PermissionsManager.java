/*
 * Records the latest grant result for each permission name in a concurrent map; a later answer for
 * the same name overwrites the earlier one.
 */
package com.hyphenate.chatuidemo.runtimepermissions;

import android.content.pm.PackageManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Remembers the answers to runtime permission requests, as the screens pass them on. */
public class PermissionsManager {
    private static final PermissionsManager instance = new PermissionsManager();
    private final Map<String, Boolean> granted = new ConcurrentHashMap<>();

    public static PermissionsManager getInstance() {
        return instance;
    }

    public void notifyPermissionsChange(String[] permissions, int[] results) {
        if (permissions == null || results == null) return;
        // Pairs names and results by position and stops at the end of the shorter array, so extra
        // entries on either side are ignored.
        for (int i = 0; i < permissions.length && i < results.length; i++) {
            granted.put(permissions[i], results[i] == PackageManager.PERMISSION_GRANTED);
        }
    }
}
