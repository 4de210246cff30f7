package com.normetra.nepalivideosapp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import standin.StandInServer;

/**
 * Runs the app as a device would under Robolectric, against the stand-in server.
 */
public class VideosAppRun {

    private static StandInServer server;

    /** Starts the stand-in server once and points the app's base URL settings at it. */
    public static void useStandInServer() throws IOException {
        if (server == null) {
            server = StandInServer.start();
        }
        System.setProperty("videos.base.url", server.url());
        System.setProperty("youtube.base.url", server.url());
    }

    /** Launches MainActivity, as a new process would, and waits until the Recent tab shows its videos. */
    public static MainActivity start() {
        forgetSnackbarsOfEarlierTests();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> tabList(activity, 0).getChildCount() > 0);
        return activity;
    }

    /**
     * Robolectric keeps the design library's static SnackbarManager between tests, with the snackbars
     * that earlier tests left showing. A new snackbar would wait behind them, held only weakly, and a
     * garbage collection could drop it. A new process starts with no manager.
     */
    static void forgetSnackbarsOfEarlierTests() {
        try {
            Field manager = Class.forName("android.support.design.widget.SnackbarManager").getDeclaredField("sSnackbarManager");
            manager.setAccessible(true);
            manager.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The video list of the Home tab at this position. */
    public static RecyclerView tabList(MainActivity activity, int position) {
        View tab = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position).getView();
        return (RecyclerView) tab.findViewById(R.id.rvVideoList);
    }

    /** Taps a video row and opens the detail screen that the tap asked for. */
    public static VideoDetailActivity openVideo(Activity host, View row) {
        row.performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
    }

    /** Picks an entry of MainActivity's drawer. */
    public static void drawer(MainActivity activity, int itemId) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A pull from the top or the bottom of a list, as the user's drag ends it. */
    public static void pull(SwipyRefreshLayout layout, SwipyRefreshLayoutDirection direction) throws Exception {
        layout.setRefreshing(true);
        Field listener = SwipyRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipyRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh(direction);
    }

    /** Runs the main looper until done holds, as network callbacks arrive. */
    public static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out");
    }
}
