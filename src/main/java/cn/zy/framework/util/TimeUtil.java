package cn.zy.framework.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    public static final String dateFormatYMD = "yyyy-MM-dd";

    /** The instant (milliseconds since the epoch) in the given pattern, in the default time zone. */
    public static String formatData(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
