/*
 * Stand-in for the YouTube Android Player API (not served anywhere): the base of a screen that holds
 * a YouTubePlayerView.
 */
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
