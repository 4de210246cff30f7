/*
 * Application subclass whose startup does nothing beyond the framework's own onCreate.
 */
package com.normetra.nepaliukhan;

import android.app.Application;

public class NepaliUkhanApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
