package cn.zy.framework.base;

import android.app.Application;
import android.content.Context;

/** Keeps the application context reachable from static helpers once onCreate has run. */
public class BaseApplication extends Application {
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
    }
}
