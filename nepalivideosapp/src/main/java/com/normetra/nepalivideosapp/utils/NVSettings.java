/*
 * Wraps the "nv_settings" preferences file and reads and writes one flag: whether notifications
 * are muted.
 */
package com.normetra.nepalivideosapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in SharedPreferences.
 */
public class NVSettings {

    private static final String PREF_NOTIFICATION_MUTED = "prefNotificationMuted";

    private SharedPreferences mPrefs;

    public NVSettings(Context context) {
        mPrefs = context.getSharedPreferences("nv_settings", Context.MODE_PRIVATE);
    }

    public boolean isNotificationMuted() {
        // Defaults to false, so notifications stay on until the user mutes them.
        return mPrefs.getBoolean(PREF_NOTIFICATION_MUTED, false);
    }

    public void setIsNotificationMuted(boolean muted) {
        // apply writes to disk in the background.
        mPrefs.edit().putBoolean(PREF_NOTIFICATION_MUTED, muted).apply();
    }
}
