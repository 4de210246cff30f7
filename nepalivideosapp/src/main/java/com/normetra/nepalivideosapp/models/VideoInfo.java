package com.normetra.nepalivideosapp.models;

/**
 * One video of a YouTube Data API answer.
 */
public class VideoInfo {

    private VideoSnippet snippet;

    public VideoSnippet getSnippet() {
        return snippet;
    }
}
