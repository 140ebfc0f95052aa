/*
 * Each call makes a new SimpleDateFormat, because that class is not thread-safe. Locale.US keeps
 * digits and month names independent of the device language.
 */
package com.chiyang.baselib.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting.
 */
public final class DateUtil {
    private DateUtil() {
    }

    /**
     * The current time in the given SimpleDateFormat pattern, e.g. "yyyy-MM-dd HH:mm:ss".
     */
    public static String formatNow(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }
}
