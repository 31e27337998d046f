/*
 * Holds a global switch for error logging and one reused Toast built on the application context.
 * Reusing the Toast replaces the text of a message still on screen instead of queuing a new one.
 */
package cn.zy.framework.util;

import android.widget.Toast;

import cn.zy.framework.base.BaseApplication;

/**
 * Log日志
 */
public class Log {
    private static Toast mToast;
    private static boolean isOpen = true;// 日志开关，

    /**
     * 提示信息
     *
     * @param msg 提示信息内容
     */
    public static void toast(String msg) {
        if (mToast == null) {
            mToast = Toast.makeText(BaseApplication.getAppContext(), msg, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
        }
        mToast.show();
    }

    public static void setIsOpen(boolean isOpen) {
        Log.isOpen = isOpen;
    }

    public static boolean getIsOpen() {
        return isOpen;
    }

    // 日志打印tag，此处统一处理，以简化调用
    public static void e(String body) {
        // Messages go out under the fixed tag "json" and only while the switch is on.
        if (isOpen) {
            android.util.Log.e("json", body);
        }
    }

}
