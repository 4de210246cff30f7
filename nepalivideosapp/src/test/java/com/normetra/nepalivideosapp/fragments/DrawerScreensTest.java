/*
 * Exercises the screens opened from MainActivity's drawer: bookmarks read from Realm with
 * swipe-to-remove and undo, search with paging and failure handling, and the settings rows. Each
 * test starts MainActivity through VideosAppRun, picks a drawer entry with VideosAppRun.drawer,
 * which runs the main looper once after the pick, and then reads the fragment that the entry put
 * in the container. Some tests run their own HTTP servers and point videos.base.url at them, and
 * the method run before each test points both base URLs back at the shared server.
 */
package com.normetra.nepalivideosapp.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.normetra.nepalivideosapp.AboutActivity;
import com.normetra.nepalivideosapp.DisclaimerActivity;
import com.normetra.nepalivideosapp.MainActivity;
import com.normetra.nepalivideosapp.R;
import com.normetra.nepalivideosapp.VideoDetailActivity;
import com.normetra.nepalivideosapp.VideosAppRun;
import com.normetra.nepalivideosapp.utils.NVSettings;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest {

    @Before
    public void pointAtStandInServer() throws Exception {
        VideosAppRun.useStandInServer();
    }

    /**
     * Measures the list with an unspecified size and lays it out at 320 by 2000 pixels, so the
     * rows within that height are bound as child views and getChildAt can reach them.
     */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 320, 2000);
        return list;
    }

    /**
     * Opens the search screen, waits until the toolbar menu has been inflated with the search
     * item, and submits the query through its SearchView; passing true as the submit flag starts
     * the search as pressing enter would.
     */
    static SearchFragment search(MainActivity activity, String query) {
        VideosAppRun.drawer(activity, R.id.nav_search);
        VideosAppRun.idleUntil(() -> ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().size() > 0);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(
                ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search));
        searchView.setQuery(query, true);
        return (SearchFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void bookmarksListFavouritesOpensOneAndSwipeRemovesWithUndo() {
        MainActivity activity = VideosAppRun.start();
        RecyclerView recent = VideosAppRun.tabList(activity, 0);
        // Bookmarks the first and fourth Recent videos from their detail screens, so the bookmarks
        // list should hold exactly these two.
        VideosAppRun.openVideo(activity, recent.getChildAt(0)).findViewById(R.id.btnBookmark).performClick();
        VideosAppRun.openVideo(activity, recent.getChildAt(3)).findViewById(R.id.btnBookmark).performClick();

        VideosAppRun.drawer(activity, R.id.nav_bookmarks);
        BookmarkFragment bookmarks = (BookmarkFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        RecyclerView list = laidOut(bookmarks.mVideoRecyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        // The second bookmark row is the fourth Recent video, and tapping it starts the detail
        // screen with that title among the extras.
        assertEquals("Jire Khursani - Episode 301",
                ((TextView) list.getChildAt(1).findViewById(R.id.tvTitle)).getText().toString());
        list.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Jire Khursani - Episode 301", intent.getStringExtra("com.normetra.nepalivideosapp.TITLE"));

        // The detail screens' "Bookmarked a video." snackbars time out first, as before a user gets
        // here; else "Removed Bookmark" waits behind them, held only weakly, and a collection drops it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Calls the swipe callback directly instead of dragging: a right swipe on the first row
        // removes it at once, leaving one, and shows a snackbar whose action restores it, giving
        // two again.
        bookmarks.simpleItemTouchCallback.onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.RIGHT);
        assertEquals(1, list.getAdapter().getItemCount());
        VideosAppRun.idleUntil(() -> activity.findViewById(android.support.design.R.id.snackbar_action) != null);
        activity.findViewById(android.support.design.R.id.snackbar_action).performClick();
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void bookmarksWithNoFavouritesShowTheEmptyText() {
        MainActivity activity = VideosAppRun.start();
        VideosAppRun.drawer(activity, R.id.nav_bookmarks);
        BookmarkFragment bookmarks = (BookmarkFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // With nothing bookmarked, the empty-list text is shown.
        assertEquals(View.VISIBLE, bookmarks.mEmptyVideos.getVisibility());
    }

    @Test
    public void searchShowsMatchesLoadsMoreFromTheBottomAndOpensOne() throws Exception {
        MainActivity activity = VideosAppRun.start();
        // Searching for "on" gives a first page of 10 results, and a bottom pull appends 4 more
        // for 14.
        SearchFragment search = search(activity, "on");
        VideosAppRun.idleUntil(() -> search.mVideoRecyclerView.getAdapter() != null);
        assertEquals(10, search.mVideoRecyclerView.getAdapter().getItemCount());
        VideosAppRun.pull(search.mSwipyRefreshLayout, SwipyRefreshLayoutDirection.BOTTOM);
        VideosAppRun.idleUntil(() -> search.mVideoRecyclerView.getAdapter().getItemCount() == 14);
        View first = laidOut(search.mVideoRecyclerView).getChildAt(0);
        String title = ((TextView) first.findViewById(R.id.tvTitle)).getText().toString();
        // The first result's title contains "on" in some letter case, and tapping it starts the
        // detail screen with that same title.
        assertTrue(title.toLowerCase().contains("on"));
        first.performClick();
        assertEquals(title, shadowOf(activity).getNextStartedActivity().getStringExtra("com.normetra.nepalivideosapp.TITLE"));
    }

    @Test
    public void searchSaysNoResultsOnFailureAndAskedForTheSamePageAgain() throws Exception {
        // Uses a server of its own so that the test can stop it and restart it on the same port;
        // the URL is set before the start, so the Home tabs and the search both use it.
        StandInServer server = StandInServer.start();
        System.setProperty("videos.base.url", server.url());
        MainActivity activity = VideosAppRun.start();
        SearchFragment search = search(activity, "on");
        VideosAppRun.idleUntil(() -> search.mVideoRecyclerView.getAdapter() != null);
        // With the server stopped, the bottom pull fails and the fragment's empty text reads "No
        // results for" followed by the query.
        server.stop();
        VideosAppRun.pull(search.mSwipyRefreshLayout, SwipyRefreshLayoutDirection.BOTTOM);
        VideosAppRun.idleUntil(() -> search.mEmptyVideos.getVisibility() == View.VISIBLE);
        assertEquals("No results for on", search.mEmptyVideos.getText().toString());
        // After a restart on the same port, a second pull reaches 14, so the failed pull did not
        // move the page on and the same second page is requested again.
        server = StandInServer.start(server.port());
        VideosAppRun.pull(search.mSwipyRefreshLayout, SwipyRefreshLayoutDirection.BOTTOM);
        VideosAppRun.idleUntil(() -> search.mVideoRecyclerView.getAdapter().getItemCount() == 14);
        server.stop();
    }

    @Test
    public void searchAnsweredWithNoVideoListStopsRefreshing() throws Exception {
        // Binds to loopback on a free port and answers every search request with an empty JSON
        // object, 2 bytes to match the declared length, so the reply holds no video list.
        HttpServer noList = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        noList.createContext("/videos/search", exchange -> {
            exchange.sendResponseHeaders(200, 2);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write("{}".getBytes("UTF-8"));
            }
        });
        noList.start();
        MainActivity activity = VideosAppRun.start();
        // This is set after the start, so the Home tabs load from the shared server and only the
        // search goes to this server.
        System.setProperty("videos.base.url", "http://localhost:" + noList.getAddress().getPort());
        SearchFragment search = search(activity, "on");
        VideosAppRun.pull(search.mSwipyRefreshLayout, SwipyRefreshLayoutDirection.BOTTOM);
        // The test passes once the refresh indicator stops, so a reply without a list still ends
        // the refresh.
        VideosAppRun.idleUntil(() -> !search.mSwipyRefreshLayout.isRefreshing());
        noList.stop(0);
    }

    @Test
    public void settingsKeepTheMuteFlagAndOpenAboutDisclaimerAndTheStore() {
        MainActivity activity = VideosAppRun.start();
        VideosAppRun.drawer(activity, R.id.nav_settings);
        CheckBox mute = (CheckBox) activity.findViewById(R.id.checkNotifications);
        // Tapping the checkbox turns muting on and stores it in NVSettings; a tap on the row then
        // switches the box and the stored flag off again.
        mute.performClick();
        assertTrue(new NVSettings(activity).isNotificationMuted());
        activity.findViewById(R.id.rowNotification).performClick();
        assertFalse(mute.isChecked());
        assertFalse(new NVSettings(activity).isNotificationMuted());
        // Runs the main looper once before the next tap.
        VideosAppRun.idleUntil(() -> true);
        activity.findViewById(R.id.rowNotification).performClick();
        // Leaving settings and coming back builds the screen anew, so the checked box reflects the
        // flag stored by the last row tap.
        VideosAppRun.drawer(activity, R.id.nav_home);
        VideosAppRun.drawer(activity, R.id.nav_settings);
        assertTrue(((CheckBox) activity.findViewById(R.id.checkNotifications)).isChecked());

        VideosAppRun.idleUntil(() -> true);
        // About and Disclaimer each start their own activity, built here from the started intent,
        // and each shows its matching string resource in tvText.
        activity.findViewById(R.id.rowAbout).performClick();
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        AboutActivity aboutScreen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        assertEquals(activity.getString(R.string.about_text),
                ((TextView) aboutScreen.findViewById(R.id.tvText)).getText().toString());
        VideosAppRun.idleUntil(() -> true);
        activity.findViewById(R.id.rowDisclaimer).performClick();
        Intent disclaimer = shadowOf(activity).getNextStartedActivity();
        DisclaimerActivity disclaimerScreen = Robolectric.buildActivity(DisclaimerActivity.class, disclaimer).setup().get();
        assertEquals(activity.getString(R.string.disclaimer_text),
                ((TextView) disclaimerScreen.findViewById(R.id.tvText)).getText().toString());
        VideosAppRun.idleUntil(() -> true);
        // More Apps starts an ACTION_VIEW intent whose data is a market search URI.
        activity.findViewById(R.id.rowMoreApps).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://search?q=sampleappmaker", store.getDataString());
    }
}
