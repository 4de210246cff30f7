/*
 * Robolectric tests of the Bookmarks screen, opened through MainActivity's menu. One test checks
 * that the empty text shows when nothing is bookmarked. The other marks two rows as favourite on
 * the main list and checks the listed favourites. It then opens one, swipes one out and undoes the
 * swipe through the Snackbar, checking the Realm flag after each step.
 */
package com.normetra.nepaliukhan.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.normetra.nepaliukhan.MainActivity;
import com.normetra.nepaliukhan.R;
import com.normetra.nepaliukhan.UkhanAppRun;
import com.normetra.nepaliukhan.models.local.UkhanData;
import com.normetra.nepaliukhan.utils.Constants;

import io.realm.Realm;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BookmarkFragmentTest {

    @Test
    public void bookmarksWithNoFavouritesShowTheEmptyText() throws Exception {
        UkhanAppRun.useStandInServer();
        MainActivity activity = UkhanAppRun.start();
        shadowOf(activity).clickMenuItem(R.id.action_bookmarks);
        // The fragment transaction is committed asynchronously, so the container stays empty until
        // the main looper runs it.
        UkhanAppRun.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        BookmarkFragment fragment = (BookmarkFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(View.VISIBLE, fragment.mEmptyText.getVisibility());
        // Its snackbar times out, so that of a later test shows at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    @Test
    public void bookmarksListFavouritesOpensOneAndSwipeRemovesWithUndo() throws Exception {
        UkhanAppRun.useStandInServer();
        MainActivity activity = UkhanAppRun.start();
        ListView list = (ListView) activity.findViewById(R.id.ukhanList);
        // Clicking the favourite button on fresh rows for positions 0 and 3 marks those two
        // entries, so the Bookmarks list should then hold exactly two.
        list.getAdapter().getView(0, null, list).findViewById(R.id.btnSetAsFavorite).performClick();
        list.getAdapter().getView(3, null, list).findViewById(R.id.btnSetAsFavorite).performClick();

        shadowOf(activity).clickMenuItem(R.id.action_bookmarks);
        UkhanAppRun.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        BookmarkFragment fragment = (BookmarkFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        RecyclerView items = fragment.mItemRecyclerView;
        // A RecyclerView creates no child views until it is measured and laid out, so getChildAt
        // below would return null without these two calls.
        items.measure(0, 0);
        items.layout(0, 0, 320, 400);
        assertEquals(2, items.getAdapter().getItemCount());
        assertEquals("थोपा थोपा गरी घैंटो भरिन्छ", ((TextView) items.getChildAt(1)).getText().toString());

        items.getChildAt(1).performClick();
        // The test expects row 1 to open uk08 and row 0 to hold uk12, so it depends on the order
        // in which the adapter lists favourites.
        assertEquals("uk08", shadowOf(activity).getNextStartedActivity().getStringExtra(Constants.EXTRA_ID));

        // Calling the callback directly skips the drag gesture but runs the same Realm write and
        // Snackbar code as a real right swipe.
        fragment.simpleItemTouchCallback.onSwiped(items.findViewHolderForAdapterPosition(0), ItemTouchHelper.RIGHT);
        assertEquals(1, items.getAdapter().getItemCount());
        Realm realm = Realm.getInstance(activity);
        assertFalse(realm.where(UkhanData.class).equalTo("ukhanId", "uk12").findFirst().isFavorite());
        // The Snackbar's view is added only after posted work runs, so its Undo button is looked
        // up once it exists.
        UkhanAppRun.idleUntil(() -> activity.findViewById(android.support.design.R.id.snackbar_action) != null);
        activity.findViewById(android.support.design.R.id.snackbar_action).performClick();
        assertEquals(2, items.getAdapter().getItemCount());
        assertTrue(realm.where(UkhanData.class).equalTo("ukhanId", "uk12").findFirst().isFavorite());

        activity.onBackPressed();
        // The test expects back to remove the fragment from the container.
        UkhanAppRun.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) == null);
    }
}
