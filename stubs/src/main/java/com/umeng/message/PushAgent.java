/** Stand-in for Umeng push's PushAgent, a plain push service: enabling registers the device (see UmengRegistrar). */
package com.umeng.message;

import android.content.Context;
import android.util.Log;

public class PushAgent {
    private final Context context;
    private boolean debugMode;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PushAgent getInstance(Context context) {
        return new PushAgent(context);
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void enable() {
        String id = UmengRegistrar.getRegistrationId(context);
        if (debugMode) {
            Log.d("PushAgent", "enabled, registration id " + id);
        }
    }
}
