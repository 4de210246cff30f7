package com.normetra.nepalivideosapp.models;

/**
 * An entry of a category menu: the name shown and the category the back end knows.
 */
public class CategoryMenuItem {

    private String displayName;
    private String category;

    public CategoryMenuItem(String displayName, String category) {
        this.displayName = displayName;
        this.category = category;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getCategory() {
        return category;
    }
}
