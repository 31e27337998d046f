/*
 * Wraps one shared Gson instance and org.json parsing so that callers get a value or a fallback
 * instead of an exception. Gson serialises and deserialises whole objects. The get methods parse
 * the text into a new JSONObject on each call and read one key. Parse failures are printed and
 * swallowed, so a null return (or 0 for ints) is the only sign that something went wrong.
 */
package cn.zy.framework.util;

import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class JsonUtils {

    /**
     * Shared by every call and exposed through getGson; one Gson instance can be used from several
     * threads.
     */
    private static Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }

    private JsonUtils() {
    }

    public static String toJson(Object object) {
        String result = null;
        // A null object becomes the JSON literal null rather than a Java null return.
        if (object == null) {
            result = gson.toJson(JsonNull.INSTANCE);
        } else {
            try {
                result = gson.toJson(object);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * The return type is Object, so callers must cast; malformed JSON yields null after the stack
     * trace is printed.
     */
    public static <T> Object fromJson(String jsonParam, Class<T> classOfT) {
        Object returnObject = null;
        try {
            returnObject = gson.fromJson(jsonParam, (Type) classOfT);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return returnObject;
    }

    public static Object fromJson(String json, Type type) {
        Object returnObject = null;
        try {
            returnObject = gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return returnObject;
    }

    public static String getValue(String json, String key) {
        String value = null;
        try {
            JSONObject object = new JSONObject(json);
            // getString also turns a number or boolean at that key into its text; a missing key
            // throws and gives null.
            value = object.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static String getListValue(String json) {
        String value = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Reads the "list" entry as text, so a JSON array comes back in serialised form, ready
            // for a second parse.
            value = jsonObject.getString("list");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }


    public static Double getDoubleValue(String json, String key) {
        Double data = null;
        try {
            JSONObject object = new JSONObject(json);
            data = object.getDouble(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Unlike getDoubleValue, a failure returns 0, so a missing key and a stored 0 look the same.
     */
    public static int getIntValue(String json, String key) {
        int data = 0;
        try {
            JSONObject object = new JSONObject(json);
            data = object.getInt(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }
}
