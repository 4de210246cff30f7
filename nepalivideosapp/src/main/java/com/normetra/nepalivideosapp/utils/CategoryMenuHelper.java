/*
 * Maps a Home tab title to one of three menu types, and each type to its fixed list of
 * sub-categories and its icon.
 */
package com.normetra.nepalivideosapp.utils;

import com.normetra.nepalivideosapp.R;
import com.normetra.nepalivideosapp.models.CategoryMenuItem;

import java.util.ArrayList;

/**
 * The category types whose tabs show a menu, with each type's sub-categories and icon.
 */
public class CategoryMenuHelper {

    /**
     * Type codes passed between getTypeFor, getCategoryMenuFor and getIconFor.
     */
    public static final int TV_SHOWS = 1;
    public static final int NEWS = 2;
    public static final int SONGS = 3;

    /** The type of a Home tab title: "TV Shows", "News" or "Songs". */
    public static int getTypeFor(String title) {
        // Switching on a null String throws NullPointerException; any unlisted title yields SONGS.
        switch (title) {
            case "TV Shows":
                return TV_SHOWS;
            case "News":
                return NEWS;
            default:
                return SONGS;
        }
    }

    /**
     * Builds a new list on each call, so callers may change it; a type outside the three gives an
     * empty list.
     */
    public static ArrayList<CategoryMenuItem> getCategoryMenuFor(int type) {
        ArrayList<CategoryMenuItem> menu = new ArrayList<>();
        switch (type) {
            case TV_SHOWS:
                menu.add(new CategoryMenuItem("Comedy Serials", "Comedy Serials"));
                menu.add(new CategoryMenuItem("Talk Shows", "Talk Shows"));
                menu.add(new CategoryMenuItem("Reality Shows", "Reality Shows"));
                break;
            case NEWS:
                menu.add(new CategoryMenuItem("National News", "National News"));
                menu.add(new CategoryMenuItem("Sports News", "Sports News"));
                menu.add(new CategoryMenuItem("Entertainment News", "Entertainment News"));
                break;
            case SONGS:
                // The only entry whose display name and back-end category differ.
                menu.add(new CategoryMenuItem("Folk &amp; Lok Dohori", "Lok Dohori"));
                menu.add(new CategoryMenuItem("Pop Songs", "Pop Songs"));
                menu.add(new CategoryMenuItem("Movie Songs", "Movie Songs"));
                break;
        }
        return menu;
    }

    /**
     * Any type other than TV_SHOWS or NEWS, even one without a menu, gets the songs icon.
     */
    public static int getIconFor(int type) {
        switch (type) {
            case TV_SHOWS:
                return R.drawable.ic_tv_shows;
            case NEWS:
                return R.drawable.ic_news;
            default:
                return R.drawable.ic_songs;
        }
    }
}
