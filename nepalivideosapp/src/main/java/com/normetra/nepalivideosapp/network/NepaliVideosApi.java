package com.normetra.nepalivideosapp.network;

import com.normetra.nepalivideosapp.models.NepaliVideoResponse;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

/**
 * The videos back end. Every list is paged, page 1 first, and a page past the last is empty.
 */
public interface NepaliVideosApi {

    String NEPALI_VIDEOS_BASE_URL = "http://nepalivideos.example.com";

    /** The newest videos of all categories; "Home" is the category the Recent tab passes. */
    @GET("/videos/recent")
    void getRecentVideos(@Query("cat") String category, @Query("page") int page, Callback<NepaliVideoResponse> callback);

    @GET("/videos/category")
    void getVideosByCategory(@Query("cat") String category, @Query("page") int page, Callback<NepaliVideoResponse> callback);

    @GET("/videos/search")
    void searchVideos(@Query("q") String query, @Query("page") int page, Callback<NepaliVideoResponse> callback);
}
