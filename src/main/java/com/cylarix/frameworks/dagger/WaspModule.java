package com.cylarix.frameworks.dagger;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;

import com.cylarix.frameworks.accounts.AccountUtils;
import com.google.gson.Gson;
import com.orhanobut.wasp.RequestInterceptor;
import com.orhanobut.wasp.Wasp;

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
     * Sends the signed-in account's token (its password slot) in the "token" header.
     */
    @Provides @Named("account") Wasp provideAccountWasp(final Application application, Gson gson) {
        return new Wasp.Builder(application).setEndpoint(getEndpoint()).setGson(gson)
                .setRequestInterceptor(new RequestInterceptor() {
                    @Override public void onHeadersAdded(Map<String, String> headers) {
                        Account account = AccountUtils.getAccount(application);
                        if (account != null) {
                            headers.put("token", AccountManager.get(application).getPassword(account));
                        }
                    }
                }).build();
    }
}
