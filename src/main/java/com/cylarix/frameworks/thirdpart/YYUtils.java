/*
 * Opens one specific third-party app's channel screen by naming its activity component directly,
 * passing the same sid as both channel extras. If that app is not installed, the resulting
 * ActivityNotFoundException is swallowed and nothing happens.
 */
package com.cylarix.frameworks.thirdpart;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class YYUtils {

    public static void startChannelActivity(Context ctx, long sid) {
        try {
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.setComponent(new ComponentName("com.duowan.mobile", "com.yy.mobile.ui.channel.ChannelActivity"));
            intent.putExtra("channel_sid", sid);
            intent.putExtra("channel_ssid", sid);
            ctx.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // YY client not installed
        }
    }
}
