/*
 * Dagger module that supplies one shared Baidu location client, configured with GPS on, and an
 * Observable of its fixes. Each subscription adds its own listener, gets the first location
 * delivered to it and then completes; a counter shared by all subscriptions decides when the
 * client stops.
 */
package com.cylarix.frameworks.location;

import android.app.Application;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import dagger.Provides;

import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Singleton;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

@dagger.Module
public class BaiduLocationModule {
    @Provides @Singleton LocationClientOption provideLocationClientOption(){
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);//打开gps
        option.setCoorType("bd09ll");//设置坐标类型
        option.setScanSpan(1000);
        return option;
    }

    @Provides @Singleton LocationClient provideLocationClient(Application applicationContext, LocationClientOption option) {
        LocationClient locationClient = new LocationClient(applicationContext);     //声明LocationClient类
        locationClient.setLocOption(option);
        return locationClient;
    }

    /**
     * Each subscription registers its own listener and starts the shared singleton client; the
     * client stops when the last subscription ends.
     */
    @Provides @Singleton Observable<BDLocation> provideBDLocation(final LocationClient locationClient){
        // Created once per provideBDLocation call; since the Observable is a singleton, this
        // counter is shared by every subscription to it.
        final AtomicInteger listening = new AtomicInteger();
        return Observable.create(new Observable.OnSubscribe<BDLocation>() {
            @Override
            public void call(Subscriber<? super BDLocation> subscriber) {
                final BDLocationListener locationListener = new BDLocationListener() {
                    @Override
                    public void onReceiveLocation(BDLocation bdLocation) {
                        subscriber.onNext(bdLocation);
                        // Completing right after the first fix makes each subscription a one-shot
                        // location request.
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onReceivePoi(BDLocation bdLocation) {
                    }
                };
                // With two subscribers the count reaches 2; the first unsubscribe drops it to 1
                // and the client keeps running, the second drops it to 0 and stops it.
                listening.incrementAndGet();
                locationClient.registerLocationListener(locationListener);
                subscriber.add(new Subscription() {
                    @Override
                    public void unsubscribe() {
                        // Stops the shared client only when no other subscriber is still listening.
                        if (listening.decrementAndGet() == 0) {
                            locationClient.stop();
                        }
                        // Each subscription removes only its own listener, after any stop, so
                        // other subscribers keep receiving fixes.
                        locationClient.unRegisterLocationListener(locationListener);
                    }

                    @Override
                    public boolean isUnsubscribed() {
                        return false;
                    }
                });
                // Started last, after the listener and teardown are in place, so the first fix has
                // a listener to reach.
                locationClient.start();
            }
        });
    }


}
