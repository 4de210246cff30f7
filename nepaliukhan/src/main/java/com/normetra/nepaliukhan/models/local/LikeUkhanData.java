/*
 * Realm model recording whether a ukhan is liked and whether that state has been synced, keyed by
 * likeId. The string constants hold the field names for building Realm queries by name. Renaming a
 * field without its constant breaks those queries.
 */
package com.normetra.nepaliukhan.models.local;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class LikeUkhanData extends RealmObject {

    public static final String LIKE_ID = "likeId";
    public static final String UKHAN_ID = "ukhanId";
    public static final String IS_LIKED = "isLiked";
    public static final String IS_SYNCED = "isSynced";
    public static final String USER_UKHAN_KEY = "userUkhanKey";

    /**
     * Realm lets no two stored objects share a likeId.
     */
    @PrimaryKey
    private String likeId;

    private String ukhanId;
    private boolean isLiked;
    private boolean isSynced;

    private String userUkhanKey;


    public String getLikeId() {
        return likeId;
    }

    public void setLikeId(String likeId) {
        this.likeId = likeId;
    }

    public String getUkhanId() {
        return ukhanId;
    }

    public void setUkhanId(String ukhanId) {
        this.ukhanId = ukhanId;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public void setLiked(boolean liked) {
        isLiked = liked;
    }

    public boolean isSynced() {
        return isSynced;
    }

    public void setSynced(boolean synced) {
        isSynced = synced;
    }

    public String getUserUkhanKey() {
        return userUkhanKey;
    }

    public void setUserUkhanKey(String userUkhanKey) {
        this.userUkhanKey = userUkhanKey;
    }
}
