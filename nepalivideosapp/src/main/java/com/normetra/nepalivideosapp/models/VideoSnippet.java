package com.normetra.nepalivideosapp.models;

/**
 * The snippet part of a YouTube video; publishedAt reads like 2016-02-10T14:05:00.000Z.
 */
public class VideoSnippet {

    private String title;
    private String description;
    private String channelTitle;
    private String publishedAt;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getChannelTitle() {
        return channelTitle;
    }

    public String getPublishedAt() {
        return publishedAt;
    }
}
