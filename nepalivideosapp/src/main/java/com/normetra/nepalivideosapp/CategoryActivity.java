/*
 * Hosts a VideoCategoryFragment for the category named in the starting Intent's EXTRA_CATEGORY
 * extra and uses that name as the title. The toolbar's up arrow finishes the screen.
 */
package com.normetra.nepalivideosapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.normetra.nepalivideosapp.fragments.VideoCategoryFragment;
import com.normetra.nepalivideosapp.interfaces.OnFragmentInteractionListener;

/**
 * Shows the videos of the category it is started with.
 */
public class CategoryActivity extends AppCompatActivity implements OnFragmentInteractionListener {

    /**
     * Key under which CategoryMenuFragment puts the chosen category.
     */
    public static final String EXTRA_CATEGORY = "com.normetra.nepalivideosapp.CATEGORY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String category = getIntent().getStringExtra(EXTRA_CATEGORY);
        setTitle(category);
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would put a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, VideoCategoryFragment.newInstance(category))
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the screen rather than navigating to a parent activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
