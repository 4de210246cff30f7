/*
 * Converts between Date and one fixed ISO-8601 UTC text form. It builds a new SimpleDateFormat per
 * call, since that class is not thread-safe and must not be shared.
 */
package com.normetra.nepaliukhan.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates in Parse's ISO-8601 UTC form, e.g. 2015-10-01T10:05:00.000Z.
 */
public class DateHelper {

    private static SimpleDateFormat isoFormat() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        // Fixing UTC makes the literal Z true; otherwise the device's zone would shift every
        // value.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    public static String formatToIso(Date date) {
        return isoFormat().format(date);
    }

    public static Date parseIso(String date) throws ParseException {
        return isoFormat().parse(date);
    }
}
