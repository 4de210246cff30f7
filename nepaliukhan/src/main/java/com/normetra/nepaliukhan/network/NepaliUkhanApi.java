/*
 * Retrofit interface that fetches ukhans in pages.
 */
package com.normetra.nepaliukhan.network;

import com.normetra.nepaliukhan.models.UkhanResponse;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Query;

public interface NepaliUkhanApi {

    String UKHAN_BASE_URL = "https://api.parse.com/1";
    String UKHAN_LIST_PATH = "/classes/Ukhan";

    /**
     * where and order are sent as query strings, and skip and limit choose the page. A void method
     * taking a Callback makes Retrofit run the request asynchronously and report through success
     * or failure.
     */
    @GET(UKHAN_LIST_PATH)
    @Headers({"Content-Type: application/json;charset=UTF-8",
            "X-Parse-Application-Id:YOUR_PARSE_APPLICATION_ID",
            "X-Parse-REST-API-Key:YOUR_PARSE_REST_API_KEY"})
    void getUkhans(@Query("where") String where, @Query("order") String order, @Query("skip") int skip, @Query("limit") int limit, Callback<UkhanResponse> callback);

}
