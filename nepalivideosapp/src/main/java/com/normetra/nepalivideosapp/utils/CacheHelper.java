package com.normetra.nepalivideosapp.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.normetra.nepalivideosapp.models.NepaliVideoResponse;
import com.normetra.nepalivideosapp.models.TGVideo;

import java.util.ArrayList;

/**
 * Keeps the first page of each category as JSON, so the next start can show it at once.
 */
public class CacheHelper {

    private static final String CACHE_PREFS = "video_cache";

    public static void cacheJson(Context context, String category, NepaliVideoResponse response) {
        context.getSharedPreferences(CACHE_PREFS, Context.MODE_PRIVATE).edit()
                .putString(category, new Gson().toJson(response)).apply();
    }

    /** The cached videos of the category, or null when none were kept. */
    public static ArrayList<TGVideo> getVideosFromCache(Context context, String category) {
        String json = context.getSharedPreferences(CACHE_PREFS, Context.MODE_PRIVATE).getString(category, null);
        return json == null ? null : new Gson().fromJson(json, NepaliVideoResponse.class).getVidz();
    }
}
