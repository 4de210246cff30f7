/*
 * Retrofit interface for the YouTube Data API videos request and its default base URL.
 */
package com.normetra.nepalivideosapp.network;

import com.normetra.nepalivideosapp.models.VideoDetailResponse;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

/**
 * The YouTube Data API v3.
 */
public interface YoutubeDataApi {

    String YOUTUBE_DATA_BASE_URL = "https://www.googleapis.com";

    /**
     * Sends id, part and key as query parameters; the parsed answer goes to the callback.
     */
    @GET("/youtube/v3/videos")
    void getVideoDetail(@Query("id") String id, @Query("part") String part, @Query("key") String key, Callback<VideoDetailResponse> callback);
}
