package cn.zy.framework.util;

import android.content.Context;
import android.content.SharedPreferences;

/** String settings in one SharedPreferences file; a null value removes the key. */
public class SPUtils {
    private static final String FILE = "zy_framework";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void setSharedStringData(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /** "" when the key is not set. */
    public static String getSharedStringData(Context context, String key) {
        return prefs(context).getString(key, "");
    }
}
