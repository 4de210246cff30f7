/*
 * Shows one proverb, looked up in Realm by the id passed in the launching intent, with a button
 * that toggles its bookmark flag and one that shares its Nepali text. onCreate binds the views,
 * opens the Realm instance kept for the activity's life, loads the record and sets the bookmark
 * label from its favorite flag; onDestroy closes that instance. onClick reads and writes the
 * loaded record through the open Realm. It relies on onCreate having found the record, because the
 * buttons get their listener only in that case; otherwise the activity finishes.
 */
package com.normetra.nepaliukhan;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.normetra.nepaliukhan.models.local.UkhanData;
import com.normetra.nepaliukhan.utils.Constants;

import io.realm.Realm;

public class UkhanDetailActivity extends AppCompatActivity implements View.OnClickListener {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.ukhanNepali)
    TextView mUkhanNepali;
    @Bind(R.id.ukhanEnglish)
    TextView mUkhanEnglish;
    @Bind(R.id.btnBookmark)
    Button btnBookmark;
    @Bind(R.id.btnShare)
    Button btnShare;

    /**
     * Proverb id read from the intent's Constants.EXTRA_ID extra; it is matched against the
     * ukhanId field.
     */
    String id;
    UkhanData ukhan;
    /**
     * Opened in onCreate and closed in onDestroy; ukhan is a managed object tied to this instance,
     * so the instance must stay open while ukhan is read or written.
     */
    Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ukhan_detail);
        ButterKnife.bind(this);

        // The English text is filled in below but stays hidden; INVISIBLE still keeps its space in
        // the layout.
        mUkhanEnglish.setVisibility(View.INVISIBLE);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        id = getIntent().getExtras().getString(Constants.EXTRA_ID);

        realm = Realm.getInstance(this);
        ukhan = realm.where(UkhanData.class).equalTo("ukhanId", id).findFirst();

        if (ukhan != null) {
            mUkhanNepali.setText(ukhan.getUkhanNepali());
            mUkhanEnglish.setText(ukhan.getUkhanEnglish());

            btnBookmark.setOnClickListener(this);
            btnShare.setOnClickListener(this);

            if (ukhan != null) {
                if (ukhan.isFavorite()) {
                    btnBookmark.setText("Remove Bookmark");
                } else {
                    btnBookmark.setText("Bookmark This");
                }
            }
            else{
                btnBookmark.setText("Bookmark This");
            }
        }
        else{
            finish();
            Snackbar.make(btnShare, "Ukhan Not Found. Might have been removed.", Snackbar.LENGTH_SHORT).show();
        }

        // The ad view is made visible only once onAdLoaded fires for this request.
        final AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, enabled in onCreate, just closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBookmark:
                // Each change of the flag runs inside a Realm transaction, since a managed object
                // can only be modified within one; the label is then flipped so the next click
                // does the opposite.
                if (ukhan.isFavorite()) {
                    realm.beginTransaction();
                    ukhan.setFavorite(false);
                    realm.commitTransaction();
                    Snackbar.make(mUkhanNepali, "Removed  Bookmark.", Snackbar.LENGTH_SHORT).show();
                    btnBookmark.setText("Bookmark This");
                } else {
                    realm.beginTransaction();
                    ukhan.setFavorite(true);
                    realm.commitTransaction();
                    Snackbar.make(mUkhanNepali, "Bookmarked the ukhan.", Snackbar.LENGTH_SHORT).show();
                    btnBookmark.setText("Remove Bookmark");
                }
                break;
            case R.id.btnShare:
                // Shares as plain text through the system chooser, so the user picks the target
                // app; both subject and body start with the Nepali proverb.
                Intent i = new Intent(android.content.Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(android.content.Intent.EXTRA_SUBJECT, ukhan.getUkhanNepali() + ": Ukhan Shared with Nepali Ukhan Tukka App for Android");
                i.putExtra(android.content.Intent.EXTRA_TEXT, ukhan.getUkhanNepali() + " https://proverbs.example/app " + "Nepali Ukhan App");
                startActivity(Intent.createChooser(i, "Share This Ukhan"));
                break;
        }
    }
}
