/*
 * Stores one proverb per ukhanId in Realm, with plain getters and setters over the columns that
 * queries filter by name. On a managed object Realm accepts setter calls only inside a write
 * transaction, as MainActivity.onSetFavorite and BookmarkFragment do. The sync test shows that a
 * sync keeps a stored isFavorite and English text while it sets isEnabled.
 */
package com.normetra.nepaliukhan.models.local;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * A proverb stored in Realm; the field names are the column names that queries use.
 */
public class UkhanData extends RealmObject {

    /**
     * As the primary key the id is unique, so a lookup by ukhanId with findFirst finds at most one
     * row.
     */
    @PrimaryKey
    private String ukhanId;

    private String ukhanNepali;
    private String ukhanEnglish;
    private Date createdAt;
    private Date updatedAt;
    private boolean isFavorite;
    private int commentCount;
    private int likeCount;
    /**
     * The main list shows only rows where this is true. The sync also stores disabled proverbs,
     * such as uk06.
     */
    private boolean isEnabled;
    private long lastCommentSync;

    public String getUkhanId() {
        return ukhanId;
    }

    public void setUkhanId(String ukhanId) {
        this.ukhanId = ukhanId;
    }

    public String getUkhanNepali() {
        return ukhanNepali;
    }

    public void setUkhanNepali(String ukhanNepali) {
        this.ukhanNepali = ukhanNepali;
    }

    public String getUkhanEnglish() {
        return ukhanEnglish;
    }

    public void setUkhanEnglish(String ukhanEnglish) {
        this.ukhanEnglish = ukhanEnglish;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    /**
     * Queries still name the column isFavorite, after the field, not after this setter.
     */
    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public long getLastCommentSync() {
        return lastCommentSync;
    }

    public void setLastCommentSync(long lastCommentSync) {
        this.lastCommentSync = lastCommentSync;
    }
}
