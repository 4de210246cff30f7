package com.normetra.nepalivideosapp.models;

/**
 * One video as the back end lists it; Gson fills the fields by name.
 */
public class TGVideo {

    private int id;
    private String vid;
    private String title;
    private String cat;

    public int getId() {
        return id;
    }

    public String getVid() {
        return vid;
    }

    public String getTitle() {
        return title;
    }

    public String getCat() {
        return cat;
    }
}
