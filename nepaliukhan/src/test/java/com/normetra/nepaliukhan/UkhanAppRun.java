package com.normetra.nepaliukhan;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.normetra.nepaliukhan.sync.UkhanSyncService;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import standin.StandInServer;

/**
 * Runs the app as a device would under Robolectric: against the stand-in server, with the sync
 * service that MainActivity starts.
 */
public class UkhanAppRun {

    private static StandInServer server;

    /** Starts the stand-in server once and points the app's base URL setting at it. */
    public static void useStandInServer() throws IOException {
        if (server == null) {
            server = StandInServer.start();
        }
        System.setProperty("ukhan.base.url", server.url() + "/1");
    }

    /** Launches MainActivity and runs the sync it starts until the service stops itself. */
    public static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        runSync(activity);
        return activity;
    }

    public static UkhanSyncService runSync(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedService();
        final UkhanSyncService service = Robolectric.buildService(UkhanSyncService.class, intent).create().get();
        idleUntil(() -> shadowOf(service).isStoppedBySelf());
        return service;
    }

    /** Runs the main looper until done holds, as network callbacks and AsyncTask results arrive. */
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
