/*
 * Plays one YouTube video chosen by the starting intent and shows its details, with buttons to
 * bookmark it locally and share it. onCreate reads the id, video id, title and category extras and
 * binds views through ButterKnife. It then starts the player, whose success callback loads the
 * video, begins an asynchronous detail request, and looks up any stored record in Realm to label
 * the bookmark button. onClick reads and writes that record in the realm opened by onCreate, which
 * onDestroy closes. Playing, bookmarking, unbookmarking and sharing each log a Flurry event
 * carrying the title.
 */
package com.normetra.nepalivideosapp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flurry.android.FlurryAgent;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.normetra.nepalivideosapp.models.NepaliVideo;
import com.normetra.nepalivideosapp.models.VideoDetailResponse;
import com.normetra.nepalivideosapp.models.VideoInfo;
import com.normetra.nepalivideosapp.models.VideoSnippet;
import com.normetra.nepalivideosapp.network.UTube;
import com.normetra.nepalivideosapp.network.YoutubeDataApi;
import com.normetra.nepalivideosapp.utils.Constants;

import io.realm.Realm;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Handles its own clicks: onCreate registers this activity on the back image and both buttons, and
 * onClick switches on the view id.
 */
public class VideoDetailActivity extends YouTubeFailureRecoveryActivity implements View.OnClickListener{

    private static final int RECOVERY_DIALOG_REQUEST = 1;
    private DrawerLayout mDrawerLayout;
    private NavigationView mNavigationView;

    private FragmentManager mFragmentManager;
    @Bind(R.id.youtubeView)
    YouTubePlayerView mYoutubePlayerView;
    @Bind(R.id.topbar)
    RelativeLayout topBar;
    @Bind(R.id.playtitle)
    TextView playTitle;
    @Bind(R.id.imgBack)
    ImageView imgBack;
    @Bind(R.id.videoTitle)
    TextView videoTitle;
    @Bind(R.id.uploader)
    TextView tvUploader;
    @Bind(R.id.description)
    TextView tvDescription;
    @Bind(R.id.btnBookmark)
    Button btnBookmark;
    @Bind(R.id.btnShare)
    Button btnShare;
    @Bind(R.id.progressBar1)
    ProgressBar progressBar;
    @Bind(R.id.uploadedDate)
    TextView uploadedDate;
    /**
     * Opened in onCreate and closed in onDestroy; every bookmark write goes through a transaction
     * on this instance.
     */
    Realm realm;

