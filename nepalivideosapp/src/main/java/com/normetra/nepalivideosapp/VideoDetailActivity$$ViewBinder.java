/*
 * Copies the video screen's views into an activity's fields and clears them again. bind looks up
 * each view by resource id through the finder, casts it to the field's type and stores it on the
 * target. unbind sets the same eleven fields back to null. The target fields are package-level, so
 * this class in the same package can assign them directly. bind has to run after the layout is
 * set, since every lookup is required.
 */
package com.normetra.nepalivideosapp;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.youtube.player.YouTubePlayerView;

/**
 * View Binder of Butter Knife API
 */
public class VideoDetailActivity$$ViewBinder<T extends VideoDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override 
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for each lookup. The quoted string only names the field
        // in the finder's error message when a view is missing or has the wrong type.
        View view;
        view = (View) finder.findRequiredView(source, R.id.youtubeView, "field 'mYoutubePlayerView'");
        target.mYoutubePlayerView = (YouTubePlayerView) finder.castView(view, R.id.youtubeView, "field 'mYoutubePlayerView'");
        view = (View) finder.findRequiredView(source, R.id.topbar, "field 'topBar'");
        target.topBar = (RelativeLayout) finder.castView(view, R.id.topbar, "field 'topBar'");
        view = (View) finder.findRequiredView(source, R.id.playtitle, "field 'playTitle'");
        target.playTitle = (TextView) finder.castView(view, R.id.playtitle, "field 'playTitle'");
        view = (View) finder.findRequiredView(source, R.id.imgBack, "field 'imgBack'");
        target.imgBack = (ImageView) finder.castView(view, R.id.imgBack, "field 'imgBack'");
        view = (View) finder.findRequiredView(source, R.id.videoTitle, "field 'videoTitle'");
        target.videoTitle = (TextView) finder.castView(view, R.id.videoTitle, "field 'videoTitle'");
        view = (View) finder.findRequiredView(source, R.id.uploader, "field 'tvUploader'");
        target.tvUploader = (TextView) finder.castView(view, R.id.uploader, "field 'tvUploader'");
        view = (View) finder.findRequiredView(source, R.id.description, "field 'tvDescription'");
        target.tvDescription = (TextView) finder.castView(view, R.id.description, "field 'tvDescription'");
        view = (View) finder.findRequiredView(source, R.id.btnBookmark, "field 'btnBookmark'");
        target.btnBookmark = (Button) finder.castView(view, R.id.btnBookmark, "field 'btnBookmark'");
        view = (View) finder.findRequiredView(source, R.id.btnShare, "field 'btnShare'");
        target.btnShare = (Button) finder.castView(view, R.id.btnShare, "field 'btnShare'");
        view = (View) finder.findRequiredView(source, R.id.progressBar1, "field 'progressBar'");
        target.progressBar = (ProgressBar) finder.castView(view, R.id.progressBar1, "field 'progressBar'");
        view = (View) finder.findRequiredView(source, R.id.uploadedDate, "field 'uploadedDate'");
        target.uploadedDate = (TextView) finder.castView(view, R.id.uploadedDate, "field 'uploadedDate'");
    }

    /**
     * Drops every reference that bind set, clearing the same fields in the same order, so the
     * activity holds no views after unbinding.
     */
    @Override public void unbind(T target) {
        target.mYoutubePlayerView = null;
        target.topBar = null;
        target.playTitle = null;
        target.imgBack = null;
        target.videoTitle = null;
        target.tvUploader = null;
        target.tvDescription = null;
        target.btnBookmark = null;
        target.btnShare = null;
        target.progressBar = null;
        target.uploadedDate = null;
    }
}
