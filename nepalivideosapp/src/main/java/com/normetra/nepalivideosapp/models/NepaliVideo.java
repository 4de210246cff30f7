package com.normetra.nepalivideosapp.models;

import io.realm.RealmObject;

/**
 * A video stored in Realm when it is bookmarked; the field names are the column names that queries
 * use.
 */
public class NepaliVideo extends RealmObject {

    private int id;
    private String vid;
    private String title;
    private String cat;
    private boolean isFavorite;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCat() {
        return cat;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }
}
