/*
 * Robolectric shadow of AccountManager that replaces addAccount and updateCredentials. Each call
 * makes an Answer, runs the app's AuthenticatorService.Authenticator with the Answer's response,
 * and posts the returned intent to be started from the calling activity. The Answer is then handed
 * back as the future. Whatever the started screen reports to that response settles the future with
 * a bundle or an error, and getResult turns an error into the checked exceptions AccountManager
 * callers expect. The callback and handler arguments are never used, so the future is the only way
 * a result reaches the caller.
 */
package com.quatenex.doctor.account;

import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.IAccountAuthenticatorResponse;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAccountManager;

/**
 * Hands addAccount/updateCredentials to the app's authenticator as Android does: its intent is started
 * from the caller's activity, and the returned future gets what that screen answers to the response.
 */
@Implements(AccountManager.class)
public class ShadowAuthenticatingAccountManager extends ShadowAccountManager {
    /**
     * open reads KEY_INTENT from the bundle the authenticator returns for addAccount and starts
     * it. The type, token type, features and options go to the authenticator unchanged.
     */
    @Implementation
    @Override
    protected AccountManagerFuture<Bundle> addAccount(String type, String tokenType, String[] features, Bundle options,
            Activity activity, AccountManagerCallback<Bundle> callback, Handler handler) {
        // The Answer has to exist before the authenticator runs, because its response is what ties
        // the started screen back to this future.
        Answer answer = new Answer();
        return answer.open(activity, new AuthenticatorService.Authenticator(activity)
                .addAccount(answer.response, type, tokenType, features, options));
    }

    /**
     * Follows the same path as addAccount, but through the authenticator's updateCredentials for
     * an existing account.
     */
    @Implementation
    protected AccountManagerFuture<Bundle> updateCredentials(Account account, String tokenType, Bundle options,
            Activity activity, AccountManagerCallback<Bundle> callback, Handler handler) {
        Answer answer = new Answer();
        return answer.open(activity, new AuthenticatorService.Authenticator(activity)
                .updateCredentials(answer.response, account, tokenType, options));
    }

    /** The authenticator screen's answer; one left open by an earlier test (another application) counts as done. */
    private static final class Answer extends CompletableFuture<Bundle> implements AccountManagerFuture<Bundle> {
        /**
         * Holds the application that was current when this Answer was made, so isDone can tell
         * when a later test has replaced it.
         */
        private final Application application = RuntimeEnvironment.getApplication();
        /**
         * The binder stub routes the screen's callbacks into this future. Once the future is
         * completed, CompletableFuture ignores any later complete calls.
         */
        final AccountAuthenticatorResponse response = new AccountAuthenticatorResponse(
                new IAccountAuthenticatorResponse.Stub() {
                    @Override public void onResult(Bundle result) {
                        complete(result);
                    }

                    // A continued request leaves the future pending. Only onResult or onError
                    // settle it.
                    @Override public void onRequestContinued() {
                    }

                    // The canceled code maps to OperationCanceledException and every other code
                    // maps to AuthenticatorException. These are the only exceptions ever stored,
                    // and rethrow depends on that.
                    @Override public void onError(int code, String message) {
                        completeExceptionally(code == AccountManager.ERROR_CODE_CANCELED
                                ? new OperationCanceledException(message) : new AuthenticatorException(message));
                    }
                });

        /**
         * The start is posted rather than called, so it runs only when the main looper is next
         * idled, after the caller already holds this future.
         */
        Answer open(Activity activity, Bundle result) {
            Intent intent = result.getParcelable(AccountManager.KEY_INTENT);
            new Handler(Looper.getMainLooper()).post(() -> activity.startActivity(intent));
            return this;
        }

        /**
         * Also reports done once RuntimeEnvironment holds a different application, so a future
         * left from an earlier test does not look pending. get still blocks on it.
         */
        @Override public boolean isDone() {
            return super.isDone() || application != RuntimeEnvironment.getApplication();
        }

        /**
         * An interrupt becomes OperationCanceledException, and an execution failure is unwrapped
         * to the exception onError stored.
         */
        @Override public Bundle getResult() throws OperationCanceledException, AuthenticatorException {
            try {
                return get();
            } catch (InterruptedException e) {
                throw new OperationCanceledException(e);
            } catch (ExecutionException e) {
                throw rethrow(e.getCause());
            }
        }

        /**
         * Same as getResult, except that running out of time is also reported as
         * OperationCanceledException.
         */
        @Override public Bundle getResult(long timeout, TimeUnit unit) throws OperationCanceledException, AuthenticatorException {
            try {
                return get(timeout, unit);
            } catch (InterruptedException | TimeoutException e) {
                throw new OperationCanceledException(e);
            } catch (ExecutionException e) {
                throw rethrow(e.getCause());
            }
        }

        /**
         * Throws an AuthenticatorException cause and returns any other cause as
         * OperationCanceledException, so callers can write throw rethrow(...). The cast holds
         * because onError stores only these two types.
         */
        private static OperationCanceledException rethrow(Throwable cause) throws AuthenticatorException {
            if (cause instanceof AuthenticatorException) {
                throw (AuthenticatorException) cause;
            }
            return (OperationCanceledException) cause;
        }
    }
}
