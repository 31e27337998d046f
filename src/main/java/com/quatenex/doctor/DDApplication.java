/*
 * Application entry point that sets up logging, dependency injection and push registration, then
 * reports the device location to the server each time the app comes to the foreground. onCreate
 * must build the component and inject this object before any foreground event, because the
 * listener reads the injected location stream and account service. The HXSDKHelper it supplies
 * removes the account and prompts a fresh login when the chat connection conflicts or the account
 * is removed.
 */
package com.quatenex.doctor;

import android.accounts.AccountManager;
import android.accounts.AccountsException;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDex;
import android.widget.Toast;

import com.android.volley.Request;
import com.baidu.location.BDLocation;
import com.easemob.chatuidemo.HXSDKHelper;
import com.google.gson.JsonObject;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;
import com.orhanobut.wasp.CallBack;
import com.orhanobut.wasp.WaspError;
import com.quatenex.doctor.account.AccountService;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;
import com.yayandroid.theactivitymanager.TheActivityManager;
import com.cylarix.frameworks.BaseApplication;
import com.cylarix.frameworks.accounts.AccountUtils;
import com.cylarix.frameworks.app.Foreground;
import com.cylarix.frameworks.dagger.ApplicationModule;

import java.io.IOException;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class DDApplication extends BaseApplication {

  private DDComponent component;

  @Inject
  AccountService accountService;

  @Inject Observable<BDLocation> locationObservable;

  private String deviceToken;

  private Foreground foreground;

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // Installing MultiDex here, before onCreate, lets classes from secondary dex files load on
    // platforms without native multidex support.
    MultiDex.install(this);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    initLog();
    // The component is kept in a field and handed out by getComponent, so the whole app shares
    // this one singleton-scoped graph.
    component = DaggerDDComponent.builder().applicationModule(new ApplicationModule(this)).build();
    component.injectApplication(this);

    PushAgent mPushAgent = PushAgent.getInstance(this);
    mPushAgent.setDebugMode(false);
    mPushAgent.enable();
    // Stored for the location reports; the foreground listener later reads it as the deviceid
    // property.
    deviceToken = UmengRegistrar.getRegistrationId(this);

    foreground = Foreground.init(this);
    // myListener is an instance field initialised at construction, so it is already set when it is
    // added here.
    foreground.addListener(myListener);
  }

  Foreground.Listener myListener = new Foreground.Listener() {
    @Override public void onBecameForeground() {
      // Each foregrounding starts a new subscription. Every emitted location is sent as latitude,
      // longitude, deviceid and a fixed type of 2. Any upload outcome, and any stream error, is
      // ignored.
      locationObservable.subscribe(new Subscriber<BDLocation>() {
        @Override public void onCompleted() {
        }

        @Override public void onError(Throwable e) {
        }

        @Override public void onNext(BDLocation bdLocation) {
          JsonObject jsonObject = new JsonObject();
          jsonObject.addProperty("latitude", bdLocation.getLatitude());
          jsonObject.addProperty("longitude", bdLocation.getLongitude());
          jsonObject.addProperty("deviceid", deviceToken);
          jsonObject.addProperty("type", 2);
          accountService.position(jsonObject, new CallBack() {
            @Override public void onStart(Request request) {
            }

            @Override public void onSuccess(Object o) {
            }

            @Override public void onError(WaspError error) {
            }
          });
        }
      });
    }

    @Override public void onBecameBackground() {

    }
  };

  public void initLog() {
    Logger.init().setLogLevel(LogLevel.NONE);
  }

  public DDComponent getComponent() {
    return component;
  }

  @NonNull @Override public HXSDKHelper getHxsdkHelper() {
    return new HXSDKHelper() {
      @Override protected void onConnectionConflict() {
        relogin();
      }

      @Override protected void onCurrentAccountRemoved() {
        relogin();
      }

      // Removes the stored account first. Then, only if some activity is current, it shows a toast
      // on that activity's UI thread and asks AccountUtils for an account with that activity. IO
      // and account errors are printed and otherwise dropped.
      private void relogin() {
        final Activity currentActivity =
            TheActivityManager.getInstance().getCurrentActivity();
        AccountUtils.removeAccount(DDApplication.this,
            AccountUtils.getAccount(DDApplication.this));

        if (currentActivity != null) {
          currentActivity.runOnUiThread(new Runnable() {
            @Override public void run() {
              Toast.makeText(currentActivity, "您的咚咚医生版账号已经在其他地方登录,请重新登录!",
                  Toast.LENGTH_SHORT).show();
            }
          });

          try {
            AccountUtils.getAccount(AccountManager.get(DDApplication.this),
                currentActivity);
          } catch (IOException e) {
            e.printStackTrace();
          } catch (AccountsException e) {
            e.printStackTrace();
          }
        }
      }
    };
  }
}
