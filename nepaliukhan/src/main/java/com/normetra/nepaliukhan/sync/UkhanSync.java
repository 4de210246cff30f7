package com.normetra.nepaliukhan.sync;

public class UkhanSync {
    // The date/time of the last synced ukhan update
    public static final String PREF_LAST_UPDATED_DATE = "prefLastUpdated";
    /**
     * Action of the broadcast UkhanSyncService sends right before it stops itself.
     */
    public static final String ACTION_SYNC_COMPLETE = "com.normetra.nepaliukhan.sync.ACTION_SYNC_COMPLETE";
}
