/*
 * Runs the app end to end under Robolectric. Each test launches MainActivity or
 * UkhanDetailActivity, lets the sync fetch proverbs over HTTP, and checks Realm, shared
 * preferences, broadcasts and views. The @Before method points the base URL at the server that
 * UkhanAppRun starts, and some tests override that property with their own server or a closed
 * port. The static helpers read a row fresh from Realm, build a list row view, follow a row tap
 * into the detail screen and unwrap a share chooser.
 */
package com.normetra.nepaliukhan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.normetra.nepaliukhan.models.local.UkhanData;
import com.normetra.nepaliukhan.sync.UkhanSync;
import com.normetra.nepaliukhan.sync.UkhanSyncService;
import com.normetra.nepaliukhan.utils.Constants;
import com.normetra.nepaliukhan.utils.DateHelper;

import io.realm.Realm;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NepaliUkhanAppTest {

    @Before
    public void pointAtStandInServer() throws Exception {
        // System properties outlive a test, so resetting here undoes any override a previous test
        // set.
        UkhanAppRun.useStandInServer();
    }

    /**
     * Reads through a Realm instance on the application context, so assertions see what the app
     * has committed.
     */
    static UkhanData stored(String id) {
        return Realm.getInstance(RuntimeEnvironment.getApplication())
                .where(UkhanData.class).equalTo("ukhanId", id).findFirst();
    }

    static View row(MainActivity activity, int position) {
        ListView list = (ListView) activity.findViewById(R.id.ukhanList);
        // A null convertView makes the adapter inflate a fresh row outside the ListView's
        // children. The position indexes the enabled-rows list.
        return list.getAdapter().getView(position, null, list);
    }

    static UkhanDetailActivity openDetails(MainActivity activity, View row) {
        // The row's click must reach MainActivity.onClick. getNextStartedActivity then takes the
        // intent it started.
        row.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(UkhanDetailActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the captured intent, the detail screen gets the same EXTRA_ID the row sent.
        return Robolectric.buildActivity(UkhanDetailActivity.class, intent).setup().get();
    }

    static Intent sharedText(android.app.Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void startListsTheSyncedEnabledProverbsAndStartsTheSync() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // peek leaves the service intent in place, so runSync can still take it on the next line.
        assertEquals(UkhanSyncService.class.getName(),
                shadowOf(activity).peekNextStartedService().getComponent().getClassName());
        UkhanAppRun.runSync(activity);
        ListView list = (ListView) activity.findViewById(R.id.ukhanList);
        // 12 rows are stored after a sync, and the list keeps only those with isEnabled true, so
        // 10 means two are disabled, uk06 among them.
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("पानी आउनु अगावै पुल बाँध्नु",
                ((TextView) row(activity, 0).findViewById(R.id.ukhanNepali)).getText().toString());
    }

    @Test
    public void syncStoresEveryProverbTheNewestDateAndBroadcasts() throws Exception {
        UkhanAppRun.start();
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(12, Realm.getInstance(app).where(UkhanData.class).findAll().size());
        assertFalse(stored("uk06").isEnabled());
        assertEquals("One hand alone cannot clap.", stored("uk03").getUkhanEnglish());
        // The stored value equals the newest updatedAt served, in milliseconds since the epoch.
        assertEquals(DateHelper.parseIso("2015-10-12T10:00:00.000Z").getTime(),
                app.getSharedPreferences("sync_prefs", 0).getLong(UkhanSync.PREF_LAST_UPDATED_DATE, 0));
        assertEquals(UkhanSync.ACTION_SYNC_COMPLETE,
                shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void syncAsksOnlyForWhatChangedAfterTheStoredDate() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // With this date stored before the sync, only the 2 proverbs the server reports as changed
        // after it are fetched and stored.
        app.getSharedPreferences("sync_prefs", 0).edit().putLong(UkhanSync.PREF_LAST_UPDATED_DATE,
                DateHelper.parseIso("2015-10-10T10:00:00.000Z").getTime()).commit();
        UkhanAppRun.start();
        assertEquals(2, Realm.getInstance(app).where(UkhanData.class).findAll().size());
    }

    @Test
    public void syncOfMoreThanAThousandChangesStoresThemAllAndTheNewestDate() throws Exception {
        // A Parse with 1001 changed proverbs that honours order, skip and limit.
        HttpServer parse = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Rows r0 to r1000 make 1001. Row i gets minutes i / 60 and seconds i % 60, so row 1000
        // reads 10:16:40 and is the newest.
        parse.createContext("/1/classes/Ukhan", exchange -> {
            String query = URLDecoder.decode(exchange.getRequestURI().getRawQuery(), "UTF-8");
            List<String> rows = new ArrayList<String>();
            for (int i = 0; i < 1001; i++) {
                rows.add(String.format("{\"objectId\":\"r%d\",\"ukhanNepali\":\"r%d\",\"isEnabled\":true,"
                        + "\"updatedAt\":\"2015-10-10T10:%02d:%02d.000Z\"}", i, i, i / 60, i % 60));
            }
            if (query.contains("order=-updatedAt")) {
                Collections.reverse(rows);
            }
            // replaceAll keeps only the digits after skip=, so a request without skip or limit
            // throws NumberFormatException. Capping skip at 1001 keeps subList's start in range.
            int skip = Math.min(1001, Integer.parseInt(query.replaceAll(".*skip=(\\d+).*", "$1")));
            int limit = Integer.parseInt(query.replaceAll(".*limit=(\\d+).*", "$1"));
            // For example, skip=1000 with limit=1000 gives subList(1000, 1001), a single row, and
            // skip=1001 gives an empty results array.
            byte[] body = ("{\"results\":[" + String.join(",", rows.subList(skip, Math.min(1001, skip + limit))) + "]}").getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        parse.start();
        // Port 0 gave a free port. This property overrides the one set in @Before for this test
        // only.
        System.setProperty("ukhan.base.url", "http://localhost:" + parse.getAddress().getPort() + "/1");
        UkhanAppRun.start();
        // start returns only after the service stops itself, so the server is no longer needed.
        parse.stop(0);
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(1001, Realm.getInstance(app).where(UkhanData.class).findAll().size());
        // The newest served row is r1000, at 10:16:40.
        assertEquals(DateHelper.parseIso("2015-10-10T10:16:40.000Z").getTime(),
                app.getSharedPreferences("sync_prefs", 0).getLong(UkhanSync.PREF_LAST_UPDATED_DATE, 0));
    }

    @Test
    public void syncAgainstAClosedPortKeepsTheDateAndStillBroadcasts() throws Exception {
        int closedPort;
        // Closing the socket frees a port that nothing listens on, so the sync's connection is
        // refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("ukhan.base.url", "http://localhost:" + closedPort + "/1");
        MainActivity activity = UkhanAppRun.start();
        assertEquals(0, activity.getSharedPreferences("sync_prefs", 0).getLong(UkhanSync.PREF_LAST_UPDATED_DATE, 0));
        assertEquals(UkhanSync.ACTION_SYNC_COMPLETE,
                shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
        assertEquals(0, ((ListView) activity.findViewById(R.id.ukhanList)).getAdapter().getCount());
    }

    @Test
    public void syncKeepsFavouritesAndDoesNotClearEnglishText() {
        Realm realm = Realm.getInstance(RuntimeEnvironment.getApplication());
        realm.beginTransaction();
        // The row exists before the sync and holds only an id, English text and the favorite flag.
        UkhanData ukhan = realm.createObject(UkhanData.class);
        ukhan.setUkhanId("uk11");
        ukhan.setUkhanEnglish("Who works gets the cow.");
        ukhan.setFavorite(true);
        realm.commitTransaction();
        UkhanAppRun.start();
        assertEquals("Who works gets the cow.", stored("uk11").getUkhanEnglish());
        assertTrue(stored("uk11").isFavorite());
        // isEnabled can only be true here through the sync, so the served uk11 updated this
        // existing row.
        assertTrue(stored("uk11").isEnabled());
    }

    @Test
    public void rowTapOpensTheDetailsOfThatProverb() {
        MainActivity activity = UkhanAppRun.start();
        UkhanDetailActivity details = openDetails(activity, row(activity, 2));
        assertEquals("आफ्नो आङको भैंसी देख्दैन, अर्काको आङको जुम्रा देख्छ",
                ((TextView) details.findViewById(R.id.ukhanNepali)).getText().toString());
        assertEquals("He misses the buffalo on his own body but sees the louse on another's.",
                ((TextView) details.findViewById(R.id.ukhanEnglish)).getText().toString());
    }

    @Test
    public void unknownIdClosesTheDetailScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UkhanDetailActivity.class)
                .putExtra(Constants.EXTRA_ID, "removed");
        // An id with no stored row makes the detail screen finish at once.
        assertTrue(Robolectric.buildActivity(UkhanDetailActivity.class, intent).setup().get().isFinishing());
    }

    @Test
    public void bookmarkButtonFlipsItsLabelAndTheStoredFlag() {
        MainActivity activity = UkhanAppRun.start();
        UkhanDetailActivity details = openDetails(activity, row(activity, 0));
        Button bookmark = (Button) details.findViewById(R.id.btnBookmark);
        assertEquals("Bookmark This", bookmark.getText().toString());
        bookmark.performClick();
        assertEquals("Remove Bookmark", bookmark.getText().toString());
        assertTrue(stored("uk12").isFavorite());
        bookmark.performClick();
        assertEquals("Bookmark This", bookmark.getText().toString());
        assertFalse(stored("uk12").isFavorite());
    }

    @Test
    public void setFavoriteOnARowStoresTheFlagAndTheRowFollows() {
        MainActivity activity = UkhanAppRun.start();
        final ListView list = (ListView) activity.findViewById(R.id.ukhanList);
        // getChildAt sees only rows the ListView has laid out, unlike the views that row() builds,
        // so this waits for them.
        UkhanAppRun.idleUntil(() -> list.getChildCount() > 1);
        list.getChildAt(1).findViewById(R.id.btnSetAsFavorite).performClick();
        assertTrue(stored("uk11").isFavorite());
        // The label changes only after the row is rebound from the changed data, hence the wait.
        UkhanAppRun.idleUntil(() -> "Favorite".equals(
                ((TextView) list.getChildAt(1).findViewById(R.id.btnSetAsFavorite)).getText().toString()));
        list.getChildAt(1).findViewById(R.id.btnSetAsFavorite).performClick();
        assertFalse(stored("uk11").isFavorite());
    }

    @Test
    public void shareSendsTheProverbFromTheDetailsAndFromARow() {
        MainActivity activity = UkhanAppRun.start();
        UkhanDetailActivity details = openDetails(activity, row(activity, 0));
        details.findViewById(R.id.btnShare).performClick();
        Intent send = sharedText(details);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("पानी आउनु अगावै पुल बाँध्नु"));
        // Row 3's share button goes through MainActivity.onShare, so the chooser starts from the
        // list activity.
        row(activity, 3).findViewById(R.id.btnShare).performClick();
        assertTrue(sharedText(activity).getStringExtra(Intent.EXTRA_TEXT).startsWith("थोपा थोपा गरी घैंटो भरिन्छ"));
    }

    @Test
    public void searchShowsTheProverbsHoldingTheQueryAndOpensOne() {
        MainActivity activity = UkhanAppRun.start();
        MenuItem search = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        // setQuery with submit set to true calls onQueryTextSubmit, which fills and shows the
        // results list.
        MenuItemCompat.expandActionView(search);
        ((SearchView) MenuItemCompat.getActionView(search)).setQuery("हात", true);
        RecyclerView results = (RecyclerView) activity.findViewById(R.id.searchList);
        assertEquals(View.VISIBLE, results.getVisibility());
        // The query matches 3 stored proverbs, and the second submit below replaces these results.
        assertEquals(3, results.getAdapter().getItemCount());
        ((SearchView) MenuItemCompat.getActionView(search)).setQuery("pot", true);
        assertEquals(1, results.getAdapter().getItemCount());
        // Without a measure and layout pass the RecyclerView has no children, so getChildAt(0)
        // would return null.
        results.measure(0, 0);
        results.layout(0, 0, 320, 400);
        results.getChildAt(0).performClick();
        // The hit's tap reaches onClick through onDetailRequested and starts the detail screen for
        // uk08.
        assertEquals("uk08", shadowOf(activity).getNextStartedActivity().getStringExtra(Constants.EXTRA_ID));
        MenuItemCompat.collapseActionView(search);
        assertEquals(View.GONE, results.getVisibility());
    }

    @Test
    public void detailScreenCarriesTheBannerAd() {
        MainActivity activity = UkhanAppRun.start();
        AdView ad = (AdView) openDetails(activity, row(activity, 0)).findViewById(R.id.adView);
        assertEquals(AdSize.BANNER, ad.getAdSize());
        assertEquals(View.GONE, ad.getVisibility());
    }
}
