/*
 * Drives the videos app's main screen under Robolectric and checks what a user sees there: the
 * Home tabs and the drawer screens, paging of the Recent list by pulls, the cached page shown when
 * the back end can't be reached, the landscape grid and the category menu. Most tests launch
 * MainActivity through VideosAppRun.start, which returns only once the Recent tab has rows. Waits
 * go through VideosAppRun.idleUntil, which runs the main looper until a condition holds and fails
 * after 400 rounds of 25 ms sleeps. Base URLs are JVM-wide system properties, so one test's change
 * would reach the next without the reset done before each test.
 */
package com.normetra.nepalivideosapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normetra.nepalivideosapp.fragments.BookmarkFragment;
import com.normetra.nepalivideosapp.fragments.SearchFragment;
import com.normetra.nepalivideosapp.fragments.SettingsFragment;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import androidx.test.platform.app.InstrumentationRegistry;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NepaliVideosAppTest {

    /**
     * Runs before each test, so a closed port that an earlier test left in a base URL property
     * never reaches the next test.
     */
    @Before
    public void pointAtStandInServer() throws Exception {
        VideosAppRun.useStandInServer();
    }

    /**
     * Reads the title of the row that the layout manager has laid out at this adapter position;
     * findViewByPosition gives null for a row not on screen, so callers pass only positions
     * already shown, such as 0.
     */
    static String title(RecyclerView list, int position) {
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(R.id.tvTitle)).getText().toString();
    }

    /**
     * Binds a socket to port 0 so the system picks a free port, stores that port in
     * videos.base.url, and closes the socket on leaving the try block, so later back-end requests
     * find nothing listening and fail.
     */
    static void pointTheVideosBackEndAtAClosedPort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("videos.base.url", "http://localhost:" + socket.getLocalPort());
        }
    }

    @Test
    public void homeShowsSixTabsAndTheDrawerSwitchesScreens() {
        MainActivity activity = VideosAppRun.start();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        assertEquals(6, tabs.getTabCount());
        assertEquals("Short Films", tabs.getTabAt(5).getText().toString());
        NavigationView drawer = (NavigationView) activity.findViewById(R.id.nav_view);
        Class<?>[] screens = {SearchFragment.class, BookmarkFragment.class, SettingsFragment.class};
        int[] items = {R.id.nav_search, R.id.nav_bookmarks, R.id.nav_settings};
        // Each drawer entry, paired by index with screens, must put that fragment into the
        // container and hide the tab pager.
        for (int i = 0; i < items.length; i++) {
            drawer.getMenu().performIdentifierAction(items[i], 0);
            // An always-true condition makes idleUntil run the main looper exactly once, which
            // lets the drawer's fragment change apply before the checks.
            VideosAppRun.idleUntil(() -> true);
            assertEquals(screens[i], activity.getSupportFragmentManager().findFragmentById(R.id.container).getClass());
            assertEquals(View.GONE, activity.findViewById(R.id.viewpager).getVisibility());
        }
        // Home empties the container instead of putting a fragment there, and it shows the pager
        // again.
        drawer.getMenu().performIdentifierAction(R.id.nav_home, 0);
        VideosAppRun.idleUntil(() -> true);
        assertEquals(null, activity.getSupportFragmentManager().findFragmentById(R.id.container));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.viewpager).getVisibility());
        assertEquals("Home", activity.getTitle().toString());
    }

    @Test
    public void recentTabLoadsPageOneAndABottomPullAppendsPageTwo() throws Exception {
        MainActivity activity = VideosAppRun.start();
        // Tab position 0 is Recent; its first page holds 10 videos, and a bottom pull appends a
        // second page of 10 for 20.
        final RecyclerView recent = VideosAppRun.tabList(activity, 0);
        assertEquals(10, recent.getAdapter().getItemCount());
        assertEquals("Sambodhan - Youth and Jobs", title(recent, 0));
        VideosAppRun.pull((SwipyRefreshLayout) recent.getParent(), SwipyRefreshLayoutDirection.BOTTOM);
        VideosAppRun.idleUntil(() -> recent.getAdapter().getItemCount() == 20);
        // Back from a video, the screen resumes and loads page 1 again in place of both pages.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnResume(activity);
        // Waits for any change away from 20; the next line then requires the reloaded list to hold
        // exactly page 1's 10.
        VideosAppRun.idleUntil(() -> recent.getAdapter().getItemCount() != 20);
        assertEquals(10, recent.getAdapter().getItemCount());
        // Paging still works after the reload: a bottom pull reaches 20 again, and a top pull goes
        // back to the 10 of page 1.
        VideosAppRun.pull((SwipyRefreshLayout) recent.getParent(), SwipyRefreshLayoutDirection.BOTTOM);
        VideosAppRun.idleUntil(() -> recent.getAdapter().getItemCount() == 20);
        VideosAppRun.pull((SwipyRefreshLayout) recent.getParent(), SwipyRefreshLayoutDirection.TOP);
        VideosAppRun.idleUntil(() -> recent.getAdapter().getItemCount() == 10);
    }

    @Test
    public void nextStartShowsTheCachedPageAndAFailureSaysSo() throws Exception {
        // The first start, against the working server, loads Recent's first page so that the next
        // start can show it from the cache.
        VideosAppRun.start();
        pointTheVideosBackEndAtAClosedPort();
        // Only create() runs here, so the listener below is attached to the content view before
        // start and resume begin the failing loads and show snackbars.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        // The Recent and Trailers tabs fail together. The design library shows one snackbar at a time
        // and holds the waiting one only weakly, so a garbage collection can drop it: record each shown.
        List<String> shown = new ArrayList<>();
        ((ViewGroup) controller.get().findViewById(android.R.id.content)).setOnHierarchyChangeListener(
                new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        TextView text = (TextView) child.findViewById(android.support.design.R.id.snackbar_text);
                        if (text != null) {
                            shown.add(text.getText().toString());
                        }
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {
                    }
                });
        // Completes the launch in a device's order: start, post-create, resume, then a visible
        // window.
        MainActivity activity = controller.start().postCreate(null).resume().visible().get();
        RecyclerView recent = VideosAppRun.tabList(activity, 0);
        // With the back end unreachable, the Recent tab still shows the 10 videos cached by the
        // first start.
        assertEquals(10, recent.getAdapter().getItemCount());
        VideosAppRun.idleUntil(() -> !shown.isEmpty());
        assertEquals("Failed to get Videos", shown.get(0));
    }

    @Test
    public void landscapeShowsTwoColumns() {
        // setup() runs the full lifecycle without waiting for network results; only the layout
        // manager is checked, not the rows.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView recent = VideosAppRun.tabList(controller.get(), 0);
        // Adding the land qualifier and then reporting the configuration change makes resources
        // resolve as in landscape; the span count is read from the list obtained before the
        // change.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        assertEquals(2, ((GridLayoutManager) recent.getLayoutManager()).getSpanCount());
    }

    @Test
    public void categoryMenuTabOpensTheVideosOfTheTappedCategory() {
        MainActivity activity = VideosAppRun.start();
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(2);
        RecyclerView menu = (RecyclerView) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":2").getView();
        // The menu shows three categories here, and the second one, at index 1, is Talk Shows.
        VideosAppRun.idleUntil(() -> menu.getChildCount() == 3);
        assertEquals("Talk Shows", ((TextView) menu.getChildAt(1).findViewById(R.id.tvTitle)).getText().toString());
        menu.getChildAt(1).performClick();
        // The tap only records the CategoryActivity intent, so the test builds that activity from
        // the same intent to see what it loads.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), intent.getComponent().getClassName());
        CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
        final RecyclerView videos = (RecyclerView) category.findViewById(R.id.rvVideoList);
        // Each of the three rows loaded for the category shows the category name as its
        // description, and the first row's title is not empty.
        VideosAppRun.idleUntil(() -> videos.getChildCount() == 3);
        for (int i = 0; i < 3; i++) {
            assertEquals("Talk Shows", ((TextView) videos.getChildAt(i).findViewById(R.id.tvDescription)).getText().toString());
        }
        assertTrue(title(videos, 0).length() > 0);
    }
}
