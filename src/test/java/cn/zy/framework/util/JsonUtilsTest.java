/*
 * Pins JsonUtils' lookups on a typical server reply. String, int and list values are read by key.
 * The result is null or 0 when the key is missing, the text is not JSON, or the value is not a
 * number.
 */
package cn.zy.framework.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JsonUtilsTest {

    @Test public void readsValuesFromServerJson() {
        String json = "{\"code\":100,\"msg\":\"ok\",\"list\":[1,2]}";
        assertEquals("ok", JsonUtils.getValue(json, "msg"));
        assertEquals("100", JsonUtils.getValue(json, "code"));
        assertEquals(100, JsonUtils.getIntValue(json, "code"));
        // getListValue takes no key; here it returns the "list" array as compact text.
        assertEquals("[1,2]", JsonUtils.getListValue(json));
    }

    @Test public void missingKeyOrBadJsonGivesNullOrZero() {
        assertNull(JsonUtils.getValue("{}", "msg"));
        assertNull(JsonUtils.getDoubleValue("not json", "x"));
        // A value that is not numeric gives 0 rather than an exception.
        assertEquals(0, JsonUtils.getIntValue("{\"code\":\"abc\"}", "code"));
    }
}
