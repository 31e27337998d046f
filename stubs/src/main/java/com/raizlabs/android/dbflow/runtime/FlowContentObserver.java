/**
 * Stand-in for DBFlow 2.2: a ContentObserver for the change notices of SqlUtils.notifyModelChanged.
 * Listeners run on the main thread with the table and the action. A model's own save sends a
 * notice only while setShouldForceNotify(true) is in effect.
 */
package com.raizlabs.android.dbflow.runtime;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.SqlUtils;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.Model;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class FlowContentObserver extends ContentObserver {

    public interface OnModelStateChangedListener {
        void onModelStateChanged(Class<? extends Model> table, BaseModel.Action action);
    }

    private static volatile boolean forceNotify;

    private final Map<String, Class<? extends Model>> tables = new ConcurrentHashMap<>();

    private final List<OnModelStateChangedListener> listeners = new CopyOnWriteArrayList<>();

    public FlowContentObserver() {
        super(new Handler(Looper.getMainLooper()));
    }

    public static void setShouldForceNotify(boolean shouldForceNotify) {
        forceNotify = shouldForceNotify;
    }

    public static boolean shouldForceNotify() {
        return forceNotify;
    }

    public void addModelChangeListener(OnModelStateChangedListener listener) {
        listeners.add(listener);
    }

    public void registerForContentChanges(Context context, Class<? extends Model> table) {
        tables.put(FlowManager.getTableName(table), table);
        context.getContentResolver().registerContentObserver(SqlUtils.getNotificationUri(table), true, this);
    }

    public void unregisterForContentChanges(Context context) {
        context.getContentResolver().unregisterContentObserver(this);
        tables.clear();
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        Class<? extends Model> table = uri == null ? null : tables.get(uri.getAuthority());
        if (table != null) {
            String action = uri.getQueryParameter("action");
            BaseModel.Action value = action == null ? BaseModel.Action.CHANGE : BaseModel.Action.valueOf(action);
            for (OnModelStateChangedListener listener : listeners) {
                listener.onModelStateChanged(table, value);
            }
        }
    }
}
