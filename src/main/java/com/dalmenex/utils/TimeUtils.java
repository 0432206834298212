/*
 * Formats epoch milliseconds with a pattern in the default locale and time zone.
 */
package com.dalmenex.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    public static final String MMddHHmmss = "MM-dd HH:mm:ss";

    public static String millis2String(long millis, String pattern) {
        // A new SimpleDateFormat is made per call because instances of that class are not
        // thread-safe.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
