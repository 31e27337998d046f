/*
 * Checks that the location observable keeps serving one subscriber when a second one unsubscribes
 * at once: after the main looper runs, the remaining subscriber gets exactly one location and then
 * completion.
 */
package com.cylarix.frameworks.location;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.baidu.location.BDLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rx.Observable;
import rx.observers.TestSubscriber;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaiduLocationModuleTest {

    @Test public void oneSubscriberLeavingLeavesTheOtherItsFix() {
        BaiduLocationModule module = new BaiduLocationModule();
        Observable<BDLocation> locations = module.provideBDLocation(
                module.provideLocationClient(RuntimeEnvironment.getApplication(), module.provideLocationClientOption()));
        TestSubscriber<BDLocation> waiting = new TestSubscriber<>();
        locations.subscribe(waiting);
        // Subscribes and unsubscribes before the looper has run, so this subscriber leaves before
        // any fix is delivered.
        locations.subscribe(new TestSubscriber<>()).unsubscribe();
        shadowOf(Looper.getMainLooper()).idle();
        waiting.assertValueCount(1);
        waiting.assertCompleted();
    }
}
