/*
 * Stand-in for Realm's JSON date helper (the Realm database is not served here): reads a date given
 * as milliseconds, plain or in the "/Date(ms)/" form.
 */
package io.realm.internal.android;

import java.util.Date;

public class JsonUtils {

    public static Date stringToDate(String date) {
        if (date == null || date.length() == 0) {
            return null;
        }
        return new Date(Long.parseLong(date.replaceAll("^/Date\\((-?\\d+).*\\)/$", "$1")));
    }
}
