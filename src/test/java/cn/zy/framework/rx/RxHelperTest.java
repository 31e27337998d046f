/*
 * Checks how RxHelper.handleResult turns a BaseRespose into stream events. Code 100 passes its
 * data on, even when it is null, and completes; other codes end in an error. Each reply call
 * pushes one response through the transformer into an RxSubscriber that logs every callback to the
 * shared seen list. One assertion per test then checks the order across all calls.
 */
package cn.zy.framework.rx;

import static org.junit.Assert.assertEquals;

import cn.zy.framework.base.BaseApplication;
import cn.zy.framework.base.BaseRespose;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.Observable;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RxHelperTest {
    private final List<String> seen = new ArrayList<>();

    private void reply(int code, String msg, String data) {
        BaseRespose<String> r = new BaseRespose<>();
        r.code = code;
        r.msg = msg;
        r.data = data;
        // Observable.just emits synchronously here, so every callback has run before reply returns
        // and seen can be checked right after.
        Observable.just(r).compose(RxHelper.<String>handleResult()).subscribe(new RxSubscriber<String>() {
            @Override protected void _onNext(String s) {
                seen.add("next " + s);
            }

            @Override protected void _onError(String message) {
                seen.add("error " + message);
            }

            @Override public void onCompleted() {
                seen.add("done");
            }
        });
    }

    @Test public void code100EmitsItsDataEvenNull() {
        reply(100, "ok", "d");
        reply(100, "ok", null);
        assertEquals(Arrays.asList("next d", "done", "next null", "done"), seen);
    }

    @Test public void otherCodesFailWithMsgAndListCodesWithTheCode() {
        // Code 0 reports the server's msg. Codes 101 and 102 report the code itself as text, and
        // their msg is not used.
        reply(0, "token invalid", "d");
        reply(101, "no data", null);
        reply(102, "no more", null);
        // No "done" follows any error, because onCompleted is not called once a stream fails.
        assertEquals(Arrays.asList("error token invalid", "error 101", "error 102"), seen);
    }
}
