/** Stand-in for ShareSDK: nothing to set up, since sharing goes through Android's own chooser. */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    public static void initSDK(Context context) {
    }

    public static void initSDK(Context context, String appKey) {
    }
}
