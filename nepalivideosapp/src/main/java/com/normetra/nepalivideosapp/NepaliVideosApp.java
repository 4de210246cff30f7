/*
 * Sets up, once per process before any screen runs, the Universal Image Loader with its default
 * configuration and the Flurry analytics agent with the key from Constants.
 */
package com.normetra.nepalivideosapp;

import android.app.Application;

import com.flurry.android.FlurryAgent;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.normetra.nepalivideosapp.utils.Constants;

/**
 * Starts the thumbnail loader and the analytics that the screens use.
 */
public class NepaliVideosApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        new FlurryAgent.Builder().build(this, Constants.FLURRY_API_KEY);
    }
}
