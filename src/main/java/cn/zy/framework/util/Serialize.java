package cn.zy.framework.util;

import android.content.Context;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/** Stores one object in a private app file with Java serialization. */
public class Serialize<T> {

    /** Overwrites the file (null is stored as null); returns false when writing fails. */
    public boolean serialize(T object, Context context, String file) {
        try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(file, Context.MODE_PRIVATE))) {
            out.writeObject(object);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** A stream positioned at the stored object; the caller reads and closes it. */
    public static ObjectInputStream deserialize(Context context, String file) throws IOException {
        return new ObjectInputStream(context.openFileInput(file));
    }
}
