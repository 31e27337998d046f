/*
 * Application subclass that installs multidex, exposes itself and its context through static
 * fields, and starts the chat helper once per process. MultiDex.install runs in attachBaseContext,
 * which precedes onCreate, and again in onCreate.
 */
package com.hyphenate.chatuidemo;

import android.content.Context;
import android.support.multidex.MultiDex;

import cn.zy.framework.base.BaseApplication;

public class ChatApplication extends BaseApplication {
    public static Context applicationContext;
    private static ChatApplication instance;
    //当前用户昵称
    public static String currentUserNick = "";

    public final String PREF_USERNAME = "username";

    public static Context getAppContext() {
        return applicationContext;
    }

    @Override
    public void onCreate() {
        MultiDex.install(this);
        super.onCreate();

        applicationContext = this;
        instance = this;

        // Called after both static fields are set, so they already hold this instance during init.
        HxHelper.getInstance().init(applicationContext);
    }

    public static ChatApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
