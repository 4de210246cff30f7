package com.normetra.nepalivideosapp.utils;

/**
 * Keys of the outside services, to be filled in for a release.
 */
public class Constants {

    public static final String YOUTUBE_API_KEY = "YOUR_YOUTUBE_API_KEY";
    public static final String YOUTUBE_DATA_API_KEY = "YOUR_YOUTUBE_DATA_API_KEY";
    public static final String FLURRY_API_KEY = "YOUR_FLURRY_API_KEY";
}
