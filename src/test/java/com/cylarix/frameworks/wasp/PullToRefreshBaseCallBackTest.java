/*
 * Drives the refresh callback wrapper around a pull-to-refresh list. Each success or error must
 * end the list's refreshing state and still reach the wrapped callback, which records the response
 * or the error message in the order they came.
 */
package com.cylarix.frameworks.wasp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.orhanobut.wasp.WaspError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshBaseCallBackTest {
    @Test public void endsTheRefreshAndPassesEachResultOn() {
        PullToRefreshListView list = new PullToRefreshListView(RuntimeEnvironment.getApplication());
        final List<Object> got = new ArrayList<>();
        PullToRefreshBaseCallBack<String> callBack = new PullToRefreshBaseCallBack<>(new CallBackDecorator<Object>() {
            @Override public void onSuccess(Object response) {
                got.add(response);
            }

            @Override public void onError(WaspError error) {
                got.add(error.getErrorMessage());
            }
        }, list);
        // Refreshing is set before each call, so each assertFalse shows that this particular call
        // ended it.
        list.setRefreshing();
        callBack.onSuccess("rows");
        assertFalse(list.isRefreshing());
        list.setRefreshing();
        callBack.onError(new WaspError(null, "timeout"));
        assertFalse(list.isRefreshing());
        // Both results reach the wrapped callback in order: the success payload, then the error's
        // message.
        assertEquals(Arrays.asList("rows", "timeout"), got);
    }
}
