/*
 * Reports whether the app's own process is currently at background importance, by scanning the
 * running processes that ActivityManager returns and matching on package name.
 */
package cn.zy.framework.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class AppUtil {
    //判断是否为后台
    public static boolean isBackgound(Context context) {
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses =
                activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {

            // Only exact background importance counts, so any other importance level returns
            // false, as does a process that is missing from the list.
            if (appProcess.processName.equals(context.getPackageName())
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
                return true;
            }
        }
        return false;
    }
}
