package com.normetra.nepalivideosapp.network;

import retrofit.RestAdapter;

/**
 * Builds the back end's client. The base URL is the system property "videos.base.url", by default
 * NEPALI_VIDEOS_BASE_URL.
 */
public class ApiHelper {

    public NepaliVideosApi getNepaliVideosApi() {
        return new RestAdapter.Builder()
                .setEndpoint(System.getProperty("videos.base.url", NepaliVideosApi.NEPALI_VIDEOS_BASE_URL))
                .build()
                .create(NepaliVideosApi.class);
    }
}
