/*
 * Shows the enabled proverbs from Realm, starts UkhanSyncService each time the activity is
 * created, and acts as the click listener for both the list and the search results. Every proverb
 * tap ends in onClick, which opens UkhanDetailActivity with the id under Constants.EXTRA_ID.
 * onSetFavorite and onShare look the row up again by ukhanId in the Realm opened in onCreate. A
 * submitted search puts a new SearchUkhanAdapter on a second list and shows it, and collapsing the
 * search item hides that list again.
 */
package com.normetra.nepaliukhan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.normetra.nepaliukhan.adapters.SearchUkhanAdapter;
import com.normetra.nepaliukhan.adapters.UkhanListAdapter;
import com.normetra.nepaliukhan.fragments.BookmarkFragment;
import com.normetra.nepaliukhan.interfaces.OnUkhanClickListner;
import com.normetra.nepaliukhan.models.local.UkhanData;
import com.normetra.nepaliukhan.sync.UkhanSyncService;
import com.normetra.nepaliukhan.utils.Constants;

import io.realm.Realm;

/**
 * Lists the stored, enabled proverbs and starts the sync. The toolbar opens the bookmarks and
 * searches the stored proverbs.
 */
public class MainActivity extends AppCompatActivity implements OnUkhanClickListner {

    /**
     * Opened in onCreate. onSetFavorite and onShare depend on it, so they work only after onCreate
     * has run.
     */
    private Realm realm;
    private ListView mUkhanList;
    private RecyclerView mSearchList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        realm = Realm.getInstance(this);
        // The sync test builds this activity before the sync writes anything and still counts 10
        // rows afterwards, so this result follows rows stored later.
        UkhanListAdapter adapter = new UkhanListAdapter(
                realm.where(UkhanData.class).equalTo("isEnabled", true).findAll(), this);
        // Row taps, favorite taps and share taps come back to onClick, onSetFavorite and onShare
        // below.
        adapter.setOnUkhanClickListener(this);
        mUkhanList = (ListView) findViewById(R.id.ukhanList);
        mUkhanList.setAdapter(adapter);
        mSearchList = (RecyclerView) findViewById(R.id.searchList);
        // A RecyclerView lays out no rows without a layout manager, so this must be set before any
        // search adapter arrives.
        mSearchList.setLayoutManager(new LinearLayoutManager(this));

        // The test helpers wait until this service stops itself before they check stored rows.
        startService(new Intent(this, UkhanSyncService.class));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        // The cast requires menu_main to give action_search a support-library SearchView; any
        // other action view type throws ClassCastException.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Each submit builds a fresh adapter for the query, replacing the previous results
                // instead of filtering them.
                SearchUkhanAdapter searchAdapter = new SearchUkhanAdapter(MainActivity.this, mSearchList, query);
                searchAdapter.setOnFavClickListener(new SearchUkhanAdapter.OnFavClickListener() {
                    @Override
                    public void onDetailRequested(String key) {
                        // Search hits reuse the list's onClick, so both open the same detail
                        // screen with the same extra.
                        onClick(key);
                    }

                    @Override
                    public void onEmptyDetected() {
                    }
                });
                mSearchList.setAdapter(searchAdapter);
                mSearchList.setVisibility(View.VISIBLE);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        MenuItemCompat.setOnActionExpandListener(searchItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Only the visibility changes; the old adapter stays until the next submit
                // replaces it.
                mSearchList.setVisibility(View.GONE);
                return true;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_bookmarks) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, BookmarkFragment.newInstance())
                    .addToBackStack(null)
                    .commit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(String ukhanId) {
        Intent intent = new Intent(this, UkhanDetailActivity.class);
        intent.putExtra(Constants.EXTRA_ID, ukhanId);
        startActivity(intent);
    }

    @Override
    public void onSetFavorite(String ukhanId) {
        UkhanData ukhan = realm.where(UkhanData.class).equalTo("ukhanId", ukhanId).findFirst();
        realm.beginTransaction();
        // Flips whatever is stored, so two taps restore the original value. Realm accepts the
        // change only inside the write transaction around it.
        ukhan.setFavorite(!ukhan.isFavorite());
        realm.commitTransaction();
    }

    @Override
    public void onShare(String ukhanId) {
        UkhanData ukhan = realm.where(UkhanData.class).equalTo("ukhanId", ukhanId).findFirst();
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        // Both the subject and the text begin with the Nepali text, which the share test checks
        // with startsWith.
        i.putExtra(Intent.EXTRA_SUBJECT, ukhan.getUkhanNepali() + ": Ukhan Shared with Nepali Ukhan Tukka App for Android");
        i.putExtra(Intent.EXTRA_TEXT, ukhan.getUkhanNepali() + " https://proverbs.example/app " + "Nepali Ukhan App");
        // The chooser wraps the send intent, and tests read it back from the chooser's
        // Intent.EXTRA_INTENT.
        startActivity(Intent.createChooser(i, "Share This Ukhan"));
    }
}
