package com.cylarix.frameworks;

import android.support.annotation.NonNull;

import com.easemob.chatuidemo.HXApplication;
import com.easemob.chatuidemo.HXSDKHelper;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.yayandroid.theactivitymanager.TheActivityManager;

/**
 * The framework's application: reachable through getInstance() from its construction on;
 * starts DBFlow and the activity tracker before the chat start-up of HXApplication runs.
 */
public abstract class BaseApplication extends HXApplication {
    private static BaseApplication instance;

    public BaseApplication() {
        instance = this;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        instance = this;
        FlowManager.init(this);
        TheActivityManager.getInstance().init(this);
        super.onCreate();
    }

    /** The chat SDK helper this app runs. */
    @NonNull
    public abstract HXSDKHelper getHxsdkHelper();
}
