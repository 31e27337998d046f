package com.cylarix.frameworks.dagger;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountsException;
import android.app.Application;

import com.cylarix.frameworks.accounts.AccountUtils;
import com.google.gson.Gson;
import com.orhanobut.wasp.RequestInterceptor;
import com.orhanobut.wasp.Wasp;
import com.yayandroid.theactivitymanager.TheActivityManager;

import java.io.IOException;
import java.util.Map;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class WaspModule {
    /** Java system property that points the app at a server; the product host otherwise. */
    public static final String SERVER_SETTING = "server.url";

    public static String getEndpoint() {
        return System.getProperty(SERVER_SETTING, "http://app.clinic.example");
    }

    @Provides @Singleton Wasp provideWasp(Application application, Gson gson) {
        return new Wasp.Builder(application).setEndpoint(getEndpoint()).setGson(gson).build();
    }

    /**
     * Sends the signed-in account's token (its password slot) in the "token" header. With nobody
     * signed in, the request (on a network thread) waits for the login screen's account; a
     * cancelled login fails it with the OperationCanceledException.
     */
    @Provides @Named("account") Wasp provideAccountWasp(final Application application, Gson gson) {
        return new Wasp.Builder(application).setEndpoint(getEndpoint()).setGson(gson)
                .setRequestInterceptor(new RequestInterceptor() {
                    @Override public void onHeadersAdded(Map<String, String> headers) {
                        AccountManager accountManager = AccountManager.get(application);
                        Account account;
                        try {
                            account = AccountUtils.getAccount(accountManager,
                                    TheActivityManager.getInstance().getCurrentActivity());
                        } catch (IOException | AccountsException e) {
                            throw new IllegalStateException(e);
                        }
                        headers.put("token", accountManager.getPassword(account));
                    }
                }).build();
    }
}
