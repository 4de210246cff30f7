package com.normetra.nepalivideosapp.network;

import retrofit.RestAdapter;

/**
 * Builds the YouTube Data API client. The base URL is the system property "youtube.base.url", by
 * default YOUTUBE_DATA_BASE_URL.
 */
public class UTube {

    public YoutubeDataApi getYoutubeApi() {
        return new RestAdapter.Builder()
                .setEndpoint(System.getProperty("youtube.base.url", YoutubeDataApi.YOUTUBE_DATA_BASE_URL))
                .build()
                .create(YoutubeDataApi.class);
    }
}
