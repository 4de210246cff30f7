/*
 * Shows a single text screen with a toolbar whose up arrow closes it; subclasses pick the text by
 * overriding getTextResource, which onCreate reads.
 */
package com.normetra.nepalivideosapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

/**
 * Shows the About text.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.tvText)).setText(getTextResource());
    }

    /**
     * Returns a string resource id; DisclaimerActivity overrides it to reuse this layout.
     */
    protected int getTextResource() {
        return R.string.about_text;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes this screen, which returns the user to the one below.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
