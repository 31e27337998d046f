/** Stand-in for the Easemob 2.x chat SDK's error codes (values are the stand-in's own). */
package com.easemob;

public final class EMError {
    public static final int CONNECTION_CONFLICT = 1;
    public static final int USER_REMOVED = 2;
    public static final int NOT_LOGGED_IN = 3;

    private EMError() {
    }
}