    private String originalTitle,title,vId,category,description,author,date;
    private int id;
    /**
     * Stored record for this video's id, or null until the first bookmark creates it; later clicks
     * flip its favorite flag instead of creating another record.
     */
    NepaliVideo npVideo;
    /**
     * Set only on a fresh player initialization; after a restore it stays null.
     */
    YouTubePlayer mYoutubePlayer;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.video_player);
        ButterKnife.bind(this);
        // All four values come from the starting intent, which must carry extras; a missing int
        // reads as 0 and a missing string as null.
        id = getIntent().getExtras().getInt("com.normetra.nepalivideosapp.ID");
        category = getIntent().getExtras().getString("com.normetra.nepalivideosapp.CATEGORY");
        title = getIntent().getExtras().getString("com.normetra.nepalivideosapp.TITLE");
        vId = getIntent().getExtras().getString("com.normetra.nepalivideosapp.VIDEO_ID");

        Map<String,String> eventParams = new HashMap<String,String>();
        eventParams.put("Video", title);
        FlurryAgent.logEvent("Played Video", eventParams);

        playTitle.setText(title);
        imgBack.setOnClickListener(this);
        btnBookmark.setOnClickListener(this);
        btnShare.setOnClickListener(this);

        // Stays visible until either fetchDetails callback hides it.
        progressBar.setVisibility(ProgressBar.VISIBLE);

        // Initialization is asynchronous; with this activity as listener, onInitializationSuccess
        // later loads vId into the player.
        mYoutubePlayerView.initialize(Constants.YOUTUBE_API_KEY,this);
        fetchDetails();

        // The lookup runs after fetchDetails starts, which works because the network callbacks
        // only touch views, not realm or npVideo.
        realm = Realm.getInstance(this);
        npVideo = realm.where(NepaliVideo.class).equalTo("id",id).findFirst();

        // A missing record is shown the same way as a stored record that is not a favorite.
        if (npVideo != null) {
            if(npVideo.isFavorite()) {
                btnBookmark.setText("Remove Bookmark");
            } else {
                btnBookmark.setText("Bookmark This");
            }

        } else {
            btnBookmark.setText("Bookmark This");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home (up) button closes the screen before the default handling runs.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {

        // A restored player keeps its own state, so the video is loaded and the minimal style
        // applied only on first initialization.
        if (!wasRestored) {
            youTubePlayer.loadVideo(vId);
            youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL);
            mYoutubePlayer = youTubePlayer;
        }
    }


    @Override
    protected YouTubePlayer.Provider getYouTubePlayerProvider() {
        return mYoutubePlayerView;
    }


    @Override
    public void onClick(View v) {

        int viewId = v.getId();

        switch (viewId) {
            case R.id.imgBack:
                this.finish();
                break;
            case R.id.btnBookmark:
                // There are three cases: with no record yet, one is created holding the id, video
                // id, title, category and favorite flag set; a favorite record is cleared; a
                // non-favorite record is set again. Records are never deleted here, only their
                // flag flips. Each change sits between beginTransaction and commitTransaction, as
                // Realm needs for writes, and the button text and Snackbar follow the new state.
                if (npVideo == null) {
                    realm.beginTransaction();
                    // createObject adds the new record to realm, so npVideo is now managed and the
                    // later branches modify it in place.
                    npVideo = realm.createObject(NepaliVideo.class);
                    npVideo.setVid(vId);
                    npVideo.setId(id);
                    npVideo.setTitle(title);
                    npVideo.setCat(category);
                    npVideo.setIsFavorite(true);
                    realm.commitTransaction();

                    Map<String,String> eventParams = new HashMap<String,String>();
                    eventParams.put("Video", title);
                    FlurryAgent.logEvent("Bookmarked Video", eventParams);

                    Snackbar.make(tvDescription,"Bookmarked a video.",Snackbar.LENGTH_SHORT).show();
                    btnBookmark.setText("Remove Bookmark");
                } else if (npVideo.isFavorite()){
                    realm.beginTransaction();
                    npVideo.setIsFavorite(false);
                    realm.commitTransaction();

                    Map<String,String> eventParams = new HashMap<String,String>();
                    eventParams.put("Video", title);
                    FlurryAgent.logEvent("Removed Bookmark", eventParams);

                    Snackbar.make(tvDescription,"Removed  Bookmark.",Snackbar.LENGTH_SHORT).show();
                    btnBookmark.setText("Bookmark This");
                } else {
                    realm.beginTransaction();
                    npVideo.setIsFavorite(true);
                    realm.commitTransaction();

                    Map<String,String> eventParams = new HashMap<String,String>();
                    eventParams.put("Video", title);
                    FlurryAgent.logEvent("Bookmarked Video", eventParams);

                    Snackbar.make(tvDescription,"Bookmarked a video.",Snackbar.LENGTH_SHORT).show();
                    btnBookmark.setText("Remove Bookmark");
                }
                break;
            case R.id.btnShare:
                Map<String,String> eventParams = new HashMap<String,String>();
                eventParams.put("Video", title);
                FlurryAgent.logEvent("Shared Video", eventParams);

                // Plain-text share through the system chooser; the text joins the title with a
                // watch link built from vId.
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_SUBJECT, title + ": Video Shared with Nepali Videos App for Android");
                i.putExtra(Intent.EXTRA_TEXT, title + ": Awesome Video on Nepali Videos App for Android https://www.youtube.com/watch?v=" + vId );
                startActivity(Intent.createChooser(i, "Share This Video"));
                break;
        }
    }



    /**
     * Requests the snippet part for vId through the API built by UTube and fills the detail views
     * from the reply. Either callback hides the progress bar. A null body or a failure shows the
     * same Snackbar, while an empty item list leaves the views blank with no message.
     */
    private void fetchDetails() {
        UTube uTube = new UTube();
        YoutubeDataApi api = uTube.getYoutubeApi();
        api.getVideoDetail(vId, "snippet", Constants.YOUTUBE_DATA_API_KEY, new Callback<VideoDetailResponse>() {
            @Override
            public void success(VideoDetailResponse videoDetailResponse, Response response) {
                progressBar.setVisibility(ProgressBar.GONE);
                if (videoDetailResponse != null) {
                    if (videoDetailResponse.getItems() != null && videoDetailResponse.getItems().size() > 0) {
                        // Only the first item is used, since the request names a single video id.
                        VideoSnippet videoSnippet = videoDetailResponse.getItems().get(0).getSnippet();
                        videoTitle.setText(videoSnippet.getTitle());
                        tvDescription.setText(videoSnippet.getDescription());
                        tvUploader.setText(Html.fromHtml("<b> Uploaded by </b>" + videoSnippet.getChannelTitle()));
                        uploadedDate.setText(Html.fromHtml("<b>Uploaded on: </b>" + getDisplayDateFormat(videoSnippet.getPublishedAt())));
                    }
                } else {
                    Snackbar.make(tvDescription,"failed to get video details",Snackbar.LENGTH_SHORT).show();
                }

            }

            @Override
            public void failure(RetrofitError error) {
                progressBar.setVisibility(ProgressBar.GONE);
                Snackbar.make(tvDescription,"failed to get video details",Snackbar.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Turns an API timestamp into display text; the input must hold at least 19 characters, or
     * substring throws before any parsing.
     */
    private String getDisplayDateFormat(String dateStringInput){

        Date date = null; // convert date to something that humans can read.

        // drop any fraction of a second and the zone suffix
        dateStringInput = dateStringInput.substring(0,19);

        // The first 19 characters of yyyy-MM-ddTHH:mm:ss.SSSZ or yyyy-MM-ddTHH:mm:ssZ are the
        // yyyy-MM-ddTHH:mm:ss this pattern expects. The value is UTC; the display uses the device's
        // default time zone and locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            date = sdf.parse(dateStringInput);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Output has an abbreviated weekday, the day without zero padding, an abbreviated month, a
        // four-digit year and 24-hour time.
        SimpleDateFormat destFormat = new SimpleDateFormat("EEE, d MMM yyyy HH:mm");
        return destFormat.format(date);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the instance opened in onCreate; npVideo belongs to it and must not be used
        // after this.
        realm.close();
    }

    @Override
    public void onBackPressed() {
        // Back never exits directly: Yes finishes the activity, while Cancel only dismisses the
        // dialog and the activity stays.
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("Stop Watching?").setMessage("You are watching " + title + ".Do you want to stop watching ?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        VideoDetailActivity.this.finish();
                    }
                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();

        alertDialog.show();
    }

}
