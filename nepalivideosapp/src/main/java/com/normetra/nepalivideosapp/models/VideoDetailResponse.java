package com.normetra.nepalivideosapp.models;

import java.util.ArrayList;

/**
 * The YouTube Data API's answer to a videos request.
 */
public class VideoDetailResponse {

    private ArrayList<VideoInfo> items;

    public ArrayList<VideoInfo> getItems() {
        return items;
    }
}
