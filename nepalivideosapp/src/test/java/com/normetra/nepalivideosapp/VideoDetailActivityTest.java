/*
 * Opens the video detail screen from a Recent row and checks the fields it shows, its response to
 * a failed details request, the confirm-on-back dialog, the bookmark button's states as stored in
 * Realm, and the share intent. VideosAppRun.openVideo taps a row, takes the intent that the tap
 * started and builds VideoDetailActivity from it, so each detail screen gets the extras a real tap
 * sends. Both base URLs are reset before each test because the closed-port test changes
 * youtube.base.url.
 */
package com.normetra.nepalivideosapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.normetra.nepalivideosapp.models.NepaliVideo;

import io.realm.Realm;

import java.net.ServerSocket;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailActivityTest {

    @Before
    public void pointAtStandInServer() throws Exception {
        VideosAppRun.useStandInServer();
    }

    /**
     * Returns the text of the view with this id on the detail screen; the id must name a TextView,
     * or the cast fails.
     */
    static String text(VideoDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void videoTapPlaysItShowsItsDetailsAndBackAsksFirst() {
        // The UTC upload times below show as they are on a device in UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        MainActivity activity = VideosAppRun.start();
        View row = VideosAppRun.tabList(activity, 0).getChildAt(0);
        row.performClick();
        // Peeking leaves the intent in the queue while its extras are read: four in all, of which
        // the category is checked and the video id is kept to match the player view's text.
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        assertEquals(4, intent.getExtras().size());
        assertEquals("Talk Shows", intent.getStringExtra("com.normetra.nepalivideosapp.CATEGORY"));
        String vid = intent.getStringExtra("com.normetra.nepalivideosapp.VIDEO_ID");
        VideoDetailActivity detail = VideosAppRun.openVideo(activity, row);
        // The details arrive over the network, so the fields are read only after the title has
        // been filled in.
        VideosAppRun.idleUntil(() -> text(detail, R.id.videoTitle).length() > 0);
        assertEquals("YouTube video " + vid, text(detail, R.id.youtubeView));
        assertEquals("Sambodhan - Youth and Jobs", text(detail, R.id.playtitle));
        assertEquals("Sambodhan - Youth and Jobs", text(detail, R.id.videoTitle));
        assertEquals("Uploaded by TalkShows Nepal", text(detail, R.id.uploader).trim());
        assertEquals("Sambodhan - Youth and Jobs, from the Talk Shows videos.", text(detail, R.id.description));
        assertEquals("Uploaded on: Sat, 12 Dec 2015 00:01", text(detail, R.id.uploadedDate));
        assertEquals(View.GONE, detail.findViewById(R.id.progressBar1).getVisibility());
        // The second row's upload time uses the same format, and its day prints as 8 with no
        // leading zero.
        VideoDetailActivity noFraction = VideosAppRun.openVideo(activity, VideosAppRun.tabList(activity, 0).getChildAt(1));
        VideosAppRun.idleUntil(() -> text(noFraction, R.id.videoTitle).length() > 0);
        assertEquals("Uploaded on: Tue, 8 Dec 2015 06:14", text(noFraction, R.id.uploadedDate));

        // Back first opens a dialog: the negative button keeps the screen open, and a second back
        // followed by the positive button finishes it.
        detail.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Stop Watching?", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        VideosAppRun.idleUntil(() -> !dialog.isShowing());
        assertFalse(detail.isFinishing());
        detail.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        VideosAppRun.idleUntil(detail::isFinishing);
    }

    @Test
    public void detailsAgainstAClosedPortHideTheProgressAndSaySo() throws Exception {
        MainActivity activity = VideosAppRun.start();
        // Binds a free port and then closes it, so only the YouTube details requests fail; the
        // Recent list has already loaded from the working server.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("youtube.base.url", "http://localhost:" + socket.getLocalPort());
        }
        VideoDetailActivity detail = VideosAppRun.openVideo(activity, VideosAppRun.tabList(activity, 0).getChildAt(1));
        // Waits until the snackbar's text view is in the detail screen; by then the progress bar
        // is hidden and the title has stayed empty.
        VideosAppRun.idleUntil(() -> detail.findViewById(android.support.design.R.id.snackbar_text) != null);
        assertEquals("failed to get video details",
                ((TextView) detail.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.progressBar1).getVisibility());
        assertEquals("", text(detail, R.id.videoTitle));
    }

    @Test
    public void bookmarkGoesThroughItsThreeStatesAndShareSendsTheWatchLink() {
        MainActivity activity = VideosAppRun.start();
        View row = VideosAppRun.tabList(activity, 0).getChildAt(2);
        VideoDetailActivity detail = VideosAppRun.openVideo(activity, row);
        Button bookmark = (Button) detail.findViewById(R.id.btnBookmark);
        // Opens the same Realm that the screen writes to, so the stored record can be checked
        // after each tap.
        Realm realm = Realm.getInstance(detail);
        assertEquals("Bookmark This", bookmark.getText().toString());
        // Three taps turn the bookmark on, off and on again; after each tap exactly one record
        // exists and its favourite flag matches the button label, so a tap updates the record
        // instead of adding another.
        for (boolean favourite : new boolean[] {true, false, true}) {
            bookmark.performClick();
            assertEquals(favourite ? "Remove Bookmark" : "Bookmark This", bookmark.getText().toString());
            assertEquals(1, realm.where(NepaliVideo.class).findAll().size());
            assertEquals(favourite, realm.where(NepaliVideo.class).findFirst().isFavorite());
        }
        NepaliVideo stored = realm.where(NepaliVideo.class).findFirst();
        assertEquals("Hill Village Dohori", stored.getTitle());
        assertEquals("Lok Dohori", stored.getCat());
        // A new detail screen for the same row reads the stored flag and opens in the bookmarked
        // state.
        assertEquals("Remove Bookmark",
                ((Button) VideosAppRun.openVideo(activity, row).findViewById(R.id.btnBookmark)).getText().toString());

        // Share starts a chooser that wraps an ACTION_SEND intent; its text ends with the video's
        // YouTube watch link, built from the id stored in Realm.
        detail.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://www.youtube.com/watch?v=" + stored.getVid()));
    }
}
