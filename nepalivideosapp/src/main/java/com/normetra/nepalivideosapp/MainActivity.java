/*
 * Hosts a navigation drawer over a Home view made of category tabs on a ViewPager, plus a
 * container that can hold the Search, Bookmarks or Settings fragment instead. Drawer selections go
 * through show. It swaps the container's fragment, hides or reveals the tabs and pager, and
 * records the shown fragment in mCurrentFragment. The options menu is rebuilt after each switch.
 * Only the Search screen gets a search field, wired straight to that fragment as its query
 * listener.
 */
package com.normetra.nepalivideosapp;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.normetra.nepalivideosapp.adapters.HomePagerAdapter;
import com.normetra.nepalivideosapp.fragments.BookmarkFragment;
import com.normetra.nepalivideosapp.fragments.SearchFragment;
import com.normetra.nepalivideosapp.fragments.SettingsFragment;
import com.normetra.nepalivideosapp.interfaces.OnFragmentInteractionListener;

/**
 * The drawer's screens: Home (the category tabs), Search, Bookmarks and Settings.
 */
public class MainActivity extends AppCompatActivity implements OnFragmentInteractionListener,
        NavigationView.OnNavigationItemSelectedListener {

    private DrawerLayout mDrawerLayout;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    /** The drawer screen shown instead of Home, or null on Home. */
    private Fragment mCurrentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle draws the drawer icon on the toolbar; syncState sets the icon to match
        // whether the drawer is open.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar,
                R.string.drawer_open, R.string.drawer_close);
        mDrawerLayout.setDrawerListener(toggle);
        toggle.syncState();
        ((NavigationView) findViewById(R.id.nav_view)).setNavigationItemSelectedListener(this);

        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mViewPager.setAdapter(new HomePagerAdapter(getSupportFragmentManager()));
        mTabLayout = (TabLayout) findViewById(R.id.tabs);
        // Builds one tab per page of the pager's adapter and keeps tab selection and paging in
        // step.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_search:
                show(SearchFragment.newInstance(item.getTitle().toString()));
                break;
            case R.id.nav_bookmarks:
                show(BookmarkFragment.newInstance());
                break;
            case R.id.nav_settings:
                show(SettingsFragment.newInstance());
                break;
            // Any other item returns to the tabs.
            default:
                show(null);
        }
        item.setChecked(true);
        setTitle(item.getTitle());
        mDrawerLayout.closeDrawers();
        return true;
    }

    /**
     * With null, removes the current drawer screen, if any, and shows Home; otherwise replaces the
     * container's content. Either way, mCurrentFragment, the tab and pager visibility and the
     * options menu are updated to match.
     */
    private void show(Fragment fragment) {
        if (fragment == null) {
            if (mCurrentFragment != null) {
                getSupportFragmentManager().beginTransaction().remove(mCurrentFragment).commit();
            }
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }
        // Must be set before supportInvalidateOptionsMenu, because onCreateOptionsMenu decides
        // from it whether to show the search field.
        mCurrentFragment = fragment;
        mTabLayout.setVisibility(fragment == null ? View.VISIBLE : View.GONE);
        mViewPager.setVisibility(fragment == null ? View.VISIBLE : View.GONE);
        supportInvalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only the Search screen has menu items; on other screens the menu is left empty but is
        // still shown, because true is returned.
        if (mCurrentFragment instanceof SearchFragment) {
            getMenuInflater().inflate(R.menu.menu_search, menu);
            SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
            searchView.setOnQueryTextListener((SearchFragment) mCurrentFragment);
            // Opens the field already expanded so the user can type at once.
            searchView.setIconified(false);
        }
        return true;
    }
}
