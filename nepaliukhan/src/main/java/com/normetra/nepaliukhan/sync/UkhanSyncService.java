package com.normetra.nepaliukhan.sync;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.IBinder;

import com.normetra.nepaliukhan.R;
import com.normetra.nepaliukhan.models.Ukhan;
import com.normetra.nepaliukhan.models.UkhanResponse;
import com.normetra.nepaliukhan.models.local.UkhanData;
import com.normetra.nepaliukhan.network.ApiHelper;
import com.normetra.nepaliukhan.network.NepaliUkhanApi;
import com.normetra.nepaliukhan.utils.DateHelper;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Started service that fetches ukhans updated since the last sync, 1000 at a time, and upserts them
 * into Realm. The fetch runs from onCreate, so a start request while the service is already running
 * does not fetch again.
 */
public class UkhanSyncService extends Service {

    private SharedPreferences mPrefs;

    private long lastSynced;

    // Rows that this run's earlier requests got, and the newest updatedAt among them.
    private int fetched;
    private Date lastUpdatedDate;

    private NepaliUkhanApi api;

    private Realm realm;

    private RealmResults<UkhanData> unSyncedUkhans;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // sync_prefs preferences to know when the last sync was
        mPrefs = getSharedPreferences("sync_prefs", MODE_PRIVATE);
        // A missing preference gives 0, which becomes the epoch date, so the first run asks for
        // every ukhan.
        lastSynced = mPrefs.getLong(UkhanSync.PREF_LAST_UPDATED_DATE, 0L);
        fetchFromParse();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    private void fetchFromParse() {
        // Convert timestamp to date, fetch ukhans from server
        // after that.
        Date lastSyncedDate = new Date(lastSynced);
        api = (new ApiHelper()).getApi();

        String dateString = DateHelper.formatToIso(lastSyncedDate);
        String whereQuery = String.format(getResources().getString(
                R.string.where_query_param), dateString);
        // "-updatedAt" sorts newest first, and onPostExecute depends on that order. 1000 rows are
        // requested after those fetched before.
        api.getUkhans(whereQuery, "-updatedAt", fetched, 1000,
                new Callback<UkhanResponse>() {
                    @Override
                    public void success(UkhanResponse ukhanResponse, Response response) {
                        if(ukhanResponse != null && ukhanResponse.getUkhanList() != null){
                            new ProcessRealmTask().execute(ukhanResponse.getUkhanList());
                        } else {
                            broadcastResultsAndStopSelf();
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // The stored timestamp is unchanged on failure, so the next run asks for
                        // the same range again.
                        broadcastResultsAndStopSelf();
                    }
                });
    }
    class ProcessRealmTask extends AsyncTask<ArrayList<Ukhan>,Void,Void>{

        ArrayList<Ukhan> ukhanList = null;
        @Override
        protected Void doInBackground(ArrayList<Ukhan>... params) {

            // The instance is obtained on the background thread because a Realm instance must stay
            // on the thread that opened it.
            realm = Realm.getInstance(UkhanSyncService.this);
            ukhanList = params[0];

            for(Ukhan ukhan : ukhanList){
                // Each ukhan is committed in its own transaction, so rows written before an
                // exception stay saved.
                realm.beginTransaction();

                UkhanData ukhanInDb = realm.where(UkhanData.class)
                        .equalTo("ukhanId",ukhan.getObjectId())
                        .findFirst();

                // Only enabled, English text and updatedAt change on an existing row. A null
                // English value never clears stored text, and favorite flags survive the sync.
                if(ukhanInDb != null){
                    ukhanInDb.setEnabled(ukhan.isEnabled());
                    if(ukhan.getUkhanEnglish() != null ){
                        ukhanInDb.setUkhanEnglish(ukhan.getUkhanEnglish());
                    }
                    ukhanInDb.setUpdatedAt(ukhan.getUpdatedAt());

                    realm.commitTransaction();
                }else{
                    UkhanData savedUkhan = realm.createObject(UkhanData.class);
                    savedUkhan.setUkhanId(ukhan.getObjectId());
                    savedUkhan.setUkhanNepali(ukhan.getUkhanNepali());

                    if(ukhan.getUkhanEnglish() != null ){
                        savedUkhan.setUkhanEnglish(ukhan.getUkhanEnglish());
                    }

                    savedUkhan.setEnabled(ukhan.isEnabled());
                    savedUkhan.setUpdatedAt(ukhan.getUpdatedAt());

                    realm.commitTransaction();

                }
            }
            realm.close();




            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // After inserting or updating the database, set the last updated date for sync

            if (ukhanList != null && ukhanList.size() > 0 && fetched == 0) {
                // Index 0 of the first request is the newest row because of the sort order. If rows
                // have updatedAt 10:05 and 10:00, 10:05 in epoch milliseconds is stored.
                lastUpdatedDate = ukhanList.get(0).getUpdatedAt();
            }
            if (ukhanList != null && ukhanList.size() == 1000) {
                // A full answer may leave older rows behind, so they are fetched before the date
                // is stored.
                fetched += 1000;
                fetchFromParse();
            } else {
                if (lastUpdatedDate != null) {
                    // The timestamp is saved synchronously before the broadcast, so receivers
                    // already see the new value.
                    mPrefs.edit().putLong(UkhanSync.PREF_LAST_UPDATED_DATE, lastUpdatedDate.getTime()).commit();
                }

                // broadcast results and stop this service
                broadcastResultsAndStopSelf();
            }
            super.onPostExecute(aVoid);
        }
    }

    private void broadcastResultsAndStopSelf() {
        Intent i = new Intent();
        i.setAction(UkhanSync.ACTION_SYNC_COMPLETE);
        sendBroadcast(i);
        stopSelf();
    }
}
