/*
 * Checks that Serialize writes an object to a named file in the app context, and that a fresh
 * ObjectInputStream reads it back field by field. Writing null to the same name afterwards
 * replaces the stored User, so the next read returns null.
 */
package cn.zy.framework.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.quatenex.doctor.bean.User;

import java.io.ObjectInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SerializeTest {

    private static Object read(Context context) throws Exception {
        // try-with-resources closes the stream that Serialize.deserialize opened, so each read
        // releases the file before the next write.
        try (ObjectInputStream in = Serialize.deserialize(context, "user.dat")) {
            return in.readObject();
        }
    }

    @Test public void loggedInUserReadsBackAndLogoutStoresNull() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        User user = new User();
        user.id = 12;
        user.name = "Dr. Li";
        user.token = "t-1";
        assertTrue(new Serialize<User>().serialize(user, context, "user.dat"));
        User back = (User) read(context);
        assertEquals(12, back.id);
        assertEquals("Dr. Li", back.name);
        assertEquals("t-1", back.token);
        // Writing null over the same name replaces the stored user, so the next read gives null
        // rather than the old User.
        new Serialize<>().serialize(null, context, "user.dat");
        assertNull(read(context));
    }
}
