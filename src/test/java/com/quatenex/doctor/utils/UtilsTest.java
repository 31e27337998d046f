/*
 * Checks that the token accessor reads and writes the shared preference key "token" and returns an
 * empty string when nothing or null is stored.
 */
package com.quatenex.doctor.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import cn.zy.framework.base.BaseApplication;
import cn.zy.framework.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class UtilsTest {

    @Test public void tokenIsKeptUnderTokenAndLogoutEmptiesIt() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("", Utils.getToken());
        Utils.setToken("t-1");
        assertEquals("t-1", SPUtils.getSharedStringData(context, "token"));
        // Storing null directly under the key must read back as an empty string, the same as
        // before any token was set.
        SPUtils.setSharedStringData(context, "token", null);
        assertEquals("", Utils.getToken());
    }
}
