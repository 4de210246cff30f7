package com.normetra.nepaliukhan.models;

import java.util.Date;

/**
 * One proverb as Parse's REST API returns it; Gson fills the fields by name.
 */
public class Ukhan {

    private String objectId;
    private String ukhanNepali;
    private String ukhanEnglish;
    private boolean isEnabled;
    private Date updatedAt;

    public String getObjectId() {
        return objectId;
    }

    public String getUkhanNepali() {
        return ukhanNepali;
    }

    public String getUkhanEnglish() {
        return ukhanEnglish;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }
}
